// Stand-in for the matti library: where a widget stands.
package matti.geom;

public class Location extends Point
{
    public Location(Point point)
    {
        super(point.x, point.y);
    }
}
