/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Predicates;
import net.unethicalite.client.Static;

public class TileObjects
{
	/** The objects within the distance of the point whose name contains one of the names. */
	public static List<TileObject> getSurrounding(WorldPoint point, int distance, String... names)
	{
		return getSurrounding(point, distance, Predicates.nameContains(names));
	}

	/** The objects within the distance of the point that have one of the ids. */
	public static List<TileObject> getSurrounding(WorldPoint point, int distance, int... ids)
	{
		return getSurrounding(point, distance, object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
	}

	private static List<TileObject> getSurrounding(WorldPoint point, int distance, Predicate<TileObject> filter)
	{
		return Static.getClient().getObjects().stream()
			.filter(object -> object.distanceTo(point) <= distance)
			.filter(filter)
			.collect(Collectors.toList());
	}
}
