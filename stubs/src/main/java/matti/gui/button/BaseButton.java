// Stand-in for the matti library: a button that tells its listeners when it is pressed and released.
package matti.gui.button;

import java.awt.Button;
import java.util.ArrayList;
import java.util.List;

public class BaseButton extends Button
{
    final List<ButtonListener> listeners = new ArrayList<>();

    public BaseButton(String label)
    {
        super(label);
        addActionListener(e -> {
            for (ButtonListener listener : new ArrayList<>(listeners)) {
                listener.buttonPressed(this);
                listener.buttonReleased(this);
            }
        });
    }
}
