/*
 * Runs BoxModelApplet in a real window through Host and checks what a user would see and reach.
 * Each test starts the applet at 600 by 400 with any extra name=value parameters. It then clicks
 * and types with the mouse and keyboard, and reads the applet's fields and painted pixels on the
 * event thread. Draws finish after a spinner, so tests that start drawing wait until the count
 * label matches the log count before checking results. The @After method disposes whatever window
 * the last start opened, so the next test gets a new applet. Activity files come from the
 * resources folder or from temp files the test writes itself.
 */
package nlvm.boxmodel;

import static nlvm.boxmodel.Host.click;
import static nlvm.boxmodel.Host.read;
import static nlvm.boxmodel.Host.type;
import static nlvm.boxmodel.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import matti.gui.MColor;

public class BoxModelAppletTest
{
    /**
     * Names the folder that activityfile names are looked up in, ending in a slash as the
     * temp-file tests also build it, so pairing it with activityfile=die.xml loads the die
     * activity.
     */
    private static final String DIE = "xmlpath=src/main/resources/activities/";
    /**
     * Stays null until start succeeds, which is why close checks it before disposing.
     */
    private BoxModelApplet applet;

    private void start(String... parameters) throws Exception
    {
        // Host.start takes the applet class name first, then parameters, so the caller's extras
        // come after the fixed width and height.
        List<String> args = new ArrayList<>(List.of("nlvm.boxmodel.BoxModelApplet", "width=600", "height=400"));
        args.addAll(Arrays.asList(parameters));
        applet = (BoxModelApplet) Host.start(args.toArray(new String[0]));
    }

    @After
    public void close() throws Exception
    {
        // aSavedSetupLoadsBackIntoTheSameSetup calls close itself and then starts again, so this
        // disposes the second window, not the first twice.
        if (applet != null) Host.close(applet);
    }

    private Component grid(int number)
    {
        // Index n is the button for number n: clicking grid(3) puts a 3 in the box.
        return applet.choiceGrid.getComponent(number);
    }

    private List<String> samples() throws Exception
    {
        return read(() -> {
            // Count and letters are read in one event-thread task, so they come from the same
            // moment.
            List<String> samples = new ArrayList<>();
            for (int i = 0; i < applet.boxes.getCount(); i++)
                samples.add(applet.boxes.getLetter(i));
            return samples;
        });
    }

    private int logCount() throws Exception
    {
        return read(() -> applet.log.getCount());
    }

    // waits for the spinner to finish and the count to be shown
    private void waitForCount() throws Exception
    {
        waitFor(() -> applet.countLabel.getText().equals("" + applet.log.getCount()), 5000);
        Thread.sleep(300);
    }

    @Test
    public void startsWithAnEmptyBox() throws Exception
    {
        start();
        // Sixteen buttons, numbers 0 to 15, matching grid(15) and palette indexes used below.
        assertEquals(16, applet.choiceGrid.getComponentCount());
        assertEquals(List.of(), samples());
        assertFalse(applet.startButton.isEnabled());
        assertTrue(applet.clearButton.isEnabled());
        assertEquals("(max: 10000)", applet.maxLabel.getText());
        assertEquals("0", applet.countLabel.getText());
        assertFalse(applet.showProbabilityBox.isChecked());
    }

    @Test
    public void gridButtonsPutTilesInTheBoxUntilItIsFull() throws Exception
    {
        start();
        click(grid(3));
        assertEquals(List.of("3"), samples());
        assertTrue(applet.startButton.isEnabled());
        // the tile, at the box's top left, shows the button's colour
        assertEquals(applet.palette[3].getRGB() & 0xffffff, Host.image(applet.boxes).getRGB(7, 6) & 0xffffff);
        // Adds 35 tiles cycling 1..15, 0, 1..., which with the first makes 36, the count at which
        // the box reports full.
        for (int i = 1; i < 36; i++)
            click(grid(i % 16));
        assertTrue(read(() -> applet.boxes.isFull()));
        assertFalse(grid(0).isEnabled());
        // A disabled button ignores the click, so the count stays 36.
        click(grid(0));
        assertEquals(36, samples().size());
    }

