// Stand-in for the matti library: a button drawn in its own colours, which tells its listeners
// when it is pressed and when it is released over itself.
package matti.gui.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import matti.gui.MColor;

public class ButtonBase extends Component
{
    List<MButtonListener> listeners = new ArrayList<>();
    private final String label;
    Color faceColor = MColor.PANEL_BACKGROUND;
    Color pressedColor = MColor.INACTIVE;
    Color edgeColor = MColor.FOREGROUND;
    private boolean down;

    public ButtonBase(String label)
    {
        this.label = label;
        setForeground(MColor.FOREGROUND);
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                if (!isEnabled()) return;
                down = true;
                repaint();
                for (MButtonListener listener : new ArrayList<>(listeners))
                    listener.buttonPressed(ButtonBase.this);
            }

            public void mouseReleased(MouseEvent e)
            {
                if (!down) return;
                down = false;
                repaint();
                if (!contains(e.getPoint())) return;
                for (MButtonListener listener : new ArrayList<>(listeners))
                    listener.buttonReleased(ButtonBase.this);
            }
        });
    }

    public String getLabel()
    {
        return label;
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        repaint();
    }

    public void paint(Graphics g)
    {
        Color face = down ? pressedColor : faceColor;
        if (!isEnabled())
            face = new Color((face.getRed() + 255) / 2, (face.getGreen() + 255) / 2, (face.getBlue() + 255) / 2);
        g.setColor(face);
        g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
        g.setColor(edgeColor);
        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        g.setColor(isEnabled() ? getForeground() : MColor.INACTIVE);
        g.setFont(getFont());
        FontMetrics m = g.getFontMetrics();
        g.drawString(label, (getWidth() - m.stringWidth(label)) / 2,
                (getHeight() + m.getAscent() - m.getDescent()) / 2);
    }
}
