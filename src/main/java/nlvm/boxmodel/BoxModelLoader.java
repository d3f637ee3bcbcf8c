/*
 * Applies a boxModelConfig XML element to the box model applet. The first showprobability child
 * sets the probability markers, and the first quickdraw child sets quick mode and its draw count.
 * Each sample child adds one value to the boxes, in document order. If the root element is not
 * found, nothing changes. reset clears the boxes through the applet.
 */
package nlvm.boxmodel;

import matti.gui.MApplet;
import matti.xml.XmlAppletLoader;
import matti.xml.XmlElem;
import matti.xml.XmlNode;

public class BoxModelLoader extends XmlAppletLoader
{
    BoxModelApplet boxApplet;
    
    protected void readConfig()
    {
        XmlElem root = findElement("boxModelConfig");
        if (root == null) return;
        
        XmlNode optionNode = root.getChildren("showprobability");
        if (optionNode.hasMore()) {
            XmlElem option = optionNode.next();
            String val = option.getAttribute("on");
            // Only "yes" or "true", in any letter case, turn the option on; any other value turns
            // it off.
            if (val.equalsIgnoreCase("yes") ||
                    val.equalsIgnoreCase("true"))
                boxApplet.setShowProbability(true);
            else boxApplet.setShowProbability(false);
        }
        
        optionNode = root.getChildren("quickdraw");
        if (optionNode.hasMore()) {
            XmlElem option = optionNode.next();
            String val = option.getAttribute("on");
            if (val.equalsIgnoreCase("yes") ||
                    val.equalsIgnoreCase("true"))
                boxApplet.setQuickDraw(true, option.getIntAttribute("count"));
            else boxApplet.setQuickDraw(false, 0);
        }
        
        optionNode = root.getChildren("sample");
        while (optionNode.hasMore()) {
            XmlElem option = optionNode.next();
            boxApplet.addSample(option.getAttribute("value"));
        }
    }
    
    public void reset()
    {
        boxApplet.resetBoxes();
    }
    
    public BoxModelLoader(MApplet boxApplet)
    {
        super(boxApplet);
        
        this.boxApplet = (BoxModelApplet) boxApplet;
    }
    
}
