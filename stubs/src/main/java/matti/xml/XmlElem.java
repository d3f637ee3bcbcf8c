// Stand-in for the matti library: an element of an XML document.
package matti.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlElem
{
    private final Element element;

    XmlElem(Element element)
    {
        this.element = element;
    }

    // the child elements of that name, in document order
    public XmlNode getChildren(String name)
    {
        XmlNode children = new XmlNode();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && n.getNodeName().equals(name))
                children.add(new XmlElem((Element) n));
        return children;
    }

    // the attribute's value, or "" where the element has none
    public String getAttribute(String name)
    {
        return element.getAttribute(name);
    }

    // the attribute as a whole number, or 0 where it is missing or no number
    public int getIntAttribute(String name)
    {
        try {
            return Integer.parseInt(getAttribute(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
