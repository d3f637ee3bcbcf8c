// Stand-in for the matti library: a point.
package matti.geom;

import java.awt.geom.Point2D;

public class Point extends Point2D.Double
{
    public Point()
    {
    }

    public Point(double x, double y)
    {
        super(x, y);
    }
}
