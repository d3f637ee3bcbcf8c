/*
 * Shows up to 36 letter tiles in rows of nine and animates a random draw from them. addLetter
 * fills tiles in order and clearTiles hides them all. startRoll first shows again the tile taken
 * by the previous draw, then hides a randomly chosen shown tile, puts the floating text box over
 * it and schedules onTick. Each tick moves that box a tenth of the ticker path toward the right
 * edge, and when the path is used up the box is hidden and the tile's text goes to the model's
 * selectBox. The field selected ties each draw to revealSelected, which shows that tile again.
 */
package nlvm.boxmodel;

import java.awt.Font;

import matti.util.TimerClient;
import matti.util.RandomUtil;
import matti.gui.MComponent;
import matti.gui.MColor;

public class BoxPanel extends MComponent implements TimerClient
{
    BoxModelBase model;
    private LetterTile tiles[];
    private matti.gui.widget.TextBox current;
	/**
	 * Path the floating box follows: its end is fixed in setupComponent, and its start is reset to
	 * the chosen tile on each roll.
	 */
	private matti.geom.Path ticker;
	private double	progress;
	private int	selected;
	/**
	 * Set by setDelay and used up by the next tick that does not end the slide; that tick
	 * reschedules with the new delay.
	 */
	private boolean	autoPlay = false;
	private int	delay = 40;
	private int	count = 0;
	private int	capacity = 36;
	/**
	 * Stays null unless other code assigns it, and updateFrequencies and clearTiles skip it while
	 * it is null.
	 */
	double	frequencies[] = null;

    public boolean isFull()
    {
		return count == capacity;
    }

    public void addLetter(String s)
    {
		// Once all 36 tiles are used the letter is dropped, though the panel still refreshes.
		if (count < capacity)
		{
			tiles[count].setText(s);
			tiles[count].setColor(model.colorFor(s));
			tiles[count++].setVisible(true);
			updateFrequencies();
		}
		refresh();
    }

	// share of the shown tiles that carry each choice
	private final void updateFrequencies()
	{
		// Tile texts must be decimal choice indices below choiceCount; tiles 0, 1, 1 give the
		// shares 1/3 and 2/3.
		if (frequencies != null)
		{
			for (int i = 0; i < model.choiceCount; i++)
				frequencies[i] = 0;
			for (int i = 0; i < count; i++)
				frequencies[Integer.valueOf(tiles[i].getText()).intValue()]++;
			for (int i = 0; i < model.choiceCount; i++)
				frequencies[i] /= count;
		} 
	}

    public void clearTiles()
    {
		if (frequencies != null)
		{
			for (int i = 0; i < model.choiceCount; i++)
				frequencies[i] = 0;
		}
		count = 0;
		selected = 0;
		for (int i = 0; i < capacity; i++)
			tiles[i].setVisible(false);
		current.setVisible(false);
		refresh();
    }

    public void startRoll()
	{
		// The tile hidden by the last roll comes back before a new one is picked, and an empty box
		// stops the roll here.
		revealSelected();
		if (count == 0)
			return;
		selected = RandomUtil.between(0, count - 1);
		tiles[selected].setVisible(false);
		current.moveTo(tiles[selected]);
		current.setText(tiles[selected].getText());
		current.setColor(model.colorFor(tiles[selected].text));
		current.setVisible(true);
		// Starting the path at the tile's position makes the box slide from where the letter was.
		ticker.setStart(new matti.geom.Point(current.x, current.y));
		progress = 0;
		refresh();
		getTimer().schedule(this, delay);
	}

	public int getCount()
	{
		return count;
	}

    public int sumRandomValues(int n)
	{
		int sum = 0;
		for (int i = 0; i < n; i++)
		{
			int k = RandomUtil.between(0, count - 1);
			sum += Integer.parseInt(tiles[k].text);
		}
		return sum;
	}

    public String getLetter(int n)
    {
		return tiles[n].text;
    }

    public int drawNumber()
	{
		// Storing the index lets a later revealSelected act on this tile.
		selected = RandomUtil.between(0, count - 1);
		return Integer.parseInt(tiles[selected].text);
	}

    public void revealSelected()
    {
		tiles[selected].setVisible(true);
    }

    public void setDelay(int ms)
    {
		autoPlay = true;
		delay = ms;
    }

    protected void setupComponent()
    {
		int w = 20, h = 20, space = 2;
		int x = 5;
		int y = 2 * space;

		for (int i = 0; i < capacity; i++)
		{
			tiles[i] = new LetterTile("", x, y, w, h);
			tiles[i].setVisible(false);
			tiles[i].centerText();
			tiles[i].setTextFont(new matti.gui.MFont("sans serif", Font.PLAIN, 14));
			tiles[i].setOutlined(false);
			// After every ninth tile a new row starts, so tiles 0 to 8 sit at x = 5, 27, ..., 181
			// and tile 9 goes back to x = 5, 22 pixels lower.
			if ((i + 1) % 9 == 0)
			{
				y += space + h;
				x = 5;
			}else
			{
				x += space + w;
			}
			addChild(tiles[i]);
		}
		current = new matti.gui.widget.TextBox("");
		current.bringToFront();
		current.setVisible(false);
		current.setOutlined(false);
		current.setTextFont(new matti.gui.MFont("sans serif", Font.PLAIN, 14));
		addChild(current);
		// The end point is the right edge, vertically centred for a 20-pixel box; a height of 50
		// puts it at y = 15.
		ticker = new matti.geom.Path(new matti.geom.Point(), new matti.geom.Point(width(), height() / 2 - h / 2));
		refresh();
    }

    public BoxPanel(BoxModelBase p)
    {
		super(p);
		setBordered(false);
		model = p;
		setBackground(MColor.PANEL_BACKGROUND);
		setFont(new matti.gui.MFont("TimesRoman", Font.PLAIN, 18));
		// Only the array is made here, while setupComponent creates the tiles that addLetter and
		// clearTiles use.
		tiles = new LetterTile[capacity];
		count = 0;
    }

    public void onTick(matti.util.TimerHandle c)
    {
		// Progress grows by a tenth of the path length per tick, so about ten ticks finish the
		// slide; the model then gets the drawn text and this timer handle stops.
		if (progress >= ticker.length())
		{
			current.setVisible(false);
			refresh();
			model.selectBox(tiles[selected].text);
			c.stop();
		}else
		{
			progress += 0.1 * ticker.length();
			current.setLocation(new matti.geom.Location(ticker.pointAt(progress)));
			refresh();
			// After setDelay, one tick reschedules with the new delay and stops the current
			// handle.
			if (autoPlay)
			{
				getTimer().schedule(this, delay);
				autoPlay = false;
				c.stop();
			}
		}
    }
}
