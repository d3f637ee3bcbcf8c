/*
 * Text box tile that also keeps its text in a field BoxPanel reads directly.
 */
package nlvm.boxmodel;

public class LetterTile extends matti.gui.widget.TextBox
{
    String text;

    public void setText(String s)
    {
		super.setText(s);
		text = s;
    }

    public LetterTile(String s, int x, int y, int w, int h)
    {
		super(s, x, y, w, h);
    }
}
