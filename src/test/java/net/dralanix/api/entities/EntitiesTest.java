/*
 * Tests the combat, bank and walking helpers on a fake client that is reset before each test, so
 * no NPC, object or player location carries over.
 */
package net.dralanix.api.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.dralanix.api.walking.Area;
import net.dralanix.api.walking.Walking;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Bank;
import net.unethicalite.client.Static;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EntitiesTest
{
	private final Client client = Static.getClient();

	@BeforeEach
	void emptyWorld()
	{
		client.reset();
	}

	@Test
	void needsToHealAtAndBelowThePercentage()
	{
		// Hitpoints at 20 of 40 is 50 percent: thresholds of 50 and 60 call for healing and 49
		// does not, so the check includes the threshold itself.
		client.setSkillLevel(Skill.HITPOINTS, 40, 20);
		CombatAPI combat = new CombatAPI();
		assertTrue(combat.needtoHeal(50));
		assertTrue(combat.needtoHeal(60));
		assertFalse(combat.needtoHeal(49));
	}

	@Test
	void distanceToTheNearestNpcOfThatName()
	{
		client.getLocalPlayer().setWorldLocation(new WorldPoint(3200, 3200, 0));
		client.getNpcs().add(new NPC("Cow", new WorldPoint(3210, 3200, 0)));
		client.getNpcs().add(new NPC("Cow", new WorldPoint(3203, 3204, 0)));
		client.getNpcs().add(new NPC("Goblin", new WorldPoint(3200, 3201, 0)));
		client.getNpcs().add(new NPC(null, new WorldPoint(3200, 3200, 0)));
		// The nearer cow is 3 east and 4 north, 5 tiles in a straight line, returned as 5 times
		// 128. The name match ignores case, and the Goblin and the unnamed NPC are skipped. No
		// match gives Double.MAX_VALUE.
		assertEquals(5 * 128, CombatAPI.distance("cow"));
		assertEquals(Double.MAX_VALUE, CombatAPI.distance("Guard"));
	}

	@Test
	void openBankUsesTheNearestBoothInReach()
	{
		client.getObjects().add(new TileObject(10355, "Bank booth", new WorldPoint(3092, 3243, 0)));
		client.getObjects().add(new TileObject(10355, "Bank booth", new WorldPoint(3070, 3243, 0)));
		client.getLocalPlayer().setWorldLocation(new WorldPoint(3085, 3235, 0));
		LocalPlayer.openBank();
		assertTrue(Bank.isOpen());
		// From 3085, 3235 the booth at x 3092 is nearer than the one at 3070, and ending at x 3092
		// shows that booth was used.
		assertEquals(3092, client.getLocalPlayer().getWorldLocation().getX());

		Bank.close();
		// Both booths are more than 30 tiles from 3200, 3200, so openBank finds none and the bank
		// stays shut.
		client.getLocalPlayer().setWorldLocation(new WorldPoint(3200, 3200, 0));
		LocalPlayer.openBank();
		assertFalse(Bank.isOpen());
	}

	@Test
	void automateWalkEndsInsideTheArea()
	{
		Area area = new Area(3210, 3220, 3205, 3215, 0);
		Walking.automateWalk(area.toWorldArea());
		WorldPoint location = client.getLocalPlayer().getWorldLocation();
		assertTrue(location.getX() >= 3205 && location.getX() <= 3210 && location.getY() >= 3215 && location.getY() <= 3220);
	}
}
