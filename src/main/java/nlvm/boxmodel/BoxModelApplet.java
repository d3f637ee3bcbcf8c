package nlvm.boxmodel;

import java.awt.Font;

import matti.gui.MColor;
import matti.gui.MFont;
import matti.gui.TextLabel;
import matti.gui.controls.ButtonBase;
import matti.gui.controls.CheckBox;
import matti.gui.controls.MButtonListener;
import matti.gui.controls.MItemListener;
import matti.gui.controls.PushButton;
import matti.input.InputField;
import matti.input.MSpinListener;
import matti.input.NumberField;
import matti.util.ItemEnumeration;
import matti.util.ItemList;
import matti.xml.XmlAppletLoader;
import matti.xml.XmlAppletSaver;

/**

Box model simulation. Numbers are put into a box and drawn from it,
either one at a time with an animated spinner or many at once with
quick draw. The bar chart shows how many times each number has been drawn.

 */
public class BoxModelApplet extends BoxModelBase 
implements MButtonListener, MItemListener, MSpinListener {
	
	/**
	 * Upper bound on draws. getDrawCount clamps any larger entry down to this value.
	 */
	int maxDraws = 10000; // max allowable number of draws
	
	// Palette for the box selector. The numbers used in other classes,
	// like ChoiceGrid will refer to this palette
	MColor[] palette = {MColor.PALETTE_0, MColor.PALETTE_1, MColor.PALETTE_2, MColor.HIGHLIGHT,
			MColor.PALETTE_4, MColor.PALETTE_5,   MColor.PALETTE_6, MColor.PALETTE_7,
			MColor.PALETTE_8, MColor.PALETTE_9,   MColor.PALETTE_10, MColor.PALETTE_11,
			MColor.PALETTE_12, MColor.PALETTE_13,  MColor.PALETTE_14, MColor.BACKGROUND};
	
	MFont boldFont = new MFont("SansSerif", Font.BOLD, 12);
	MFont plainFont = new MFont("SansSerif", Font.PLAIN, 12);
	MFont labelFont = new MFont("SansSerif", Font.PLAIN, 13);
	
    // UI elements
    DrawLog log;
    BoxPanel boxes;
    ChoiceGrid choiceGrid;
    ResultChart chart;
    CheckBox showProbabilityBox;
    Spinner spinner;
    PushButton startButton;
    PushButton pauseButton;
    PushButton clearButton;
    TextLabel countLabel; // shows the number of draws performed
    TextLabel maxLabel;   // helps the labeled text box explain what user should input
    TextLabel drawsLabel; // labels the number of draws performed
    private boolean running = false; // true while draws are being animated
    private int lastDraw = 0; // number drawn last
    private boolean clearPending = false; // true if clear was pressed while running, waiting for spinner to finish

    CheckBox quickDrawBox; // check box for determining if computer does "draws"
    NumberField       drawCountField; // lets user enter the number of draws to be performed

    /**
     * Adds a sample read from a config file. Start is enabled in animated mode, or in quick draw
     * mode only when a positive draw count is entered.
     */
    public void addSample(String sample)
    {
        boxes.addLetter(sample);
        if (quickDrawBox.isChecked() && getDrawCount() > 0 ||
                !quickDrawBox.isChecked())
            startButton.setActive(true);
        else
            startButton.setActive(false);
    }

    // Events
    public void buttonPressed(ButtonBase button)
    {
    }
    
    public void buttonReleased(ButtonBase button)
    {
        // "Start" begins the draws, either animated
        // or all at once as a quick draw
        if (button == startButton) {
            // Drops any clear left over from an earlier run, so it cannot fire when this run's
            // spinner finishes.
            clearPending = false;
            // An empty box has nothing to draw, so Start does nothing.
            if (boxes.getCount() == 0) return;
            countLabel.setText("0");

            if (!quickDrawBox.isChecked()) {
                // Animated mode
                running = true;
                startButton.setActive(false);
                pauseButton.setActive(true);
                
                // Each roll ends in onSpinnerDone, which starts the next roll while running is
                // true. Draws therefore repeat until Pause or Clear.
                boxes.startRoll();

                // Locks the grid, the chart and the mode toggle, so none of them can change during
                // an animated run.
                choiceGrid.setButtonsActive(false);
                chart.setHoverEnabled(false);
                chart.setClickEnabled(false);
                quickDrawBox.setInteractive(false);
            }
            // Quick draw mode
            else runQuickDraw();
        }
        // "Pause" stops the animation and
        // reveals the selected box
        else if (button == pauseButton) {
            startButton.setActive(true);
            pauseButton.setActive(false);
            
            boxes.revealSelected();
            running = false;
            chart.setHoverEnabled(true);
            chart.setClickEnabled(true);
            quickDrawBox.setInteractive(true);
        }
        // "Clear" resets the boxes and the chart,
        // after the current spin if draws are running
        else if (button == clearButton) {
            // A spin is still in progress, so the reset waits for onSpinnerDone. Start stays
            // disabled until then.
            if (running) {
                startButton.setActive(false);
                clearPending = true;
            }
            else restart();
            // Clearing running in both branches stops onSpinnerDone from starting another roll.
            running = false;
        }
    }
    
    public void charTyped(InputField source, char key)
    {
        // Start needs both a positive count and at least one sample in the box.
        if (getDrawCount() > 0 && boxes.getCount() > 0)
            startButton.setActive(true);
        else startButton.setActive(false);
    }

    public void checkBoxChanged(CheckBox box)
    {
        // Toggle the theoretical probability markers
        if (box == showProbabilityBox)
            chart.setProbabilityVisible(box.isChecked());
            
        // If the quick draw box was toggled
        else if (box == quickDrawBox) {
            // Make draw count editable
            if (box.isChecked()) {
                drawCountField.setEditable(true);
                // Quick draw cannot start without a positive draw count.
                if (getDrawCount() > 0)
                    startButton.setActive(true);
                else startButton.setActive(false);
            }
            // Disable quick mode
            else {
                drawCountField.setEditable(false);
                drawCountField.setInput("");
                drawCountField.loseFocus();
                // Animated mode only needs a non-empty box.
                if (boxes.getCount() > 0)
                    startButton.setActive(true);
                else startButton.setActive(false);
            }
        }
    }

    // Clear everything
    private final void restart()
    {
        // Returns the box, chart, log, count and input controls to their initial state.
        startButton.setActive(false);
        pauseButton.setActive(false);
        boxes.clearTiles();
        chart.resetData();
        chart.setHoverEnabled(true);
        chart.setClickEnabled(true);
        chart.redraw();
        log.clearEntries();
        // Re-enables the grid, which is disabled during a run or once the box is full.
        choiceGrid.setButtonsActive(true);
        
        countLabel.setText("0");
        
        quickDrawBox.setInteractive(true);
        drawCountField.setInput("");
    }

    // Does num. of specified draws
    private final void runQuickDraw()
    {
        int drawCount = getDrawCount();
        if (drawCount > 0) {
            for (int i=0; i<drawCount; i++) {
                lastDraw = boxes.drawNumber();
                
                // Only the last draw goes through appendEntry, so the log is measured, laid out
                // and redrawn once. With 10000 draws, measuring after every entry would rescan the
                // whole growing list 10000 times.
                if (i < drawCount-1) log.addEntry("" + lastDraw);
                else log.appendEntry("" + lastDraw);
            }
            
            // Update chart
            // The chart is fed every value in the log, including draws from earlier runs that have
            // not been cleared.
            chart.setData(log.getValues(), log.getCount());
            
            countLabel.setText("" + drawCount);
        }
    }

    // Called midway through the spinner animation:
    // record the draw and reveal the selected box
    public void onSpinnerHalfway()
    {
        // lastDraw was set by selectBox before the spin started. The draw is logged at step 6, not
        // when the spin ends.
        log.appendEntry("" + lastDraw);
        log.redraw();
        boxes.revealSelected();
        boxes.redraw();
    }

    // Spinner has stopped the animation, update the draw count
    public void onSpinnerDone()
    {
        if (running) {
            // Still running, so the next roll starts right away and the chart is refreshed after
            // every draw.
            boxes.startRoll();
            int count = log.getCount();
            chart.setData(log.getValues(), count);
            countLabel.setText("" + count);
        }
        else
            countLabel.setText("" + log.getCount());
        // The reset runs only after the spinner's last frame, so no halfway entry can reach the
        // log after it.
        if (clearPending) restart();
    }

    public void fieldEdited(InputField source)
    {
    }

    public MColor colorFor(String index)
    {
        // index must parse as an integer from 0 to 15. Otherwise parseInt or the palette lookup
        // throws.
        return palette[Integer.parseInt(index)];
    }

    public int getDrawCount()
    {
        int count = 0;
        
        // A null result, from an empty or unreadable field, counts as 0.
        Integer countObj = drawCountField.getIntValue();
        if (countObj != null) count = countObj.intValue();

        // Also rewrites the field. Entering 25000 leaves 10000 in the field, so calling this
        // getter has a side effect.
        if (count > maxDraws) {
            count = maxDraws;
            drawCountField.setInput("" + maxDraws);
        }
        return count;
    }

    public ItemEnumeration getSamples()
    {
        ItemList samples = new ItemList();
        
        for (int i=0; i<boxes.getCount(); i++)
            samples.add(boxes.getLetter(i));

        return samples.items();
    }

    public void initialize()
    {
    	// The grid, the chart and the spinner read choiceCount and palette in their constructors.
    	// The constructor sets choiceCount first.
    	choiceGrid = new ChoiceGrid(this);
        boxes = new BoxPanel(this);
        spinner = new Spinner(this);

        startButton = new PushButton(this, "Start");
        startButton.addButtonListener(this);
        startButton.setActive(false);
        startButton.setFont(boldFont);
        
        pauseButton = new PushButton(this, "Pause");
        pauseButton.addButtonListener(this);
        pauseButton.setActive(false);
        pauseButton.setFont(boldFont);
        
        clearButton = new PushButton(this, "Clear");
        clearButton.setFont(boldFont);
        clearButton.addButtonListener(this);
        
        log = new DrawLog(this);
        log.setBackgroundColor(MColor.LIGHT_BACKGROUND);

        quickDrawBox = new CheckBox(this, "Quick draw:");
        quickDrawBox.setFont(plainFont);
        quickDrawBox.addItemListener(this);
        
        maxLabel = new TextLabel(this);
        maxLabel.setTemplate("(max: {p0})", maxDraws);
        maxLabel.setFont(plainFont);
        maxLabel.alignRight();
        
        drawCountField = new NumberField(this);
        drawCountField.setColumns(5);
        drawCountField.setEditable(false);
        drawCountField.setNegativeAllowed(false);
        drawCountField.setDecimalAllowed(false);
        // Math.log is the natural log. For 10000 it gives 9.21, which the cast truncates to 9
        // characters.
        drawCountField.setMaxLength((long) Math.log(maxDraws));
        drawCountField.addSpinListener(this);
        
        drawsLabel = new TextLabel(this, "Number of draws:");
        drawsLabel.setFont(plainFont);
        
        countLabel = new TextLabel(this, "0");
        countLabel.setFont(new MFont("SansSerif", Font.PLAIN, 18));
        
        chart = new ResultChart(this);
        
        // Created on the chart, so layoutComponents places it with the chart's own width and
        // height.
        showProbabilityBox = new CheckBox(chart, "Show Theoretical Probability");
        showProbabilityBox.setBackgroundColor(MColor.LABEL_BACKGROUND);
        showProbabilityBox.setFont(labelFont);
        showProbabilityBox.addItemListener(this);
        
        layoutComponents();
        // Runs after boxes and chart exist, because it assigns arrays into both.
        setChoiceCount(choiceCount);
    }
    
    private final void layoutComponents()
    {
    	// grid
    	choiceGrid.place(5, 3, 110, 105);
    	
    	// boxes
    	int margin = 5;
    	boxes.place(115, margin, 206, 102);
    	
    	// spinner
        spinner.place(325, 60, 40, 50);
        
        // start button
        int wd = 73;
        int ht = 28;
        // Right-aligns the three buttons. Their total width is 3 × 73 = 219, plus a 5-pixel
        // margin.
        int posX = getWidth()-3*wd-margin;
        int posY = margin;
        startButton.place(posX, posY, wd, ht);
        // pause button
        posX+=wd;
        pauseButton.place(posX, posY, wd, ht);
        // clear button
        posX+=wd;
        clearButton.place(posX, posY, wd, ht);
               
        // draw log
        log.place(margin, 110, 365, 50);
        // quickdrawbox
        int boxWd = 43;
        int checkWd = quickDrawBox.labelSize().width();
        // Leaves room for the check box label, the 43-pixel field and two margins at the right
        // edge.
        int boxX = getWidth()-(checkWd+boxWd+margin) - margin;
        quickDrawBox.place(boxX, 35, checkWd, 30);
        
        boxX += checkWd + margin;
        drawCountField.place(boxX, 40, boxWd, 22);
    	
        // max label sits to the left of the draw count field
        int maxWd = 100;
    	// The label's right edge sits one margin left of the draw count field.
    	maxLabel.place(boxX-(maxWd+margin), 62, maxWd, 20);
    	
    	// just to the right of draw log.
    	drawsLabel.place(getWidth()-175, 110, 170, 20);
    	
        // draw count below its label
        countLabel.place(getWidth()-175, 130, 170, 25);
        
        // chart
        chart.place(margin, 165, width-2*margin, height-(165+margin));
        
        // probability box
        checkWd = showProbabilityBox.labelSize().width();
        checkWd += margin;
        // These are chart-relative coordinates, putting the box in the chart's bottom-right
        // corner.
        boxX = chart.currentWidth()-checkWd-margin;
        ht = 25;
        int boxY = chart.currentHeight()-ht-margin;
        showProbabilityBox.place(boxX, boxY, checkWd, ht);
    }
    
    public void loadActivity()
    {
        String activity = getParameter("activityfile");
        String path = getParameter("xmlpath");

        // Both parameters must be non-empty. The path is plain concatenation, so xmlpath must
        // supply its own trailing separator.
        if (path != null && path.length() > 0 &&
                activity != null && activity.length() > 0) {
            BoxModelLoader loader = (BoxModelLoader) XmlAppletLoader.create(this);
            loader.loadFromFile(path + activity);
        }
    }
    
    public void resetBoxes()
    {
        restart();
    }
    
    public void saveConfig()
    {
        XmlAppletSaver saver = XmlAppletSaver.create(
                "nlvm.boxmodel.BoxModelSaver", this);
        String xml = saver.writeToString();
        // The configuration XML goes to standard output only.
        System.out.println(xml);
    }
    
    protected void onLayoutChanged(int setting)
    {
    }
    
    protected void clearData()
    {
        // Goes through the Clear button path, so a running animation defers the reset.
        buttonReleased(clearButton);
    }

    public void setChoiceCount(int count)
    {
        choiceCount = count;
        // The same zero-filled array is assigned to both boxes and chart. A write through either
        // one is seen by the other.
        double[] values = new double[choiceCount];
        boxes.frequencies = values;
        chart.probabilities = values;
    }

    public void setQuickDraw(boolean enabled, int count)
    {
        quickDrawBox.setChecked(enabled);
        drawCountField.setEditable(enabled);
        // A count of zero or less leaves the field text as it is and disables Start.
        if (count > 0) {
            drawCountField.setInput("" + count);
            startButton.setActive(true);
        }
        else startButton.setActive(false);
    }

    public void setShowProbability(boolean show)
    {
        showProbabilityBox.setChecked(show);
        chart.setProbabilityVisible(showProbabilityBox.isChecked());
    }

    public void selectBox(String index)
    {
        // Kept in lastDraw so onSpinnerHalfway can log it. draw must be from 0 to 15 to index
        // palette.
        int draw = Integer.parseInt(index);
        lastDraw = draw;
        
        // Update UI
        spinner.setHighlightColor(palette[draw]);
        spinner.startSpin();
    }

    public void addChoice(String index)
    {
        int added = Integer.parseInt(index);
        
        // This only ever enables Start; it never disables it.
        if (!quickDrawBox.isChecked() || getDrawCount() > 0)
            startButton.setActive(true);
        
        // Update UI
        boxes.addLetter("" + added);
        chart.redraw();
        if (boxes.isFull())
            choiceGrid.setButtonsActive(false);
    }

    public BoxModelApplet()
    {
        // Set here so the component constructors in initialize see it.
        choiceCount = 16;
    }
    
}
