/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject implements Nameable
{
	private final int id;
	private final String name;
	private final WorldPoint location;

	public TileObject(int id, String name, WorldPoint location)
	{
		this.id = id;
		this.name = name;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public int distanceTo(WorldPoint point)
	{
		return location.distanceTo(point);
	}

	/** "Bank" brings the player to the object and opens the bank; other actions do nothing here. */
	public void interact(String action)
	{
		if ("Bank".equals(action))
		{
			Client client = Static.getClient();
			client.getLocalPlayer().setWorldLocation(location);
			client.setBankOpen(true);
		}
	}
}
