// Stand-in for the matti library: hears a button being pressed and released.
package matti.gui.button;

public interface ButtonListener
{
    void buttonPressed(BaseButton button);

    void buttonReleased(BaseButton button);
}
