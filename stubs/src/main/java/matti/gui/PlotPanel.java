// Stand-in for the matti library: a component that draws shapes in its own coordinates.
package matti.gui;

import java.awt.Container;
import java.awt.geom.AffineTransform;

import matti.util.Animation;

public class PlotPanel extends MComponent
{
    private boolean opaque = true;
    private double xmin, xmax = 1, ymin, ymax = 1;

    public PlotPanel(Container parent)
    {
        super(parent);
    }

    public void setOpaque(boolean opaque)
    {
        this.opaque = opaque;
    }

    public void setCoordinates(double xmin, double xmax, double ymin, double ymax)
    {
        this.xmin = xmin;
        this.xmax = xmax;
        this.ymin = ymin;
        this.ymax = ymax;
    }

    public Animation animator()
    {
        return new Animation();
    }

    // Both axes share one scale, so that circles stay round; the ranges are centred, y upwards.
    AffineTransform plot()
    {
        double scale = Math.min(getWidth() / (xmax - xmin), getHeight() / (ymax - ymin));
        AffineTransform t = AffineTransform.getTranslateInstance(getWidth() / 2.0, getHeight() / 2.0);
        t.scale(scale, -scale);
        t.translate(-(xmin + xmax) / 2, -(ymin + ymax) / 2);
        return t;
    }
}
