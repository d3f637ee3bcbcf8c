// Stand-in for the matti library: a polygon, its corners in order.
package matti.geom;

import java.awt.geom.Path2D;

public class Polygon extends Path2D.Double
{
    public void addPoint(Point p)
    {
        if (getCurrentPoint() == null) moveTo(p.x, p.y);
        else lineTo(p.x, p.y);
    }
}
