/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

public interface Area
{
	boolean contains(WorldPoint point);

	WorldPoint getRandomTile();
}
