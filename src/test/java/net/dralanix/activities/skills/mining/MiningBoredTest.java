/*
 * Checks that one MiningBored step, with three copper ores in the inventory and the player three
 * tiles south of a bank booth, opens the bank and deposits all three. The fake client is reset
 * first so no earlier test's items remain, and taskStarted is set so the task counts as already
 * begun.
 */
package net.dralanix.activities.skills.mining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.dralanix.api.entities.LocalPlayer;
import net.dralanix.tasks.TaskManager;
import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;
import org.junit.jupiter.api.Test;

class MiningBoredTest
{
	@Test
	void miningAtAClosedBankOpensItAndDepositsTheOre()
	{
		Client client = Static.getClient();
		client.reset();
		client.getObjects().add(new TileObject(10355, "Bank booth", new WorldPoint(3092, 3243, 0)));
		client.getLocalPlayer().setWorldLocation(new WorldPoint(3092, 3240, 0));
		for (int i = 0; i < 3; i++)
		{
			client.getItemContainer(InventoryID.INVENTORY).getItems().add(new Item(436, "Copper ore", 1, null));
		}
		LocalPlayer.localPlayer = client.getLocalPlayer();
		TaskManager.taskStarted = true;

		new MiningBored();
		assertTrue(Bank.isOpen());
		assertTrue(Inventory.isEmpty());
		assertEquals(3, Bank.getCount("Copper ore"));
	}
}
