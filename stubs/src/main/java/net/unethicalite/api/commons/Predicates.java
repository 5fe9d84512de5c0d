/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.commons;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.Nameable;

public class Predicates
{
	/** Matches a thing whose name contains one of the names; a null name matches nothing. */
	public static <T extends Nameable> Predicate<T> nameContains(String... names)
	{
		return thing -> thing.getName() != null
			&& Arrays.stream(names).anyMatch(name -> name != null && thing.getName().contains(name));
	}
}
