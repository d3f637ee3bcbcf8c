// Stand-in for the matti library: buttons in rows of equal cells; its listeners hear every button.
package matti.gui.controls;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import matti.gui.MComponent;

public class ButtonGrid extends MComponent
{
    private final List<MButtonListener> gridListeners = new ArrayList<>();
    private int columns = 1;
    private int cellWidth = 20;
    private int cellHeight = 20;

    public ButtonGrid(Container parent)
    {
        super(parent);
    }

    public void setColumnCount(int columns)
    {
        this.columns = columns;
    }

    public void setCellSize(int w, int h)
    {
        cellWidth = w;
        cellHeight = h;
    }

    public void addButton(GridButton button)
    {
        int i = getComponentCount();
        button.setBounds(i % columns * cellWidth, i / columns * cellHeight, cellWidth, cellHeight);
        button.listeners = gridListeners;
        add(button);
    }

    public void addGridListener(MButtonListener listener)
    {
        gridListeners.add(listener);
    }

    public void setButtonsActive(boolean active)
    {
        for (Component button : getComponents())
            button.setEnabled(active);
    }
}