    @Test
    public void startDrawsUntilPauseThenGoesOn() throws Exception
    {
        start();
        click(grid(2));
        click(applet.startButton);
        assertFalse(applet.startButton.isEnabled());
        // While drawing, both Start and the grid are locked, so the box cannot change mid-draw.
        assertFalse(grid(0).isEnabled());
        waitFor(() -> applet.log.getCount() >= 2, 10000);
        click(applet.pauseButton);
        waitForCount();
        int drawn = logCount();
        // With only a 2 in the box, any two draws read as 22.
        assertEquals("22", read(() -> applet.log.getText(2)));
        // every draw was a 2, so its bar holds the whole share
        assertEquals(read(() -> applet.chart.unitHeight()), read(() -> applet.chart.getBars()[2].height));
        assertEquals(List.of("2"), samples());
        assertEquals(applet.palette[2].getRGB() & 0xffffff, Host.image(applet.boxes).getRGB(7, 6) & 0xffffff);
        // After Pause and the count settling, 1.2 seconds with no new draws shows drawing has
        // really stopped.
        Thread.sleep(1200);
        assertEquals(drawn, logCount());
        assertTrue(applet.startButton.isEnabled());

        click(applet.startButton);
        waitFor(() -> applet.log.getCount() > drawn, 5000);
    }

    @Test
    public void clearWaitsForTheSpinnerThenEmptiesEverything() throws Exception
    {
        start();
        click(grid(15));
        // A box holding only the 15 gives number 15 a probability of 1.
        assertEquals(1.0, read(() -> applet.chart.probabilities[15]), 0);
        click(applet.startButton);
        // Clear is pressed while the spinner runs: Start locks at once, but the tile stays until
        // the spinner ends.
        click(applet.clearButton);
        assertFalse(applet.startButton.isEnabled());
        assertEquals(List.of("15"), samples());
        waitFor(() -> applet.boxes.getCount() == 0, 5000);
        Thread.sleep(300);
        assertEquals(0, logCount());
        assertEquals("0", applet.countLabel.getText());
        assertEquals(0, read(() -> applet.chart.getBars()[15].height).intValue());
        assertEquals(0.0, read(() -> applet.chart.probabilities[15]), 0);
        assertTrue(grid(0).isEnabled());
        assertFalse(applet.pauseButton.isEnabled());

        click(grid(4));
        // Calls resetBoxes directly on the event thread, bypassing the Clear button's wait.
        Host.run(applet::resetBoxes);
        assertEquals(List.of(), samples());

        // the second tile drawn last, then Clear: a roll from a new one-tile box shows no other tile
        click(grid(4));
        click(grid(5));
        click(applet.quickDrawBox);
        // With quick draw on and a count of 1, each Start click makes exactly one draw, so the
        // loop keeps clicking until the last draw is the 5.
        click(applet.drawCountField);
        type("1");
        do click(applet.startButton);
        while (!read(() -> applet.log.getText(1)).equals("5"));
        click(applet.clearButton);
        click(grid(6));
        click(applet.quickDrawBox);
        click(applet.startButton);
        click(applet.pauseButton);
        waitForCount();
        // Pixel 29,6 lies to the right of the single tile at 7,6, where the 5 from the earlier box
        // would otherwise still show.
        assertEquals(MColor.PANEL_BACKGROUND.getRGB() & 0xffffff, Host.image(applet.boxes).getRGB(29, 6) & 0xffffff);
    }

    @Test
    public void quickDrawDrawsTheCountAtOnce() throws Exception
    {
        start();
        click(grid(1));
        click(grid(2));
        click(applet.quickDrawBox);
        // Checking quick draw unlocks the count field, and Start stays off until a count is typed.
        assertTrue(applet.drawCountField.isEditable());
        assertFalse(applet.startButton.isEnabled());
        click(applet.drawCountField);
        type("1x2-.");
        // Only digits are accepted: of "1x2-." just 1 and 2 remain.
        assertEquals("12", applet.drawCountField.getText());
        assertTrue(applet.startButton.isEnabled());
        click(applet.startButton);
        // Quick draw records all 12 draws before the click returns, so no waiting is needed here.
        assertEquals(12, logCount());
        assertEquals("12", applet.countLabel.getText());
        int total = read(() -> applet.chart.getBars()[1].height + applet.chart.getBars()[2].height);
        // Shares of 1s and 2s add to 1, but each bar's height is rounded on its own, for example
        // 7/12 and 5/12 of the height, so the sum may be off by one pixel.
        assertEquals(read(() -> applet.chart.unitHeight()), total, 1);

        // Appending 000 to 12 would give 12000, and the field caps it at the 10000 shown as the
        // maximum.
        type("000");
        assertEquals("10000", applet.drawCountField.getText());
        type("\b\b\b\b\b");
        assertFalse(applet.startButton.isEnabled());
        type("5");
        click(applet.quickDrawBox);
        // Unchecking quick draw empties and locks the field, dropping the typed 5.
        assertEquals("", applet.drawCountField.getText());
        assertFalse(applet.drawCountField.isEditable());
    }

