/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.entities;

import java.util.Comparator;

import net.runelite.api.NPC;
import net.unethicalite.api.commons.Predicates;
import net.unethicalite.client.Static;

public class NPCs
{
	/** The NPC nearest the local player whose name contains one of the names, or null. */
	public static NPC getNearest(String... names)
	{
		return Static.getClient().getNpcs().stream()
			.filter(Predicates.<NPC>nameContains(names))
			.min(Comparator.comparingInt(npc -> npc.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation())))
			.orElse(null);
	}
}
