/*
 * Writes the applet's current state as a boxModelConfig document in the form the loader reads: the
 * probability and quick draw flags as yes or no, the draw count, and one sample element per value
 * in the boxes, in box order.
 */
package nlvm.boxmodel;

import java.util.Enumeration;

import matti.gui.MApplet;
import matti.xml.XmlAppletSaver;

public class BoxModelSaver extends XmlAppletSaver
{
    private BoxModelApplet boxApplet;

    public void write()
    {
        writeLine("<?xml version='1.0'?>");
        writeLine("<boxModelConfig>");
        
        String val = "no";
        if (boxApplet.showProbabilityBox.isChecked())
            val = "yes";
        writeLine("  <showprobability on='" + val + "' />");
        
        val = "no";
        if (boxApplet.quickDrawBox.isChecked())
            val = "yes";
        // The count is written even when quick draw is off, and getDrawCount may rewrite the field
        // when it holds more than the maximum.
        writeLine("  <quickdraw on='" + val + "' count='"
                + boxApplet.getDrawCount() + "' />");

        writeSamples();
        
        writeLine("</boxModelConfig>");
    }

    private final void writeSamples()
    {
        Enumeration samples = boxApplet.getSamples();
        
        while (samples.hasMoreElements()) {
            String sample = (String) samples.nextElement();
            
            writeLine("  <sample value='" + sample + "' />");
        }
    }
    
    public BoxModelSaver(MApplet boxApplet)
    {
        super(boxApplet);
        
        this.boxApplet = (BoxModelApplet) boxApplet;
    }

}
