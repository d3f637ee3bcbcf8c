// Stand-in for the matti library: draws on a component. Text, lines and markers are in pixels;
// circles, arcs and polygons are in the component's plot coordinates.
package matti.gui;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Path2D;

import matti.geom.Circle;
import matti.geom.Polygon;
import matti.geom.Rect;

public class MGraphics
{
    private final Graphics2D g; // null where the graphics only measure text
    private final FontMetrics metrics;
    private final AffineTransform plot; // plot coordinates to pixels
    private final int height;

    MGraphics(Graphics2D g, FontMetrics metrics, AffineTransform plot, int height)
    {
        this.g = g;
        this.metrics = metrics;
        this.plot = plot;
        this.height = height;
    }

    public void setColor(MColor color)
    {
        g.setColor(color);
    }

    public void drawString(String text, int x, int y)
    {
        g.drawString(text, x, y);
    }

    public void drawLine(int x1, int y1, int x2, int y2)
    {
        g.drawLine(x1, y1, x2, y2);
    }

    public int textWidth(String text)
    {
        return metrics.stringWidth(text);
    }

    // the row on which one line of text stands centred in the component
    public int baseline()
    {
        return (height + metrics.getAscent() - metrics.getDescent()) / 2;
    }

    // marks the top edge of the rectangle, the value that its height stands for
    public void drawMarker(Rect r)
    {
        g.fillRect(r.x, r.y - 1, r.width, 3);
    }

    public void fillArc(Circle circle, double from, double to)
    {
        g.fill(plot.createTransformedShape(arc(circle, from, to, Arc2D.PIE)));
    }

    public void drawArc(Circle circle, double from, double to)
    {
        g.draw(plot.createTransformedShape(arc(circle, from, to, Arc2D.OPEN)));
    }

    public void fillCircle(Circle circle)
    {
        g.fill(plot.createTransformedShape(circle));
    }

    public void fillPolygon(Polygon polygon)
    {
        g.fill(plot.createTransformedShape(polygon));
    }

    public void drawPolygon(Polygon polygon)
    {
        Path2D closed = new Path2D.Double(polygon);
        closed.closePath();
        g.draw(plot.createTransformedShape(closed));
    }

    // Angles are radians counter-clockwise with y upwards; Arc2D turns the other way in its own
    // space, which the plot's flip of y turns back.
    private static Arc2D arc(Circle circle, double from, double to, int type)
    {
        return new Arc2D.Double(circle.getBounds2D(), -Math.toDegrees(from),
                -Math.toDegrees(to - from), type);
    }
}
