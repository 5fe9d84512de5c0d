/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ItemContainer
{
	private final List<Item> items = new CopyOnWriteArrayList<>();

	public List<Item> getItems()
	{
		return items;
	}
}
