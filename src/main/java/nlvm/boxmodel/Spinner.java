/*
 * Animates a dial with five wedge segments and an arrow to signal a draw. startSpin sets step to
 * 0, which highlights the first segment, and starts the animation. Each frame advances step, so
 * segments 1 to 4 light in turn, then the arrow at step 5. At step 6 the applet is told to reveal
 * the draw. At step 9 it is told the spin is done, and the animation stops.
 */
package nlvm.boxmodel;

import matti.geom.Circle;
import matti.geom.Point;
import matti.geom.Polygon;
import matti.gui.MColor;
import matti.gui.MGraphics;
import matti.gui.PlotPanel;
import matti.util.Animation;
import matti.util.FrameListener;

public class Spinner extends PlotPanel implements FrameListener
{
    private int delayMillis = 75;
    private int step = -1;
    private Polygon arrowShape = new Polygon();
	private BoxModelBase boxApplet;
	private MColor highlightColor = MColor.HIGHLIGHT;
    
	protected void draw(MGraphics g)
	{
		Circle circle =
            new Circle(new Point(0.0,0.0), 10.0);
        // Each segment spans a fifth of a quarter turn, so the five segments fill the quarter from
        // straight up down to zero.
        double segment = 0.5*Math.PI*0.2;
        double start = 0.5*Math.PI;
        MColor bgCol = MColor.INACTIVE;
        
        for (int i=0;i<5;i++) {
            g.setColor((i == step) ? highlightColor : bgCol);
            g.fillArc(circle, start-segment, start);
            g.setColor(MColor.FOREGROUND);
            g.drawArc(circle, start-segment, start);
            start -= segment;
        }
        
        Circle pin =
            new Circle(new Point(0.0, 0.0), 7.0);
        g.setColor(MColor.PANEL_BACKGROUND);
        g.fillCircle(pin);
        g.setColor(MColor.FOREGROUND);
        g.drawArc(pin, 0.0, 0.5*Math.PI);
        
        g.setColor((5 == step) ? highlightColor : bgCol);
        g.fillPolygon(arrowShape);
        g.setColor(MColor.FOREGROUND);
        g.drawPolygon(arrowShape);
	}
	
    public void setHighlightColor(MColor color)
    {
        highlightColor = color;
    }
    
    public void setFrameDelay(int millis)
    {
        delayMillis = millis;
    }

    public void startSpin()
    {
        step = 0;
        
        redraw();
        animator().start(this, delayMillis);
    }

    public void onFrame(Animation animation)
    {
        step++;
        redraw();
        
        // From step 6 to 9 no part matches step, so the dial shows no highlight while the applet
        // reveals the box.
        if (step == 6)
            boxApplet.onSpinnerHalfway();
        if (step == 9) {
            boxApplet.onSpinnerDone();
            animation.stop();
        }
    }
    
	public Spinner(BoxModelBase boxApplet)
	{
		super(boxApplet);
		setOpaque(false);
        this.boxApplet = boxApplet;

        setBackgroundColor(MColor.PANEL_BACKGROUND);
        
		setCoordinates(-1.0, 15.0, -2.0, 4.0);
		
		arrowShape.addPoint(new Point(3.5, 0.0));
		arrowShape.addPoint(new Point(13.5, 0.0));
		arrowShape.addPoint(new Point(8.5, -1.7));
	}
}
