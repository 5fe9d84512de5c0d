/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

/** Walking puts the player on the target tile at once. */
public class Movement
{
	public static void walk(WorldPoint point)
	{
		Players.getLocal().setWorldLocation(point);
	}

	public static void walkTo(int x, int y, int plane)
	{
		walk(new WorldPoint(x, y, plane));
	}
}
