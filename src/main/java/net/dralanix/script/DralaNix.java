/*
 * Adds the overlay and shows the build window on start-up. Every loop tick returns 600 and does
 * nothing else until Start is pressed; after that it stamps the run's start time once, refreshes
 * the shared local player and runs one BuildExecutor step. On shut-down it records the elapsed
 * time only when a run began, then clears the run flag and removes the overlay and the window.
 * shutDown relies on startUp having made the window.
 */
package net.dralanix.script;

import com.google.inject.Binder;

import javax.inject.Inject;

import net.dralanix.account_builds.build_executor.BuildExecutor;
import net.dralanix.api.entities.LocalPlayer;
import net.dralanix.api.game.Game;
import net.dralanix.gui.GUI;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.plugins.LoopedPlugin;

@PluginDescriptor(name = "DralaNix")
public class DralaNix extends LoopedPlugin
{
	public static volatile boolean scriptStarted;
	public static volatile long scriptTimer = -1L;
	public static volatile long elapsedTime;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private DralaNixOverlay overlay;

	private GUI gui;

	@Override
	protected void startUp()
	{
		overlayManager.add(overlay);
		gui = new GUI();
	}

	@Override
	protected int loop()
	{
		if (!GUI.started)
		{
			return 600;
		}
		if (!scriptStarted)
		{
			scriptStarted = true;
			scriptTimer = System.currentTimeMillis();
		}
		LocalPlayer.localPlayer = Players.getLocal();
		new BuildExecutor();
		return 600;
	}

	@Override
	protected void shutDown()
	{
		if (scriptStarted)
		{
			elapsedTime = System.currentTimeMillis() - scriptTimer;
		}
		scriptStarted = false;
		overlayManager.remove(overlay);
		gui.dispose();
	}

	// Fills Game's injected static fields, so that a wait on the client thread can go to its executor
	@Override
	public void configure(Binder binder)
	{
		binder.requestStaticInjection(Game.class);
	}
}
