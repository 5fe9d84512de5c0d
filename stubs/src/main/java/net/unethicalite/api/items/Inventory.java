/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.unethicalite.api.commons.Predicates;
import net.unethicalite.client.Static;

/** The player's 28 slots, an item in each. */
public class Inventory
{
	private static final int SLOTS = 28;

	static List<Item> items()
	{
		return Static.getClient().getItemContainer(InventoryID.INVENTORY).getItems();
	}

	public static boolean contains(String... names)
	{
		return contains(Predicates.nameContains(names));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	public static boolean isFull()
	{
		return items().size() >= SLOTS;
	}

	public static boolean isEmpty()
	{
		return items().isEmpty();
	}

	public static Item getFirst(String... names)
	{
		return getFirst(Predicates.nameContains(names));
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return items().stream().filter(filter).findFirst().orElse(null);
	}

	public static int getCount(String name)
	{
		return count(items(), name);
	}

	static int count(List<Item> items, String name)
	{
		return items.stream().filter(Predicates.nameContains(name)).mapToInt(Item::getQuantity).sum();
	}

	/** Moves up to amount of the stack, one a free slot, out of the container that holds it. */
	static void take(List<Item> container, Item stack, int amount)
	{
		int count = Math.min(amount, Math.min(stack.getQuantity(), SLOTS - items().size()));
		for (int i = 0; i < count; i++)
		{
			items().add(new Item(stack.getId(), stack.getName(), 1, stack.getSlot()));
		}
		stack.setQuantity(stack.getQuantity() - count);
		if (stack.getQuantity() <= 0)
		{
			container.remove(stack);
		}
	}
}
