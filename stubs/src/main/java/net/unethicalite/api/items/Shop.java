/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.items;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Shop
{
	public static boolean isOpen()
	{
		return Static.getClient().isShopOpen();
	}

	public static int getStock(int id)
	{
		Item stock = find(id);
		return stock == null ? 0 : stock.getQuantity();
	}

	/** Buys up to fifty of the item, as many as there are in stock and free slots. */
	public static void buyFifty(int id)
	{
		Item stock = find(id);
		if (isOpen() && stock != null)
		{
			Inventory.take(Static.getClient().getShopStock(), stock, 50);
		}
	}

	private static Item find(int id)
	{
		return Static.getClient().getShopStock().stream().filter(item -> item.getId() == id).findFirst().orElse(null);
	}
}
