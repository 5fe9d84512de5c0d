/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api;

public enum InventoryID
{
	INVENTORY(93), EQUIPMENT(94), BANK(95);

	private final int id;

	InventoryID(int id)
	{
		this.id = id;
	}

	public static InventoryID getValue(int value)
	{
		for (InventoryID inventoryID : values())
		{
			if (inventoryID.id == value)
			{
				return inventoryID;
			}
		}
		return null;
	}
}
