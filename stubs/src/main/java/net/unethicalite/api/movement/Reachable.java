/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.movement;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

public class Reachable
{
	/** The stand-in world has no walls: an object on the player's plane can be reached. */
	public static boolean isInteractable(TileObject object)
	{
		return object.getWorldLocation().getPlane() == Players.getLocal().getWorldLocation().getPlane();
	}
}
