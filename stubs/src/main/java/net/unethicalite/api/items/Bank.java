/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.items;

import java.util.List;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.unethicalite.api.commons.Predicates;
import net.unethicalite.client.Static;

/** The bank keeps one stack a name; items move only while it is open. */
public class Bank
{
	public enum WithdrawMode
	{
		ITEM
	}

	private static List<Item> items()
	{
		return Static.getClient().getItemContainer(InventoryID.BANK).getItems();
	}

	public static boolean isOpen()
	{
		return Static.getClient().isBankOpen();
	}

	public static void close()
	{
		Static.getClient().setBankOpen(false);
	}

	public static boolean contains(String name)
	{
		return getCount(name) > 0;
	}

	public static int getCount(String name)
	{
		return net.unethicalite.api.items.Inventory.count(items(), name);
	}

	/**
	 * This stub ignores the mode and moves the items at once, one a slot, while the client's Bank
	 * uses the mode to choose a noted or unnoted withdrawal.
	 */
	public static void withdraw(String name, int amount, WithdrawMode mode)
	{
		Item stack = items().stream().filter(Predicates.nameContains(name)).findFirst().orElse(null);
		if (isOpen() && stack != null)
		{
			net.unethicalite.api.items.Inventory.take(items(), stack, amount);
		}
	}

	public static void withdrawAll(String name, WithdrawMode mode)
	{
		withdraw(name, Integer.MAX_VALUE, mode);
	}

	public static void deposit(String name, int amount)
	{
		List<Item> inventory = net.unethicalite.api.items.Inventory.items();
		inventory.stream().filter(Predicates.nameContains(name)).limit(Math.max(amount, 0)).forEach(item -> store(inventory, item));
	}

	public static void depositInventory()
	{
		List<Item> inventory = net.unethicalite.api.items.Inventory.items();
		inventory.forEach(item -> store(inventory, item));
	}

	public static void depositEquipment()
	{
		List<Item> equipment = Equipment.items();
		equipment.forEach(item -> store(equipment, item));
	}

	private static void store(List<Item> container, Item item)
	{
		if (!isOpen())
		{
			return;
		}
		container.remove(item);
		Item stack = items().stream().filter(i -> i.getName().equals(item.getName())).findFirst().orElse(null);
		if (stack == null)
		{
			items().add(item);
		}
		else
		{
			stack.setQuantity(stack.getQuantity() + item.getQuantity());
		}
	}

	/** The bank screen's view of the inventory. */
	public static class Inventory
	{
		public static Item getFirst(String name)
		{
			return net.unethicalite.api.items.Inventory.getFirst(name);
		}

		public static int getCount(String name)
		{
			return net.unethicalite.api.items.Inventory.getCount(name);
		}
	}
}
