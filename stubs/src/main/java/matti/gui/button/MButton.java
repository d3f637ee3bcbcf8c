// Stand-in for the matti library: a push button.
package matti.gui.button;

import java.awt.Container;

public class MButton extends BaseButton
{
    public MButton(Container parent, String label)
    {
        super(label);
        parent.add(this);
    }

    public void addButtonListener(ButtonListener listener)
    {
        listeners.add(listener);
    }
}
