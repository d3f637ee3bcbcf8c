// Stand-in for the matti library: one bar of a bar chart, its rectangle in pixels.
package matti.chart.bar;

import matti.geom.Rect;
import matti.gui.MColor;

public class Bar extends Rect
{
    MColor fillColor = MColor.PALETTE_13;

    Bar()
    {
        super(0, 0, 0, 0);
    }

    public void setFillColor(MColor color)
    {
        fillColor = color;
    }
}
