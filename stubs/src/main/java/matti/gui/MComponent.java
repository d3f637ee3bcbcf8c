// Stand-in for the matti library: a component that draws itself, then its text box widgets.
package matti.gui;

import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import matti.gui.widget.TextBox;
import matti.util.TimerHandle;

public class MComponent extends Panel
{
    private final List<TextBox> children = new ArrayList<>();
    private boolean bordered;
    private boolean setUp;
    int scrollX; // how far the content is scrolled to the left

    public MComponent(Container parent)
    {
        setLayout(null);
        parent.add(this);
    }

    public void place(int x, int y, int w, int h)
    {
        setBounds(x, y, w, h);
    }

    public void setBounds(int x, int y, int w, int h)
    {
        super.setBounds(x, y, w, h);
        if (!setUp && w > 0 && h > 0) {
            setUp = true;
            setupComponent();
        }
    }

    // runs once, when the component first has a size
    protected void setupComponent()
    {
    }

    public void refresh()
    {
        repaint();
    }

    public void redraw()
    {
        repaint();
    }

    public int width()
    {
        return getWidth();
    }

    public int height()
    {
        return getHeight();
    }

    public int currentWidth()
    {
        return getWidth();
    }

    public int currentHeight()
    {
        return getHeight();
    }

    public void setBordered(boolean bordered)
    {
        this.bordered = bordered;
    }

    public void setStyle(Style style)
    {
        bordered = style == Style.OUTLINED;
    }

    public void setBackgroundColor(MColor color)
    {
        setBackground(color);
    }

    public void addChild(TextBox box)
    {
        children.add(box);
    }

    public TimerHandle getTimer()
    {
        return new TimerHandle();
    }

    public MGraphics graphics()
    {
        return new MGraphics(null, getFontMetrics(font()), plot(), getHeight());
    }

    protected void draw(MGraphics g)
    {
    }

    AffineTransform plot()
    {
        return new AffineTransform();
    }

    private Font font()
    {
        Font font = getFont();
        return font != null ? font : new Font(Font.SANS_SERIF, Font.PLAIN, 12);
    }

    public void update(Graphics g)
    {
        paint(g);
    }

    public void paint(Graphics g)
    {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) return;
        Image buffer = createImage(w, h);
        Graphics2D b = (Graphics2D) buffer.getGraphics();
        b.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        b.setColor(getBackground());
        b.fillRect(0, 0, w, h);
        b.translate(-scrollX, 0);
        b.setFont(font());
        draw(new MGraphics(b, b.getFontMetrics(), plot(), h));
        for (TextBox box : children)
            box.paint(b);
        b.translate(scrollX, 0);
        if (bordered) {
            b.setColor(MColor.FOREGROUND);
            b.drawRect(0, 0, w - 1, h - 1);
        }
        b.dispose();
        g.drawImage(buffer, 0, 0, null);
        super.paint(g); // the buttons and other lightweight components on it
    }
}
