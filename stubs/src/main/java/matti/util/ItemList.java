// Stand-in for the matti library: a list of items.
package matti.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemList extends ArrayList<Object>
{
    public Object itemAt(int i)
    {
        return i < size() ? get(i) : null;
    }

    public void removeItems()
    {
        clear();
    }

    public ItemEnumeration items()
    {
        return new ItemEnumeration(this);
    }

    public ItemEnumeration itemsReversed()
    {
        List<Object> reversed = new ArrayList<>(this);
        Collections.reverse(reversed);
        return new ItemEnumeration(reversed);
    }
}
