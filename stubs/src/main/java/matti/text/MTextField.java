// Stand-in for the matti library: a one-line text field.
package matti.text;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class MTextField extends TextField
{
    public MTextField(Container parent, String text)
    {
        super(text);
        setEditable(false);
        parent.add(this);
    }

    public void enableInput()
    {
        setEditable(true);
    }

    // The caret goes to the end, where typing goes on.
    public void setText(String text)
    {
        super.setText(text);
        setCaretPosition(text.length());
    }

    public void addTextListener(TextListener listener)
    {
        addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e)
            {
                // The field takes the character once this event is handled.
                EventQueue.invokeLater(() -> listener.keyTyped(MTextField.this, e.getKeyChar()));
            }
        });
        addActionListener(e -> listener.textEntered(this));
    }
}
