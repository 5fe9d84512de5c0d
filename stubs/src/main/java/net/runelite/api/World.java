/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api;

public class World
{
	private final boolean normal;
	private final int playerCount;

	public World(boolean normal, int playerCount)
	{
		this.normal = normal;
		this.playerCount = playerCount;
	}

	public boolean isNormal()
	{
		return normal;
	}

	public int getPlayerCount()
	{
		return playerCount;
	}
}
