// Stand-in for the matti library: a font.
package matti.gui;

import java.awt.Font;

public class MFont extends Font
{
    public MFont(String name, int style, int size)
    {
        super(name, style, size);
    }
}
