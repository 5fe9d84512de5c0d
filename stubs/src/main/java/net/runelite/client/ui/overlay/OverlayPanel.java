/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class OverlayPanel
{
	/** Paints the panel's children: this stand-in's panels have none. */
	public Dimension render(Graphics2D graphics)
	{
		return new Dimension();
	}

	/** The launcher paints every overlay over the whole canvas, so position and layer change nothing here. */
	public void setPosition(OverlayPosition position)
	{
	}

	public void setLayer(OverlayLayer layer)
	{
	}
}
