// Stand-in for the matti library: a check box with its label.
package matti.gui.controls;

import java.awt.Checkbox;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ItemListener;

import matti.gui.MColor;

public class CheckBox extends Checkbox
{
    public record Size(int width) {}

    public CheckBox(Container parent, String label)
    {
        super(label);
        parent.add(this);
    }

    // Only a user's click reaches the listener, as AWT sends no event for setChecked.
    public void addItemListener(MItemListener listener)
    {
        super.addItemListener((ItemListener) e -> listener.checkBoxChanged(this));
    }

    public boolean isChecked()
    {
        return getState();
    }

    public void setChecked(boolean checked)
    {
        setState(checked);
    }

    public void setInteractive(boolean interactive)
    {
        setEnabled(interactive);
    }

    // the width of the box and its label
    public Size labelSize()
    {
        Font font = getFont() != null ? getFont() : new Font(Font.SANS_SERIF, Font.PLAIN, 12);
        return new Size(getFontMetrics(font).stringWidth(getLabel()) + 25);
    }

    public void setBackgroundColor(MColor color)
    {
        setBackground(color);
    }

    public void place(int x, int y, int w, int h)
    {
        setBounds(x, y, w, h);
    }
}
