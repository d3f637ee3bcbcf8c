// Stand-in for the matti library: a rectangle in pixels.
package matti.geom;

import java.awt.Rectangle;

public class Rect extends Rectangle
{
    public Rect(int x, int y, int w, int h)
    {
        super(x, y, w, h);
    }

    public Rect(Rect r)
    {
        super(r);
    }
}
