/*
 * Checks HamletApplet in a real 600 by 300 window, started fresh before each test and closed after
 * it. The box starts with the tiles of TOBEORNOTTOBE, and the word field accepts only letters
 * found in the box. Start draws tiles until the last draws spell the word. Pause lets the current
 * draw finish, and Clear waits for the spinner before emptying the log and the word. Tests that
 * draw wait until the count label matches the log count before checking results.
 */
package nlvm.boxmodel.hamlet;

import static nlvm.boxmodel.Host.click;
import static nlvm.boxmodel.Host.read;
import static nlvm.boxmodel.Host.type;
import static nlvm.boxmodel.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import matti.gui.MColor;
import nlvm.boxmodel.Host;

public class HamletAppletTest
{
    private HamletApplet applet;

    @Before
    public void start() throws Exception
    {
        applet = (HamletApplet) Host.start("nlvm.boxmodel.hamlet.HamletApplet", "width=600", "height=300");
    }

    @After
    public void close() throws Exception
    {
        Host.close(applet);
    }

    private String log() throws Exception
    {
        // -1 returns the whole log as one string, which the tests compare by prefix and suffix.
        return read(() -> applet.log.getText(-1));
    }

    private void startDrawing(String word) throws Exception
    {
        click(applet.wordField);
        // Typed in lower case; the field shows the letters upper case.
        type(word);
        click(applet.startButton);
    }

    // waits for the spinner to finish and the count to be shown
    private void waitForCount() throws Exception
    {
        waitFor(() -> applet.drawCountLabel.getText().equals("" + applet.log.getCount()), 5000);
        Thread.sleep(300);
    }

    @Test
    public void startsWithTheWordsTilesInTheBox() throws Exception
    {
        StringBuilder tiles = new StringBuilder();
        for (int i = 0; i < applet.boxPanel.getCount(); i++)
            tiles.append(applet.boxPanel.getLetter(i));
        assertEquals("TOBEORNOTTOBE", tiles.toString());
        assertEquals("0", applet.drawCountLabel.getText());
        assertFalse(applet.startButton.isEnabled());
    }

    @Test
    public void theWordKeepsOnlyLettersFromTheBox() throws Exception
    {
        click(applet.wordField);
        type("bat3");
        // B and T are tiles in the box, while A and 3 are not, so "bat3" becomes "BT".
        assertEquals("BT", applet.wordField.getText());
        assertTrue(applet.startButton.isEnabled());
        // Two backspaces remove T and B, and x, y and z are not in the box, leaving the field
        // empty and Start off.
        type("\b\bxyz");
        assertEquals("", applet.wordField.getText());
        assertFalse(applet.startButton.isEnabled());
    }

    @Test
    public void drawsUntilTheLastDrawsSpellTheWord() throws Exception
    {
        startDrawing("to");
        // Draws are random and stop only once the last two spell TO, so this may take long, hence
        // the two-minute limit.
        waitFor(() -> applet.startButton.isEnabled(), 120000);
        waitForCount();
        assertTrue(log().endsWith("TO"));
        assertFalse(applet.pauseButton.isEnabled());
        BufferedImage shown = Host.image(applet.log);
        boolean highlighted = false;
        for (int x = 0; x < shown.getWidth(); x++)
            highlighted |= (shown.getRGB(x, shown.getHeight() / 2) & 0xffffff) == (MColor.HIGHLIGHT.getRGB() & 0xffffff);
        assertTrue(highlighted);
    }

    @Test
    public void pauseFinishesTheDrawAndStartGoesOn() throws Exception
    {
        startDrawing("tobet");
        waitFor(() -> applet.log.getCount() >= 1, 5000);
        click(applet.pauseButton);
        waitForCount();
        String drawn = log();
        Thread.sleep(1200);
        // No change over 1.2 seconds after Pause shows drawing has stopped.
        assertEquals(drawn, log());
        assertTrue(applet.startButton.isEnabled());
        click(applet.startButton);
        waitFor(() -> applet.log.getCount() > drawn.length(), 5000);
        // Resuming appends to the log, keeping earlier draws as its start.
        assertTrue(log().startsWith(drawn));
    }

    @Test
    public void clearWaitsForTheSpinnerThenEmptiesTheLog() throws Exception
    {
        startDrawing("tobet");
        click(applet.clearButton);
        // Clear during the spinner locks Start at once, but the word stays until the spinner ends.
        assertFalse(applet.startButton.isEnabled());
        assertEquals("TOBET", applet.wordField.getText());
        waitFor(() -> applet.wordField.getText().isEmpty(), 5000);
        Thread.sleep(300);
        assertEquals("", log());
        assertEquals("0", applet.drawCountLabel.getText());
        // Start stays off afterwards because the word is now empty.
        assertFalse(applet.startButton.isEnabled());
        assertFalse(applet.pauseButton.isEnabled());
    }
}
