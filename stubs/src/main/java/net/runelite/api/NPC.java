/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class NPC extends Actor implements Nameable
{
	private final String name;

	public NPC(String name, WorldPoint location)
	{
		super(location);
		this.name = name;
	}

	@Override
	public String getName()
	{
		return name;
	}

	/** "Trade" opens the shop; other actions do nothing here. */
	public void interact(String action)
	{
		if ("Trade".equals(action))
		{
			Static.getClient().setShopOpen(true);
		}
	}
}
