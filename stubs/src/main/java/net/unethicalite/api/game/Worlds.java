/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.game;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.World;
import net.unethicalite.client.Static;

public class Worlds
{
	/** A random world that passes the filter, or null when none does. */
	public static World getRandom(Predicate<World> filter)
	{
		List<World> worlds = Static.getClient().getWorlds().stream().filter(filter).collect(Collectors.toList());
		return worlds.isEmpty() ? null : worlds.get(ThreadLocalRandom.current().nextInt(worlds.size()));
	}

	/** Logs the player into the world. */
	public static void hopTo(World world)
	{
		Static.getClient().setWorld(world);
	}
}
