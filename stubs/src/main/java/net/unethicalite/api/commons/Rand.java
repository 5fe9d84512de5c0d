/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.commons;

import java.util.concurrent.ThreadLocalRandom;

public class Rand
{
	/** A number from min (inclusive) to max (exclusive). */
	public static int nextInt(int min, int max)
	{
		return ThreadLocalRandom.current().nextInt(min, max);
	}
}