    @Test
    public void probabilityMarksShowEachNumbersShareOfTheBox() throws Exception
    {
        start();
        click(grid(1));
        click(grid(1));
        click(grid(2));
        ResultChart chart = applet.chart;
        // Bars have zero height before any draw, but their x and width are already laid out, so
        // this is the centre of bar 1.
        int x = read(() -> chart.getBars()[1].x + chart.getBars()[1].width / 2);
        // Two of the three tiles are 1s, so the mark for 1 sits 2/3 of a full share above the base
        // line.
        int y = read(() -> chart.baseY() - Math.round(2 * chart.unitHeight() / 3f));
        click(applet.showProbabilityBox);
        // Checked, the mark paints black at that point; unchecked, the chart background shows
        // through as white.
        assertEquals(0, Host.image(chart).getRGB(x, y) & 0xffffff);
        click(applet.showProbabilityBox);
        assertEquals(0xffffff, Host.image(chart).getRGB(x, y) & 0xffffff);
    }

    @Test
    public void anActivityFileSetsTheAppletUp() throws Exception
    {
        start(DIE, "activityfile=die.xml");
        assertEquals(List.of("1", "2", "3", "4", "5", "6"), samples());
        assertTrue(applet.showProbabilityBox.isChecked());
        assertFalse(applet.quickDrawBox.isChecked());
        assertTrue(applet.startButton.isEnabled());
        click(grid(9));
        // Reloading after adding a tile brings back six tiles, so loading replaces the box rather
        // than adding to it.
        Host.run(applet::loadActivity);
        assertEquals(6, samples().size());
    }

    @Test
    public void anUnreadableActivityFileLeavesTheBoxEmpty() throws Exception
    {
        start("xmlpath=no-such-folder/", "activityfile=die.xml");
        assertEquals(List.of(), samples());
        // A missing file leaves an empty box without stopping the applet from showing.
        assertTrue(applet.isShowing());
    }

    @Test
    public void theLoaderTurnsOptionsOnOnlyForYesOrTrue() throws Exception
    {
        File file = File.createTempFile("activity", ".xml");
        file.deleteOnExit();
        // Option values are matched without regard to case, so TRUE turns probabilities on, while
        // maybe leaves quick draw off even with a count given.
        Files.writeString(file.toPath(), "<boxModelConfig><showprobability on='TRUE'/>"
                + "<quickdraw on='maybe' count='7'/><sample value='5'/></boxModelConfig>");
        start("xmlpath=" + file.getParent() + "/", "activityfile=" + file.getName());
        assertTrue(applet.showProbabilityBox.isChecked());
        assertFalse(applet.quickDrawBox.isChecked());
        assertEquals(List.of("5"), samples());
    }

    @Test
    public void aSavedSetupLoadsBackIntoTheSameSetup() throws Exception
    {
        start(DIE, "activityfile=die.xml");
        click(grid(6));
        click(applet.quickDrawBox);
        click(applet.drawCountField);
        type("25");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // saveConfig writes its XML to standard output, so output is captured here and the real
        // stream is restored in finally, even if saving throws.
        System.setOut(new PrintStream(out, true));
        try {
            Host.run(applet::saveConfig);
        } finally {
            System.setOut(console);
        }
        File file = File.createTempFile("saved", ".xml");
        file.deleteOnExit();
        Files.writeString(file.toPath(), out.toString());
        // The first applet is closed before the saved file is loaded, so only one applet window is
        // open at a time.
        close();

        start("xmlpath=" + file.getParent() + "/", "activityfile=" + file.getName());
        // The six die tiles plus the added 6, then the options and the typed count of 25, all
        // survive the round trip.
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "6"), samples());
        assertTrue(applet.showProbabilityBox.isChecked());
        assertTrue(applet.quickDrawBox.isChecked());
        assertEquals("25", applet.drawCountField.getText());
        assertTrue(applet.startButton.isEnabled());
    }
}
