/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.client.ui.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The overlays that the launcher paints each frame. */
public class OverlayManager
{
	private final List<OverlayPanel> overlays = new CopyOnWriteArrayList<>();

	public boolean add(OverlayPanel overlay)
	{
		return overlays.add(overlay);
	}

	public boolean remove(OverlayPanel overlay)
	{
		return overlays.remove(overlay);
	}

	public List<OverlayPanel> getOverlays()
	{
		return overlays;
	}
}
