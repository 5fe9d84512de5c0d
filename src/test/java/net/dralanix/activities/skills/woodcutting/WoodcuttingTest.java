/*
 * Runs AxeUpgrade, WoodcuttingBored and the woodcutting plug-ins against the fake client, which is
 * reset before each test, with the player three tiles south of one bank booth and taskStarted set.
 * The bank and equipment fields are the client's own item lists, so tests set up the world by
 * adding to them. DralaNix.scriptStarted is static and is cleared around each test so a failed
 * test cannot leave it raised for the next.
 */
package net.dralanix.activities.skills.woodcutting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.dralanix.api.entities.LocalPlayer;
import net.dralanix.script.DralaNix;
import net.dralanix.tasks.TaskManager;
import net.dralanix.util.locations.woodcutting_rectangularareas;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WoodcuttingTest
{
	private final Client client = Static.getClient();
	private final List<Item> bank = client.getItemContainer(InventoryID.BANK).getItems();
	private final List<Item> equipment = client.getItemContainer(InventoryID.EQUIPMENT).getItems();

	@BeforeEach
	void playerBesideABankBooth()
	{
		client.reset();
		client.getObjects().add(new TileObject(10355, "Bank booth", new WorldPoint(3092, 3243, 0)));
		client.getLocalPlayer().setWorldLocation(new WorldPoint(3092, 3240, 0));
		LocalPlayer.localPlayer = client.getLocalPlayer();
		TaskManager.taskStarted = true;
		DralaNix.scriptStarted = false;
	}

	@AfterEach
	void scriptStopped()
	{
		DralaNix.scriptStarted = false;
	}

	private static Item axe(String name)
	{
		// Every test axe has id 0 and the weapon slot; AxeUpgrade goes by name only.
		return new Item(0, name, 1, EquipmentInventorySlot.WEAPON);
	}

	private void levels(int woodcutting, int attack)
	{
		client.setSkillLevel(Skill.WOODCUTTING, woodcutting, woodcutting);
		client.setSkillLevel(Skill.ATTACK, attack, attack);
	}

	@Test
	void axeUpgradeWieldsTheBestUsableAxeAndBanksTheOld()
	{
		// Woodcutting 25 and attack 20 allow up to Mithril, so Mithril is wielded and the old Iron
		// axe is banked. Rune stays in the bank for lack of level, and Bronze and Steel are left
		// alone as worse.
		levels(25, 20);
		equipment.add(axe("Iron axe"));
		bank.addAll(List.of(axe("Bronze axe"), axe("Steel axe"), axe("Mithril axe"), axe("Rune axe")));
		client.setBankOpen(true);

		new AxeUpgrade().executeAxeUpgrade();
		assertEquals("Mithril axe", Equipment.fromSlot(EquipmentInventorySlot.WEAPON).getName());
		assertTrue(Inventory.isEmpty());
		assertTrue(Bank.contains("Iron axe") && Bank.contains("Rune axe") && !Bank.contains("Mithril axe"));
		assertFalse(Bank.isOpen());
	}

	@Test
	void axeUpgradeChangesNothingWithoutABetterUsableAxe()
	{
		// Adamant ranks below the wielded Rune axe, so the scan never reaches it.
		levels(60, 60);
		equipment.add(axe("Rune axe"));
		bank.add(axe("Adamant axe"));
		client.setBankOpen(true);
		new AxeUpgrade().executeAxeUpgrade();
		assertEquals("Rune axe", Equipment.fromSlot(EquipmentInventorySlot.WEAPON).getName());

		// With no weapon and levels 1 and 1, Steel needs 6 and 5 and Adamant needs 31 and 30, so
		// nothing is usable and the bank stays open.
		levels(1, 1);
		equipment.clear();
		bank.add(axe("Steel axe"));
		new AxeUpgrade().executeAxeUpgrade();
		assertTrue(equipment.isEmpty());
		assertEquals(2, bank.size());
		assertTrue(Bank.isOpen());
	}

	@Test
	void woodcuttingAtTheBankUpgradesTheAxeAndWalksToTheWillows()
	{
		// Attack 10 would allow up to Black, but Steel is the only axe in the bank, so Steel is
		// wielded.
		levels(45, 10);
		bank.add(new Item(1511, "Logs", 10, null));
		bank.add(axe("Steel axe"));
		client.setBankOpen(true);

		new WoodcuttingBored();
		assertTrue(Equipment.contains("Steel axe"));
		assertFalse(Bank.isOpen());
		assertInAWillowArea();
	}

	@Test
	void woodcuttingWithAnAxeOpensTheBankAndWalksToTheWillows()
	{
		levels(31, 1);
		equipment.add(axe("Bronze axe"));
		new WoodcuttingBored();
		assertTrue(Bank.isOpen());
		assertInAWillowArea();
	}

	@Test
	void woodcuttingClosesTheBankOnceTheUpgradesHaveRun()
	{
		levels(45, 10);
		equipment.add(axe("Steel axe"));
		client.setBankOpen(true);

		new WoodcuttingBored();
		assertFalse(Bank.isOpen());
		assertInAWillowArea();
	}

	/**
	 * isInArea with several areas passes when the player stands in any one of the five willow
	 * parts.
	 */
	private void assertInAWillowArea()
	{
		assertTrue(client.getLocalPlayer().getWorldLocation().isInArea(
			woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_I_Area.toWorldArea(),
			woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_II_Area.toWorldArea(),
			woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_III_Area.toWorldArea(),
			woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_IV_Area.toWorldArea(),
			woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_V_Area.toWorldArea()));
	}

	@Test
	void pluginsWaitUntilTheScriptRunsAndThePlayerCanAct()
	{
		// With scriptStarted false, Woodcutting and BaseSkillFile both return -1 without acting.
		// Once the flag is raised, BaseSkillFile returns 0 and opens the bank.
		assertEquals(-1, new Woodcutting().loop());
		assertEquals(-1, new BaseSkillFile().loop());

		DralaNix.scriptStarted = true;
		assertEquals(0, new BaseSkillFile().loop());
		assertTrue(Bank.isOpen());
		DralaNix.scriptStarted = false;

		Player player = client.getLocalPlayer();
		// Woodcutting_Zach returns 100 here even with scriptStarted false, and -1 once the player
		// moves, so its result turns on the player, not on the script flag.
		assertEquals(100, new Woodcutting_Zach().loop());
		player.setMoving(true);
		assertEquals(-1, new Woodcutting_Zach().loop());
	}

	@Test
	void baseSkillFileClosesTheBankAfterTheUpgradesAndGoesChopping()
	{
		DralaNix.scriptStarted = true;
		levels(45, 10);
		equipment.add(axe("Steel axe"));
		client.setBankOpen(true);

		// No tree stands near the bank, so the chopping loop gives up
		assertEquals(-1, new BaseSkillFile().loop());
		assertFalse(Bank.isOpen());
	}

	@Test
	void baseSkillFileChopsInTheFaladorTreesWhereItAlreadyStands()
	{
		DralaNix.scriptStarted = true;
		levels(10, 10);
		equipment.add(axe("Bronze axe"));
		client.getLocalPlayer().setWorldLocation(woodcutting_rectangularareas.Falador_Tree_TreeArea_I_Area.toWorldArea().getRandom());

		// It takes these trees on a roll of 0 in 5; once that comes, it looks for a tree here and finds none
		int result = 0;
		// The cap of 100 tries keeps the test finite if the roll never comes up.
		for (int i = 0; i < 100 && result != -1; i++)
		{
			result = new BaseSkillFile().loop();
		}
		assertEquals(-1, result);
	}
}
