/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api;

import java.util.List;

import net.unethicalite.api.items.Equipment;
import net.unethicalite.client.Static;

public class Item implements Nameable
{
	private final int id;
	private final String name;
	private final EquipmentInventorySlot slot;
	private volatile int quantity;

	/** An item; slot is where "Wield" / "Wear" puts it, null when it can't be worn. */
	public Item(int id, String name, int quantity, EquipmentInventorySlot slot)
	{
		this.id = id;
		this.name = name;
		this.quantity = quantity;
		this.slot = slot;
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

	public int getQuantity()
	{
		return quantity;
	}

	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}

	public EquipmentInventorySlot getSlot()
	{
		return slot;
	}

	/** On an inventory item: "Wield" / "Wear" swaps it with what its slot holds, "Drop" removes it. */
	public void interact(String action)
	{
		Client client = Static.getClient();
		List<Item> inventory = client.getItemContainer(InventoryID.INVENTORY).getItems();
		if (!inventory.contains(this))
		{
			return;
		}
		if ("Drop".equals(action))
		{
			inventory.remove(this);
		}
		else if (("Wield".equals(action) || "Wear".equals(action)) && slot != null)
		{
			List<Item> equipment = client.getItemContainer(InventoryID.EQUIPMENT).getItems();
			Item worn = Equipment.fromSlot(slot);
			inventory.remove(this);
			if (worn != null)
			{
				equipment.remove(worn);
				inventory.add(worn);
			}
			equipment.add(this);
		}
	}
}
