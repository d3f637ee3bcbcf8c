/*
 * Bar chart with one bar per choice, each filled with the applet's palette color for its index.
 * Behind the bars it draws four labelled guide lines at levels 0.2 to 0.8 of the unit height. When
 * enabled, it marks each bar's theoretical probability at the same scale. The applet shares the
 * probabilities array with the box panel's frequencies.
 */
package nlvm.boxmodel;

import java.awt.Font;

import matti.chart.bar.Bar;
import matti.chart.bar.BarChart;
import matti.geom.Rect;
import matti.gui.MColor;
import matti.gui.MFont;
import matti.gui.MGraphics;
import matti.gui.Style;
import matti.util.MathUtil;

public class ResultChart extends BarChart
{
	private BoxModelApplet boxApplet;
    private boolean showProbability = false;
    double[] probabilities;
    
    protected void draw(MGraphics g)
    {
    	g.setColor(MColor.PALETTE_14);
    	int gap = unitHeight();
    	double level = 0.20;
    	// Each step raises the line by round(0.2*unitHeight). With a unit height of 200, the lines
    	// sit 40, 80, 120 and 160 pixels above the base.
    	int y = baseY()-MathUtil.round(level*gap);
    	g.setColor(new MColor(0x4f, 0xae, 0x7c));
    	
    	for (int i=0;i<4;i++) {
    		// Draw labels
    		g.drawString(formatNumber(level, 1), 5, y);
    		// Draw lines of graph
        	g.drawLine(30, y, 700, y);
        	level += 0.20;
        	y -= MathUtil.round(0.20*gap);
    	}
        super.draw(g);

        if (!showProbability) return;
        // Mark the theoretical probability on each bar
        g.setColor(MColor.FOREGROUND);
        // Bars are laid out again so each marker copies the current bar rectangle. The marker's
        // height is the probability times the unit height, measured up from the base.
        layoutBars();
        int pointCount = probabilities.length;
        for (int i=0; i<pointCount; i++) {
            Rect point =
                new Rect(getBars()[i]);
            point.height = MathUtil.round(probabilities[i] * unitHeight());
            point.y = baseY()-point.height;
            g.drawMarker(point);
        }
    }
    
	public void place(int x, int y, int w, int h)
	{
        // The plot area is inset 30 pixels on the left, where the guide labels are drawn at x 5,
        // and 10 pixels from the top.
        setPlotArea(new Rect(30, 10, w-40, h-45));

		super.place(x, y, w, h);
	}
		
	protected void setupComponent()
	{
		super.setupComponent();
		Bar[] bars = getBars();
		
		for (int i=0;i<getBarCount();i++)
			bars[i].setFillColor(boxApplet.palette[i]);
	}

    void setProbabilityVisible(boolean flag)
    {
        showProbability = flag;
        if (probabilities != null) redraw();
    }

    public ResultChart(BoxModelApplet boxApplet)
    {
		super(boxApplet);

        setFont(new MFont("sans serif", Font.BOLD, 16));
        setBarCount(boxApplet.choiceCount);
		setXRange(-0.5, boxApplet.choiceCount-0.5);
		setStyle(Style.OUTLINED);
        setGridVisible(false);
		setAxisVisible(false);
        autoScale();
		setPlotBackground(MColor.BACKGROUND);
        setLineColor(MColor.FOREGROUND);
        this.boxApplet = boxApplet;
    }
    
}
