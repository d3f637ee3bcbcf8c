/*
 * Runs a game in which the letters of a target word sit in a box and single letters are drawn at
 * random until the recent draws spell a word the player typed. keyTyped limits the typed word to
 * at most five letters found in the target. Start calls the box panel's startRoll, whose finished
 * slide calls selectBox, which records the draw and spins the spinner. onSpinnerHalfway logs the
 * draw, stops the run on a match and speeds things up at set draw counts, and onSpinnerDone starts
 * the next roll while running is true. The flags running and clearPending carry Pause and Clear
 * requests into those callbacks.
 */
package nlvm.boxmodel.hamlet;

import java.awt.Font;

import matti.text.TextListener;
import matti.text.MTextArea;
import matti.text.MTextField;
import matti.gui.MFont;
import matti.gui.button.BaseButton;
import matti.gui.button.MButton;
import matti.gui.button.ButtonListener;
import matti.gui.Alignment;
import matti.gui.MColor;
import matti.gui.MLabel;

import nlvm.boxmodel.BoxModelBase;
import nlvm.boxmodel.BoxPanel;
import nlvm.boxmodel.DrawLog;
import nlvm.boxmodel.Spinner;

public class HamletApplet extends BoxModelBase
    implements ButtonListener, TextListener
    {
    String targetWord = "TOBEORNOTTOBE";
    String lastDraw = "";
    MFont buttonFont = new MFont("SansSerif", Font.BOLD, 14);
    String typedWord;
    int maxLength = 5;

    private boolean running = false;
    private boolean clearPending = false;

    MButton startButton;
    MButton pauseButton;
    MButton clearButton;

	MLabel drawCountLabel;

    MTextField wordField;
    DrawLog log;

    BoxPanel boxPanel;
    Spinner spinner;
	/**
	 * Draw counts of 10, 20, 30 and 40 each step the animation delays down.
	 */
	int threshold = 10;

    public void buttonPressed(BaseButton b)
    {
    }

    public void buttonReleased(BaseButton b)
	{
		if (b == startButton)
		{
			// resetGame leaves this flag set, so without clearing it here a Clear from an earlier
			// run would reset the game at the end of the first new draw.
			clearPending = false;
			if (boxPanel.getCount() != 0)
			{
				running = true;
				startButton.setEnabled(false);
				pauseButton.setEnabled(true);
				// Below ten logged draws the slow starting speeds are restored, and later runs
				// keep the speed already reached.
				if (log.getCount() < threshold)
				{
					boxPanel.setDelay(40);
					spinner.setFrameDelay(75);
				}
				boxPanel.startRoll();
			}
		}else if (b == pauseButton)
		{
			startButton.setEnabled(true);
			pauseButton.setEnabled(false);
			boxPanel.revealSelected();
			// With running false, onSpinnerDone only updates the count instead of rolling again.
			running = false;
		}else if (b == clearButton)
		{
			if (running)
			{
				// The draw in progress is allowed to finish: Start is disabled and onSpinnerDone
				// performs the reset.
				startButton.setEnabled(false);
				clearPending = true;
			}else
			{
				resetGame();
			}
			running = false;
		}
    }

    private final void resetGame()
    {
		// Start stays off because the word field is emptied, and the box tiles are kept.
		startButton.setEnabled(false);
		pauseButton.setEnabled(false);
		log.clearEntries();
		log.refresh();
		drawCountLabel.setText("0");
		wordField.setText("");
    }

    public void keyTyped(MTextField e, char c)
    {
		if (e == wordField)
		{
			String s = e.getText();
			if (s.length() > maxLength)
				s = s.substring(0, maxLength);
			// drop every character that does not occur
			// in targetWord
			s = s.toUpperCase();
			// i only advances past kept characters, so after a removal the character that moved
			// into place i is checked next; for example tOqb becomes TOQB and then TOB.
			for (int i = 0; i < s.length(); )
			{
				if (targetWord.indexOf(s.charAt(i)) > -1)
					i++;
				else if (i == 0)
					s = s.substring(i + 1);
				else if (i == s.length() - 1)
					s = s.substring(0, i);
				else
					s = s.substring(0, i) + s.substring(i + 1);
			}
			e.setText(s);
			typedWord = s;
			// An empty word leaves Start disabled.
			startButton.setEnabled(s.length() > 0);
		}
    }

    public void textEntered(MTextField e)
    {
    }

    public void onSpinnerHalfway()
    {
		log.appendEntry(lastDraw);

		// A match ends the run and highlights as many recent log entries as the word has letters;
		// otherwise any earlier highlighting is removed.
		if (log.getText(maxLength).indexOf(typedWord) > -1)
		{
			startButton.setEnabled(true);
			pauseButton.setEnabled(false);
			boxPanel.revealSelected();
			log.highlightLast(typedWord.length(), MColor.HIGHLIGHT);
			running = false;
		}else
			log.clearHighlight();

		// Equality tests make each speed step fire once, so after 40 draws the delays stay at 5.
		if (log.getCount() == threshold)
		{
			boxPanel.setDelay(30);
			spinner.setFrameDelay(30);
		}else if (log.getCount() == 2 * threshold)
		{
			boxPanel.setDelay(20);
			spinner.setFrameDelay(20);
		}else if (log.getCount() == 3 * threshold)
		{
			boxPanel.setDelay(10);
			spinner.setFrameDelay(10);
		}else if (log.getCount() == 4 * threshold)
		{
			boxPanel.setDelay(5);
			spinner.setFrameDelay(5);
		}

		log.refresh();

		boxPanel.revealSelected();
		boxPanel.refresh();
    }

    public void onSpinnerDone()
    {
		if (running)
		{
			boxPanel.startRoll();
			drawCountLabel.setText(log.getCount() + "");
		}else
			drawCountLabel.setText(log.getCount() + "");

		// The reset waits until here so that the draw running when Clear was pressed finishes
		// first.
		if (clearPending)
			resetGame();
    }

    public void initialize()
    {
		MFont headlineFont = new MFont("SansSerif", Font.BOLD, 18);
		MFont explainFont = new MFont("SansSerif", Font.PLAIN, 14);

    	// x = 300 splits the left column, holding the box, spinner and log, from the instructions
    	// and counter on the right.
    	int middle = 300;

		MLabel headline = new MLabel(this, "Hamlet Happens");
		headline.setBounds(5, 5, getWidth() - 10, 30);
		headline.setFont(headlineFont);

		// Boxes and spinner
		int rowY = 60;
		boxPanel = new BoxPanel(this);
		boxPanel.setBounds(5, rowY, 206, 50);
		spinner = new Spinner(this);
		spinner.setBounds(220, rowY, 50, 85);

		MTextArea msg;

		// Instructions at right

		int left = middle + 10;
		int rightWidth = getWidth() - left - 5;
		msg = new MTextArea(this);
		msg.setMessage("Type a word using up to {p0} letters from the box:", maxLength);
		msg.setBounds(left, rowY, rightWidth, 60);
		msg.setFont(explainFont);
		msg.setAlignment(Alignment.CENTER);
		msg.setEditable(false);
		msg.setBackground(getBackgroundColor());

    	rowY += 60;

		int inputWidth = 70;
		int inputLeft = left + (getWidth() - left - inputWidth) / 2;

		wordField = new MTextField(this, "");
		wordField.setBounds(inputLeft, rowY, inputWidth, 25);
		wordField.setColumns(4);
		wordField.enableInput();
		wordField.addTextListener(this);

		// Record of the draws

		rowY += 50;

		log = new DrawLog(this);
		log.setBounds(5, rowY, middle, 50);
		log.setBackground(MColor.LOG_BACKGROUND);

		MLabel drawLabel = new MLabel(this, "Number of draws:");
		drawLabel.setBounds(left, rowY, rightWidth, 20);
		drawLabel.setFont(explainFont);
		drawLabel.alignCenter();

		rowY += 25;

		drawCountLabel = new MLabel(this, "0");
		drawCountLabel.setBounds(left, rowY - 2, rightWidth, 25);
		drawCountLabel.showBorder();
		drawCountLabel.setFont(headlineFont);
		drawCountLabel.alignCenter();

		// Buttons centered at bottom

		int bw = 90, bh = 28;
		int bottomMargin = 12;
		int by = getHeight() - bh - bottomMargin;

		int inset = 30;
		int cols = 3;
		// Centres three 90-pixel buttons with 30-pixel gaps; a width of 600 gives bx = (600 - 330)
		// / 2 = 135.
		int bx = (getWidth() - cols * bw - (cols - 1) * inset) / 2;
		startButton = new MButton(this, "Start");
		startButton.setBounds(bx, by, bw, bh);
		startButton.addButtonListener(this);
		startButton.setEnabled(false);
		startButton.setFont(buttonFont);

		bx += bw + inset;
		pauseButton = new MButton(this, "Pause");
		pauseButton.setBounds(bx, by, bw, bh);
		pauseButton.addButtonListener(this);
		pauseButton.setEnabled(false);
		pauseButton.setFont(buttonFont);

		bx += bw + inset;
		clearButton = new MButton(this, "Clear");
		clearButton.setBounds(bx, by, bw, bh);
		clearButton.setFont(buttonFont);
		clearButton.addButtonListener(this);

		loadTargetWord();
    }

    public void loadTargetWord()
    {
		// The translated word goes into the box one character per tile, so only its first 36
		// characters can appear.
		targetWord = translate(targetWord);
		for (int i = 0; i < targetWord.length(); i++)
			boxPanel.addLetter("" + targetWord.charAt(i));
		wordField.requestFocus();
    }

    public void selectBox(String s)
    {
		lastDraw = s;
		spinner.setHighlightColor(MColor.TILE_COLOR);
		spinner.startSpin();
    }

    public MColor colorFor(String s)
    {
		// Every tile gets the same colour, whatever its letter.
		return MColor.TILE_COLOR;
    }
}
