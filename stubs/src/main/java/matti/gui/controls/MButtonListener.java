// Stand-in for the matti library: hears a button being pressed and released.
package matti.gui.controls;

public interface MButtonListener
{
    void buttonPressed(ButtonBase button);

    void buttonReleased(ButtonBase button);
}
