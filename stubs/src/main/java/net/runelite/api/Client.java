/*
 * Stand-in for the game client (stubs/): not the client itself. It holds one plain in-memory game world,
 * filled by the launcher and the tests, and a client thread on which the game ticks every 600 ms.
 */
package net.runelite.api;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.runelite.api.coords.WorldPoint;

public class Client
{
	private final Map<Skill, int[]> levels = new EnumMap<>(Skill.class);
	private final Map<InventoryID, ItemContainer> containers = new EnumMap<>(InventoryID.class);
	private final List<NPC> npcs = new CopyOnWriteArrayList<>();
	private final List<TileObject> objects = new CopyOnWriteArrayList<>();
	private final List<World> worlds = new CopyOnWriteArrayList<>();
	private final List<Item> shopStock = new CopyOnWriteArrayList<>();
	private final AtomicInteger tickCount = new AtomicInteger();
	private volatile Player localPlayer;
	private volatile World world;
	private volatile GameState gameState;
	private volatile boolean bankOpen;
	private volatile boolean shopOpen;
	private volatile Thread thread;
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r ->
	{
		thread = new Thread(r, "Client");
		thread.setDaemon(true);
		return thread;
	});

	public Client()
	{
		for (InventoryID id : InventoryID.values())
		{
			containers.put(id, new ItemContainer());
		}
		reset();
		executor.scheduleAtFixedRate(tickCount::incrementAndGet, 600, 600, TimeUnit.MILLISECONDS);
	}

	/** Empties the world: a logged-in player at (0, 0, 0) with level 1 skills (10 hitpoints) and nothing around. */
	public void reset()
	{
		for (Skill skill : Skill.values())
		{
			setSkillLevel(skill, skill == Skill.HITPOINTS ? 10 : 1, skill == Skill.HITPOINTS ? 10 : 1);
		}
		containers.values().forEach(container -> container.getItems().clear());
		npcs.clear();
		objects.clear();
		worlds.clear();
		shopStock.clear();
		localPlayer = new Player(new WorldPoint(0, 0, 0));
		world = null;
		gameState = GameState.LOGGED_IN;
		bankOpen = false;
		shopOpen = false;
	}

	public int getRealSkillLevel(Skill skill)
	{
		return levels.get(skill)[0];
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return levels.get(skill)[1];
	}

	public void setSkillLevel(Skill skill, int real, int boosted)
	{
		levels.put(skill, new int[]{real, boosted});
	}

	public List<NPC> getNpcs()
	{
		return npcs;
	}

	public List<TileObject> getObjects()
	{
		return objects;
	}

	public List<World> getWorlds()
	{
		return worlds;
	}

	/** Logs the player into the world; before any hop there is none. */
	public void setWorld(World world)
	{
		this.world = world;
	}

	public List<Item> getShopStock()
	{
		return shopStock;
	}

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	public ItemContainer getItemContainer(InventoryID id)
	{
		return containers.get(id);
	}

	public GameState getGameState()
	{
		return gameState;
	}

	public void setGameState(GameState gameState)
	{
		this.gameState = gameState;
	}

	public int getTickCount()
	{
		return tickCount.get();
	}

	public boolean isBankOpen()
	{
		return bankOpen;
	}

	public void setBankOpen(boolean bankOpen)
	{
		this.bankOpen = bankOpen;
	}

	public boolean isShopOpen()
	{
		return shopOpen;
	}

	public void setShopOpen(boolean shopOpen)
	{
		this.shopOpen = shopOpen;
	}

	public boolean isClientThread()
	{
		return Thread.currentThread() == thread;
	}

	/** Runs the task on the client thread. */
	public void invoke(Runnable task)
	{
		executor.execute(task);
	}
}
