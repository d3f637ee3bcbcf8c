// Stand-in for the matti library: the applet base class, laid out with absolute positions.
package matti.gui;

import java.applet.Applet;
import java.awt.Color;

public class MApplet extends Applet
{
    protected int width;
    protected int height;

    public MApplet()
    {
        setLayout(null);
        setBackground(MColor.LABEL_BACKGROUND);
    }

    public void init()
    {
        width = getWidth();
        height = getHeight();
        initialize();
        loadActivity();
    }

    public void initialize()
    {
    }

    public void loadActivity()
    {
    }

    // No translations are installed, so every text stays as it is.
    public String translate(String text)
    {
        return text;
    }

    public MColor getBackgroundColor()
    {
        Color c = getBackground();
        return new MColor(c.getRed(), c.getGreen(), c.getBlue());
    }
}
