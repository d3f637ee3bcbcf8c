// Stand-in for the matti library: a box with a line of text, drawn by the component that holds it.
package matti.gui.widget;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import matti.geom.Location;
import matti.gui.MColor;
import matti.gui.MFont;

public class TextBox extends Rectangle
{
    private String text;
    private MColor color = MColor.BACKGROUND;
    private MFont font;
    private boolean centred;
    private boolean outlined = true;
    private boolean visible = true;
    private boolean front;

    public TextBox(String text)
    {
        this.text = text;
    }

    public TextBox(String text, int x, int y, int w, int h)
    {
        super(x, y, w, h);
        this.text = text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    public void setColor(MColor color)
    {
        this.color = color;
    }

    public void setTextFont(MFont font)
    {
        this.font = font;
    }

    public void centerText()
    {
        centred = true;
    }

    public void setOutlined(boolean outlined)
    {
        this.outlined = outlined;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public void bringToFront()
    {
        front = true;
    }

    // takes the place and size of the other box
    public void moveTo(TextBox other)
    {
        setBounds(other);
    }

    public void setLocation(Location location)
    {
        setLocation((int) Math.round(location.x), (int) Math.round(location.y));
    }

    public void paint(Graphics g)
    {
        if (!visible) return;
        g.setColor(color);
        g.fillRect(x, y, width, height);
        if (outlined) {
            g.setColor(MColor.FOREGROUND);
            g.drawRect(x, y, width - 1, height - 1);
        }
        g.setColor(MColor.FOREGROUND);
        if (font != null) g.setFont(font);
        FontMetrics m = g.getFontMetrics();
        int textX = centred ? x + (width - m.stringWidth(text)) / 2 : x + 2;
        g.drawString(text, textX, y + (height + m.getAscent() - m.getDescent()) / 2);
    }
}
