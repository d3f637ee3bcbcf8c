// Stand-in for the matti library: a line of text.
package matti.gui;

import java.awt.Container;
import java.awt.Label;

public class TextLabel extends Label
{
    public TextLabel(Container parent)
    {
        this(parent, "");
    }

    public TextLabel(Container parent, String text)
    {
        super(text);
        parent.add(this);
    }

    // shows the template with {p0} replaced by the value
    public void setTemplate(String template, int value)
    {
        setText(template.replace("{p0}", String.valueOf(value)));
    }

    public void alignRight()
    {
        setAlignment(RIGHT);
    }

    public void place(int x, int y, int w, int h)
    {
        setBounds(x, y, w, h);
    }
}
