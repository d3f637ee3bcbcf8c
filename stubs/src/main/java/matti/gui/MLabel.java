// Stand-in for the matti library: a line of text.
package matti.gui;

import java.awt.Container;

public class MLabel extends TextLabel
{
    private boolean border;

    public MLabel(Container parent, String text)
    {
        super(parent, text);
    }

    public void alignCenter()
    {
        setAlignment(CENTER);
    }

    public void showBorder()
    {
        border = true;
    }
}
