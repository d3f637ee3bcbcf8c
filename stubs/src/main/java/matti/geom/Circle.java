// Stand-in for the matti library: a circle.
package matti.geom;

import java.awt.geom.Ellipse2D;

public class Circle extends Ellipse2D.Double
{
    public Circle(Point centre, double radius)
    {
        super(centre.x - radius, centre.y - radius, 2 * radius, 2 * radius);
    }
}
