/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api.widgets;

import java.awt.Rectangle;

public enum WidgetInfo
{
	/** Where the chatbox lies on the 765 x 503 game canvas. */
	CHATBOX(new Rectangle(0, 338, 519, 165));

	private final Rectangle bounds;

	WidgetInfo(Rectangle bounds)
	{
		this.bounds = bounds;
	}

	public Rectangle getBounds()
	{
		return bounds;
	}
}
