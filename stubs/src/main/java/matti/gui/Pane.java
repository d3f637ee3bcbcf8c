// Stand-in for the matti library: a component whose content may be wider than itself.
package matti.gui;

import java.awt.Container;

public class Pane extends MComponent
{
    private int extentWidth;

    public Pane(Container parent)
    {
        super(parent);
    }

    // The content scrolls sideways only.
    public void setExtent(int w, int h)
    {
        extentWidth = w;
    }

    // Content wider than the pane is scrolled so that its right end, the newest part, shows.
    public void refreshLayout()
    {
        scrollX = Math.max(0, extentWidth - getWidth());
        redraw();
    }
}
