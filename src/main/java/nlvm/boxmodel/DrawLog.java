/*
 * Keeps drawn values as a list of strings and paints them on one line, each followed by a blank.
 * Entries alternate between two colors, or the last few take a highlight color. appendEntry adds
 * an entry and remeasures the pane so it can grow wider. addEntry only adds, so a batch of adds
 * can end with one appendEntry and a single relayout. The applet reads the values back as numbers
 * for the chart, and reads their count.
 */
package nlvm.boxmodel;

import java.awt.Font;
import java.util.Enumeration;

import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.MFont;
import matti.gui.MGraphics;
import matti.gui.Pane;
import matti.gui.Style;
import matti.util.ItemList;

public class DrawLog extends Pane
{
    ItemList entries = new ItemList();
    int leftPadding = 5;
    int lineY;

    boolean highlightActive = false;
    int highlightCount = 0;
    MColor highlightColor = MColor.FOREGROUND;

    public void appendEntry(String entry)
    {
        entries.add(entry);
        setExtent(measureWidth(), currentHeight());
        refreshLayout();
        redraw();
    }

    public void addEntry(String entry)
    {
        entries.add(entry);
    }

    /**
     * Starts at the left padding and adds each entry's width with its trailing blank, matching how
     * draw advances x.
     */
    public int measureWidth()
    {
        MGraphics canvas = graphics();
        int x = leftPadding;
        Enumeration elements = entries.items();

        while (elements.hasMoreElements()) {
            String entry = (String) elements.nextElement();
            x += canvas.textWidth(entry + " ");
        }
        return x;
    }
    
    /**
     * Empties the entry list when it is non-empty, then remeasures. The highlight is always
     * cleared.
     */
    public void clearEntries()
    {
        highlightActive = false;
        if (entries.itemAt(0) != null) {
            entries.removeItems();
            setExtent(measureWidth(), currentHeight());
            refreshLayout();
        }
        redraw();
    }

    public void draw(MGraphics canvas)
    {
        lineY = canvas.baseline();
        int x = leftPadding;
        int len = entries.size();
        int i = 0;
        Enumeration elements = entries.items();
        
        while (elements.hasMoreElements()) {
            String entry = (String) elements.nextElement();
            entry += ' ';
            // An entry is highlighted only when it is among the last highlightCount entries. With
            // 10 entries and a count of 3, len-i is 3, 2 and 1 for indexes 7 to 9, so only those
            // take highlightColor. All other entries alternate: even indexes are inactive, odd
            // ones foreground.
            if (!highlightActive || len-i > highlightCount) {
                if (i%2 == 0)
                    canvas.setColor(MColor.INACTIVE);
                else
                    canvas.setColor(MColor.FOREGROUND);
            }
            else
                canvas.setColor(highlightColor);
            canvas.drawString(entry, x, lineY);
            x += canvas.textWidth(entry);
            i++;
        }
    }

    public double[] getValues()
    {
        double[] data = new double[entries.size()];
        int i=0;
        Enumeration entryEnum = entries.items();
        
        while (entryEnum.hasMoreElements()) {
            String entry = (String) entryEnum.nextElement();
            // Every entry must parse as a number; a non-numeric entry throws
            // NumberFormatException.
            data[i] = (new Double(entry)).doubleValue();
            i++;
        }
        return data;
    }
    
    public String getText(int count)
    // if count < 0, use all entries.
    // otherwise, use current (last) 'count' entries.
    {
        String sequence = "";
        if (count < 0) {
            Enumeration elements = entries.items();

            while (elements.hasMoreElements())
                sequence = sequence + elements.nextElement();
            return sequence;
        }
        // Get the current 'count' entries.
        Enumeration elements = entries.itemsReversed();

        // Walks backwards and prepends, so the last count entries come out in their original order
        // with no separators. With fewer entries than count, all entries are returned.
        for (int i=0; elements.hasMoreElements() && i<count; i++)
            sequence = elements.nextElement() + sequence;
        return sequence;
    }
    
    public int getCount()
    {
        return entries.size();
    }
    
    public void highlightLast(int count, MColor color)
    {
        highlightActive = true;
        highlightCount = count;
        highlightColor = color;
    }

    public void clearHighlight()
    {
        highlightActive = false;
    }

    public DrawLog(MApplet parent)
    {
        super(parent);

        setStyle(Style.OUTLINED);
        setBackgroundColor(MColor.BACKGROUND);
        setFont(new MFont("sans serif", Font.PLAIN, 18));
        // Starts with the highlight off and the extent measured from the empty list.
        clearEntries();
    }
    
}
