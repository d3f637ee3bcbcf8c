/*
 * Default hooks for the box model applet: the spinner and grid callbacks do nothing, colorFor
 * returns the foreground color, and choiceCount starts at 16.
 */
package nlvm.boxmodel;

import matti.gui.MApplet;
import matti.gui.MColor;

public class BoxModelBase extends MApplet
{
	int choiceCount = 16;

    public void onSpinnerHalfway()
    {
    }

    public void onSpinnerDone()
    {
    }

    public MColor colorFor(String item)
    {
        return MColor.FOREGROUND;
    }
    
    public void initialize()
    {
    }

    public void selectBox(String num)
    {
    }

    public void addChoice(String input)
    {
    }
}
