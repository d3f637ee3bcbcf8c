// Stand-in for the matti library: a button of a button grid.
package matti.gui.controls;

import matti.gui.MColor;

public class GridButton extends ButtonBase
{
    public GridButton(String label)
    {
        super(label);
    }

    public void setFaceColor(MColor color)
    {
        faceColor = color;
    }

    public void setPressedColor(MColor color)
    {
        pressedColor = color;
    }

    public void setTextColor(MColor color)
    {
        setForeground(color);
    }

    public void setEdgeColor(MColor color)
    {
        edgeColor = color;
    }
}
