// Stand-in for the matti library: a straight path from a start point to an end point.
package matti.geom;

public class Path
{
    private Point start;
    private final Point end;

    public Path(Point start, Point end)
    {
        this.start = start;
        this.end = end;
    }

    public void setStart(Point start)
    {
        this.start = start;
    }

    public double length()
    {
        return start.distance(end);
    }

    // the point that lies the given distance along the path
    public Point pointAt(double distance)
    {
        double share = distance / length();
        return new Point(start.x + share * (end.x - start.x), start.y + share * (end.y - start.y));
    }
}
