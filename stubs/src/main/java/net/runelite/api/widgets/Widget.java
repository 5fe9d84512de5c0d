/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api.widgets;

import java.awt.Rectangle;

public class Widget
{
	private final Rectangle bounds;

	public Widget(Rectangle bounds)
	{
		this.bounds = bounds;
	}

	public Rectangle getBounds()
	{
		return new Rectangle(bounds);
	}
}
