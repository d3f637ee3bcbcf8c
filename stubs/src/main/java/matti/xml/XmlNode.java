// Stand-in for the matti library: goes through a list of XML elements.
package matti.xml;

import java.util.ArrayList;

public class XmlNode extends ArrayList<XmlElem>
{
    private int next;

    public boolean hasMore()
    {
        return next < size();
    }

    public XmlElem next()
    {
        return get(next++);
    }
}
