// Stand-in for the matti library: goes through the items of a list.
package matti.util;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class ItemEnumeration implements Enumeration<Object>
{
    private final Iterator<Object> items;

    ItemEnumeration(List<Object> items)
    {
        this.items = items.iterator();
    }

    public boolean hasMoreElements()
    {
        return items.hasNext();
    }

    public Object nextElement()
    {
        return items.next();
    }
}
