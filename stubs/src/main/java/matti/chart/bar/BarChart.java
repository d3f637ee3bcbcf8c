// Stand-in for the matti library: a bar chart of the share of values that fall in each bar's
// interval, a share of 1 reaching the top of the plot area.
package matti.chart.bar;

import java.awt.Container;
import java.util.Locale;

import matti.geom.Point;
import matti.geom.Polygon;
import matti.geom.Rect;
import matti.gui.MColor;
import matti.gui.MComponent;
import matti.gui.MGraphics;

public class BarChart extends MComponent
{
    private Bar[] bars = new Bar[0];
    private double[] shares = new double[0];
    private double lo = 0, hi = 1;
    private Rect plotArea = new Rect(0, 0, 0, 0);
    private MColor lineColor = MColor.FOREGROUND;
    private boolean gridVisible, axisVisible, scaled, hoverEnabled, clickEnabled;

    public BarChart(Container parent)
    {
        super(parent);
    }

    public void setBarCount(int n)
    {
        bars = new Bar[n];
        for (int i = 0; i < n; i++)
            bars[i] = new Bar();
        shares = new double[n];
    }

    public int getBarCount()
    {
        return bars.length;
    }

    public Bar[] getBars()
    {
        return bars;
    }

    // the bars split the range into equal intervals
    public void setXRange(double lo, double hi)
    {
        this.lo = lo;
        this.hi = hi;
    }

    public void setPlotArea(Rect area)
    {
        plotArea = area;
    }

    // Bar i shows the share of the first count values that fall in its interval.
    public void setData(double[] values, int count)
    {
        shares = new double[bars.length];
        for (int k = 0; k < count; k++) {
            int i = (int) Math.floor((values[k] - lo) / (hi - lo) * bars.length);
            if (i >= 0 && i < bars.length) shares[i] += 1.0 / count;
        }
        layoutBars();
        redraw();
    }

    public void resetData()
    {
        shares = new double[bars.length];
        layoutBars();
    }

    public int unitHeight()
    {
        return plotArea.height;
    }

    public int baseY()
    {
        return plotArea.y + plotArea.height;
    }

    public void layoutBars()
    {
        for (int i = 0; i < bars.length; i++) {
            int left = plotArea.x + i * plotArea.width / bars.length;
            int right = plotArea.x + (i + 1) * plotArea.width / bars.length;
            int height = (int) Math.round(shares[i] * unitHeight());
            bars[i].setBounds(left, baseY() - height, right - left, height);
        }
    }

    protected void draw(MGraphics g)
    {
        layoutBars();
        for (Bar bar : bars) {
            if (bar.height == 0) continue;
            Polygon shape = new Polygon();
            shape.addPoint(new Point(bar.x, bar.y));
            shape.addPoint(new Point(bar.x + bar.width, bar.y));
            shape.addPoint(new Point(bar.x + bar.width, bar.y + bar.height));
            shape.addPoint(new Point(bar.x, bar.y + bar.height));
            g.setColor(bar.fillColor);
            g.fillPolygon(shape);
            g.setColor(lineColor);
            g.drawPolygon(shape);
        }
        g.setColor(lineColor);
        if (axisVisible) g.drawLine(plotArea.x, baseY(), plotArea.x + plotArea.width, baseY());
    }

    public String formatNumber(double value, int decimals)
    {
        return String.format(Locale.ROOT, "%." + decimals + "f", value);
    }

    public void setPlotBackground(MColor color)
    {
        setBackground(color);
    }

    public void setLineColor(MColor color)
    {
        lineColor = color;
    }

    public void setGridVisible(boolean visible)
    {
        gridVisible = visible;
    }

    public void setAxisVisible(boolean visible)
    {
        axisVisible = visible;
    }

    // The scale stays fixed: a share of 1 fills the plot area.
    public void autoScale()
    {
        scaled = true;
    }

    public void setHoverEnabled(boolean enabled)
    {
        hoverEnabled = enabled;
    }

    public void setClickEnabled(boolean enabled)
    {
        clickEnabled = enabled;
    }
}
