// Stand-in for the matti library: a field for a value.
package matti.input;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class InputField extends TextField
{
    protected InputField(Container parent)
    {
        parent.add(this);
    }

    // The caret goes to the end, where typing goes on.
    public void setInput(String text)
    {
        setText(text);
        setCaretPosition(text.length());
    }

    // the whole number in the field, or null when there is none
    public Integer getIntValue()
    {
        try {
            return Integer.valueOf(getText().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void loseFocus()
    {
        transferFocus();
    }

    public void addSpinListener(MSpinListener listener)
    {
        addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e)
            {
                // The field takes the character once this event is handled.
                EventQueue.invokeLater(() -> listener.charTyped(InputField.this, e.getKeyChar()));
            }
        });
        addActionListener(e -> listener.fieldEdited(this));
    }

    public void place(int x, int y, int w, int h)
    {
        setBounds(x, y, w, h);
    }
}
