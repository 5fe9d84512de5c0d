/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class OverlayPanel
{
	private OverlayPosition position;
	private OverlayLayer layer;

	/** Paints the panel's children: this stand-in's panels have none. */
	public Dimension render(Graphics2D graphics)
	{
		return new Dimension();
	}

	public void setPosition(OverlayPosition position)
	{
		this.position = position;
	}

	public void setLayer(OverlayLayer layer)
	{
		this.layer = layer;
	}
}
