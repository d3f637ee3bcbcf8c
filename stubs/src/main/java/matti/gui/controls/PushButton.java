// Stand-in for the matti library: a push button.
package matti.gui.controls;

import java.awt.Container;

public class PushButton extends ButtonBase
{
    public PushButton(Container parent, String label)
    {
        super(label);
        parent.add(this);
    }

    public void addButtonListener(MButtonListener listener)
    {
        listeners.add(listener);
    }

    public void setActive(boolean active)
    {
        setEnabled(active);
    }

    public void place(int x, int y, int w, int h)
    {
        setBounds(x, y, w, h);
    }
}
