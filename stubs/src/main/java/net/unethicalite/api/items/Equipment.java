/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.unethicalite.api.commons.Predicates;
import net.unethicalite.client.Static;

/** What the player wears, an item a slot. */
public class Equipment
{
	static List<Item> items()
	{
		return Static.getClient().getItemContainer(InventoryID.EQUIPMENT).getItems();
	}

	public static boolean contains(String... names)
	{
		return contains(Predicates.nameContains(names));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return items().stream().anyMatch(filter);
	}

	public static Item fromSlot(EquipmentInventorySlot slot)
	{
		return items().stream().filter(item -> item.getSlot() == slot).findFirst().orElse(null);
	}
}
