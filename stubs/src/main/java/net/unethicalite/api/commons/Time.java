/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.commons;

import java.util.function.BooleanSupplier;

/** The stand-in world changes at once, so its sleeps return at once. */
public class Time
{
	public static void sleep(long millis)
	{
	}

	public static void sleep(int min, int max)
	{
	}

	public static boolean sleepUntil(BooleanSupplier condition, int timeout)
	{
		return condition.getAsBoolean();
	}
}
