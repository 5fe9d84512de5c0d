/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor
{
	/**
	 * Only the setters change these; the real client reads them from the game.
	 */
	private volatile boolean moving;
	private volatile boolean animating;
	private volatile boolean interacting;

	public Player(WorldPoint location)
	{
		super(location);
	}

	public boolean isMoving()
	{
		return moving;
	}

	public void setMoving(boolean moving)
	{
		this.moving = moving;
	}

	public boolean isAnimating()
	{
		return animating;
	}

	public void setAnimating(boolean animating)
	{
		this.animating = animating;
	}

	public boolean isInteracting()
	{
		return interacting;
	}

	public void setInteracting(boolean interacting)
	{
		this.interacting = interacting;
	}
}
