/*
 * Walks the plug-in through one run: injector set-up, start-up with the build window, a loop that
 * waits before Start, pressing Start on the Swing thread, a loop that starts the run, and
 * shut-down. It then checks that the overlay's time text after stopping comes from elapsedTime
 * rather than the live timer.
 */
package net.dralanix.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import net.dralanix.api.entities.LocalPlayer;
import net.dralanix.api.game.Game;
import net.dralanix.gui.GUI;
import net.runelite.client.Launcher;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;
import org.junit.jupiter.api.Test;

class DralaNixTest
{
	@Test
	void startsOnStartRunsTheBuildAndKeepsTheRunOnShutDown() throws Exception
	{
		Static.getClient().reset();
		OverlayManager overlays = new OverlayManager();
		Injector injector = Launcher.createInjector(overlays);
		DralaNix plugin = Launcher.createPlugin(injector, DralaNix.class);
		// Creating the plug-in through the injector fills Game.executorService, through the static
		// injection that DralaNix.configure asks for.
		assertSame(injector.getInstance(ExecutorService.class), Game.executorService);

		plugin.startUp();
		DralaNixOverlay overlay = (DralaNixOverlay) overlays.getOverlays().get(0);
		// A displayable GUI window is one that has not yet been disposed.
		Window window = Arrays.stream(Window.getWindows()).filter(w -> w instanceof GUI && w.isDisplayable()).findFirst().orElseThrow();
		plugin.loop();
		assertFalse(DralaNix.scriptStarted);

		// invokeAndWait runs the clicks on the Swing event thread and returns after the Start
		// listener has run.
		SwingUtilities.invokeAndWait(() ->
		{
			((JComboBox<?>) find(window, c -> c instanceof JComboBox)).setSelectedItem("BetaTester");
			((JButton) find(window, c -> c instanceof JButton && "Start".equals(((JButton) c).getText()))).doClick();
		});
		assertEquals("BetaTester", GUI.selectedBuild);
		assertFalse(window.isDisplayable());
		plugin.loop();
		assertTrue(DralaNix.scriptStarted);
		assertTrue(System.currentTimeMillis() - DralaNix.scriptTimer < 5000);
		assertSame(Static.getClient().getLocalPlayer(), LocalPlayer.localPlayer);

		// Back-dates the timer by 3,725,500 ms, which is 1 hour, 2 minutes and 5.5 seconds.
		DralaNix.scriptTimer = System.currentTimeMillis() - 3_725_500;
		String running = overlay.timeFormat();
		plugin.shutDown();
		assertFalse(DralaNix.scriptStarted);
		assertTrue(DralaNix.elapsedTime >= 3_725_500);
		assertTrue(overlays.getOverlays().isEmpty());
		// Setting elapsedTime to the back-dated span gives the same text as while running, and 0
		// gives another, so after shut-down timeFormat reads elapsedTime.
		DralaNix.elapsedTime = 3_725_500;
		assertEquals(running, overlay.timeFormat());
		DralaNix.elapsedTime = 0;
		assertNotEquals(running, overlay.timeFormat());
	}

	/**
	 * Depth-first search that checks each component before its children and returns the first
	 * match, or null.
	 */
	private static Component find(Container container, Predicate<Component> filter)
	{
		for (Component component : container.getComponents())
		{
			if (filter.test(component))
			{
				return component;
			}
			if (component instanceof Container)
			{
				Component found = find((Container) component, filter);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}
}
