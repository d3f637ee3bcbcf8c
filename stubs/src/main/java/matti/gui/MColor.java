// Stand-in for the matti library: a colour, with the library's named colours.
package matti.gui;

import java.awt.Color;

public class MColor extends Color
{
    public static final MColor PALETTE_0 = new MColor(230, 80, 80);
    public static final MColor PALETTE_1 = new MColor(80, 140, 230);
    public static final MColor PALETTE_2 = new MColor(110, 200, 110);
    public static final MColor PALETTE_4 = new MColor(180, 110, 220);
    public static final MColor PALETTE_5 = new MColor(90, 210, 210);
    public static final MColor PALETTE_6 = new MColor(240, 150, 190);
    public static final MColor PALETTE_7 = new MColor(170, 120, 70);
    public static final MColor PALETTE_8 = new MColor(190, 190, 60);
    public static final MColor PALETTE_9 = new MColor(90, 90, 190);
    public static final MColor PALETTE_10 = new MColor(255, 210, 120);
    public static final MColor PALETTE_11 = new MColor(160, 235, 160);
    public static final MColor PALETTE_12 = new MColor(200, 60, 140);
    public static final MColor PALETTE_13 = new MColor(150, 150, 150);
    public static final MColor PALETTE_14 = new MColor(60, 150, 120);
    public static final MColor HIGHLIGHT = new MColor(230, 120, 0);
    public static final MColor BACKGROUND = new MColor(255, 255, 255);
    public static final MColor LIGHT_BACKGROUND = new MColor(250, 250, 240);
    public static final MColor LABEL_BACKGROUND = new MColor(235, 238, 245);
    public static final MColor PANEL_BACKGROUND = new MColor(215, 215, 215);
    public static final MColor LOG_BACKGROUND = new MColor(255, 255, 230);
    public static final MColor FOREGROUND = new MColor(0, 0, 0);
    public static final MColor INACTIVE = new MColor(120, 120, 120);
    public static final MColor TILE_COLOR = new MColor(255, 225, 150);

    public MColor(int r, int g, int b)
    {
        super(r, g, b);
    }
}
