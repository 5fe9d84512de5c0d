/*
 * Runs the task code through its static fields: each test sets them, constructs a TaskManager or
 * tester build, then checks the static state that results.
 */
package net.dralanix.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.dralanix.account_builds.testing.AlphaTester;
import net.dralanix.account_builds.testing.BetaTester;
import net.dralanix.api.utils.Debug;
import net.dralanix.gui.GUI;
import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Bank;
import net.unethicalite.client.Static;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TaskManagerTest
{
	@BeforeEach
	void worldWithABankBooth()
	{
		Client client = Static.getClient();
		client.reset();
		// The booth is 5 tiles from the player placed below: dx 2, dy 5, and the larger of the two
		// counts.
		client.getObjects().add(new TileObject(10355, "Bank booth", new WorldPoint(3092, 3243, 0)));
		client.getLocalPlayer().setWorldLocation(new WorldPoint(3090, 3238, 0));
		// These statics outlive a test, so they are cleared here, or one test's run would leak
		// into the next.
		TaskManager.taskSelected = false;
		TaskManager.currentTask = null;
		TaskManager.taskStarted = false;
		Task.taskDuration = 0;
	}

	@Test
	void potOfFlourStartsLoopsAndEndsAfterItsDuration()
	{
		TaskManager.taskSelected = true;
		TaskManager.currentTask = "PotOfFlour";
		new TaskManager("PotOfFlour");
		assertTrue(Bank.isOpen());
		assertTrue(TaskManager.taskStarted);
		assertEquals(10000L, Task.taskDuration);
		assertTrue(System.currentTimeMillis() - Task.startTime < 5000);

		// A second call while the task runs is expected to report its duration and keep it
		// started.
		new TaskManager("PotOfFlour");
		assertEquals("10000", Debug.displayMessage);
		assertTrue(TaskManager.taskStarted);

		// Backdating the start by 10001 ms puts elapsed time 1 ms past the 10000 ms duration, so
		// the next call must end the task and clear the selection.
		Task.startTime = System.currentTimeMillis() - 10001;
		new TaskManager("PotOfFlour");
		assertFalse(TaskManager.taskStarted);
		assertFalse(TaskManager.taskSelected);
		assertNull(TaskManager.currentTask);
	}

	@Test
	void anUnknownTaskRunsNothing()
	{
		new TaskManager("NoSuchTask");
		new TaskManager(null);
		assertFalse(Bank.isOpen());
		assertFalse(TaskManager.taskStarted);
	}

	@Test
	void alphaTesterPicksATaskThenRunsIt()
	{
		// With no current task, the first call only picks one, and the bank stays shut.
		new AlphaTester();
		assertTrue(TaskManager.taskSelected);
		assertFalse(Bank.isOpen());

		TaskManager.currentTask = "PotOfFlour";
		new AlphaTester();
		assertTrue(Bank.isOpen());
		assertTrue(TaskManager.taskStarted);
	}

	@Test
	void betaTesterSwitchesTheSelectedBuild()
	{
		// BetaTester is expected to clear the selected build to an empty string.
		GUI.selectedBuild = "BetaTester";
		new BetaTester();
		assertEquals("", GUI.selectedBuild);
	}
}
