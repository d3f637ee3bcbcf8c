// Stand-in for the matti library: a field that takes a number only.
package matti.input;

import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class NumberField extends InputField
{
    private boolean negativeAllowed = true;
    private boolean decimalAllowed = true;
    private long maxLength = Long.MAX_VALUE;

    public NumberField(Container parent)
    {
        super(parent);
        addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e)
            {
                if (!accepts(e.getKeyChar())) e.consume();
            }
        });
    }

    public void setNegativeAllowed(boolean allowed)
    {
        negativeAllowed = allowed;
    }

    public void setDecimalAllowed(boolean allowed)
    {
        decimalAllowed = allowed;
    }

    public void setMaxLength(long length)
    {
        maxLength = length;
    }

    private boolean accepts(char c)
    {
        if (Character.isISOControl(c)) return true;
        String text = getText();
        if (text.length() - getSelectedText().length() >= maxLength) return false;
        if (c == '-') return negativeAllowed && getCaretPosition() == 0 && !text.contains("-");
        if (c == '.') return decimalAllowed && !text.contains(".");
        return c >= '0' && c <= '9';
    }
}
