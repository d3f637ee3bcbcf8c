/*
 * Shows one button per choice, labelled from 0 upward, in a four-column grid of 25 by 25 cells.
 * Each button is colored by the applet's colorFor for its number. Releasing a button passes its
 * label text to the applet's addChoice.
 */
package nlvm.boxmodel;

import java.awt.Font;

import matti.gui.MColor;
import matti.gui.MFont;
import matti.gui.controls.ButtonBase;
import matti.gui.controls.ButtonGrid;
import matti.gui.controls.GridButton;
import matti.gui.controls.MButtonListener;

public class ChoiceGrid extends ButtonGrid implements MButtonListener
{
	private BoxModelBase boxApplet;
	
	public void buttonPressed(ButtonBase button)
	{
	}
	
    public void buttonReleased(ButtonBase button)
    {
        boxApplet.addChoice(((GridButton) button).getLabel());
    }
    
    public ChoiceGrid(BoxModelBase boxApplet)
	{
    	super(boxApplet);
        this.boxApplet = boxApplet;
        setColumnCount(4);
        setCellSize(25, 25);
        setFont(new MFont("sans serif", Font.PLAIN, 16));
        // The button count is read from choiceCount once, here, so later changes to it do not add
        // or remove buttons.
        for (int i=0; i<boxApplet.choiceCount; i++) {
            GridButton button = new GridButton("" + i);
            button.setFaceColor(boxApplet.colorFor("" + i));
            button.setPressedColor(boxApplet.colorFor("" + i));
            button.setTextColor(MColor.FOREGROUND);
            button.setEdgeColor(MColor.BACKGROUND);
            addButton(button);
        }
        addGridListener(this);
	}
}
