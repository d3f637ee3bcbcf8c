// Stand-in for the matti library: a block of text, wrapped at its width.
package matti.text;

import java.awt.Container;
import java.awt.TextArea;

import matti.gui.Alignment;

public class MTextArea extends TextArea
{
    private Alignment alignment;

    public MTextArea(Container parent)
    {
        super("", 0, 0, SCROLLBARS_NONE);
        parent.add(this);
    }

    // shows the text with {p0} replaced by the value
    public void setMessage(String text, int value)
    {
        setText(text.replace("{p0}", String.valueOf(value)));
    }

    public void setAlignment(Alignment alignment)
    {
        this.alignment = alignment;
    }
}
