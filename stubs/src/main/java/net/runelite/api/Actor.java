/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public abstract class Actor
{
	private volatile WorldPoint location;

	protected Actor(WorldPoint location)
	{
		this.location = location;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void setWorldLocation(WorldPoint location)
	{
		this.location = location;
	}

	/** Local coordinates: 128 units a tile, at the tile's centre. */
	public LocalPoint getLocalLocation()
	{
		return new LocalPoint(location.getX() * 128 + 64, location.getY() * 128 + 64);
	}
}
