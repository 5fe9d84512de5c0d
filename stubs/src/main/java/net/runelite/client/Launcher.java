/*
 * Stand-in for the game client's start (stubs/, see README): it does the client's part and no more. It fills a
 * small default world, creates the plug-ins through Guice, starts them, loops them and paints their overlays.
 */
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.plugins.LoopedPlugin;
import net.unethicalite.client.Static;

public class Launcher
{
	private static final String MAIN_PLUGIN = "net.dralanix.script.DralaNix";
	private static final String PRICE_SOURCE = "dralanix.prices.url";
	private static final int DEFAULT_SLEEP = 200;

	/** The client's own bindings, as its plug-ins get them. */
	public static Injector createInjector(OverlayManager overlayManager)
	{
		ExecutorService executor = Executors.newCachedThreadPool(runnable ->
		{
			Thread thread = new Thread(runnable, "Executor");
			thread.setDaemon(true);
			return thread;
		});
		return Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(Static.getClient());
			binder.bind(ClientThread.class).toInstance(Static.getClientThread());
			binder.bind(OverlayManager.class).toInstance(overlayManager);
			binder.bind(ExecutorService.class).toInstance(executor);
		});
	}

	/** Creates a plug-in as the client does: bound with its own module in a child injector, then its members injected. */
	public static <T extends Plugin> T createPlugin(Injector injector, Class<T> type) throws ReflectiveOperationException
	{
		T plugin = type.getDeclaredConstructor().newInstance();
		injector.createChildInjector(binder -> binder.bind(type).toInstance(plugin), plugin).injectMembers(plugin);
		return plugin;
	}

	/** Starts the main plug-in and each plug-in class named on the command line. */
	public static void main(String[] args) throws Exception
	{
		// The price source is this project's own property; when unset, it points at the local file
		// stubs/latest-prices.json.
		if (System.getProperty(PRICE_SOURCE) == null)
		{
			System.setProperty(PRICE_SOURCE, new File("stubs/latest-prices.json").toURI().toString());
		}
		// The real client gets its world from the game server; here fillWorld builds it in memory
		// before any plug-in is created.
		fillWorld(Static.getClient());
		OverlayManager overlayManager = new OverlayManager();
		Injector injector = createInjector(overlayManager);
		List<Plugin> plugins = new ArrayList<>();
		plugins.add(createPlugin(injector, Class.forName(MAIN_PLUGIN).asSubclass(Plugin.class)));
		for (String name : args)
		{
			plugins.add(createPlugin(injector, Class.forName(name).asSubclass(Plugin.class)));
		}
		showCanvas(overlayManager, plugins);
		for (Plugin plugin : plugins)
		{
			call(plugin, Plugin.class, "startUp");
			if (plugin instanceof LoopedPlugin)
			{
				Thread thread = new Thread(() -> loop(plugin), plugin.getClass().getSimpleName());
				thread.setDaemon(true);
				thread.start();
			}
		}
	}

	private static void loop(Plugin plugin)
	{
		while (true)
		{
			int sleep = DEFAULT_SLEEP;
			try
			{
				sleep = (int) call(plugin, LoopedPlugin.class, "loop");
			}
			catch (InvocationTargetException e)
			{
				e.getCause().printStackTrace();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
			try
			{
				Thread.sleep(sleep > 0 ? sleep : DEFAULT_SLEEP);
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
	}

	private static Object call(Object target, Class<?> owner, String name) throws ReflectiveOperationException
	{
		Method method = owner.getDeclaredMethod(name);
		method.setAccessible(true);
		return method.invoke(target);
	}

	/** The game canvas: the chatbox, and the overlays painted over it each frame; closing it shuts the plug-ins down. */
	private static void showCanvas(OverlayManager overlayManager, List<Plugin> plugins)
	{
		JPanel canvas = new JPanel()
		{
			@Override
			protected void paintComponent(Graphics graphics)
			{
				super.paintComponent(graphics);
				// A flat colour stands in for the chatbox, where the real client draws the game
				// scene and its interface.
				graphics.setColor(new Color(0x5d, 0x54, 0x47));
				((Graphics2D) graphics).fill(WidgetInfo.CHATBOX.getBounds());
				for (OverlayPanel overlay : overlayManager.getOverlays())
				{
					try
					{
						overlay.render((Graphics2D) graphics.create());
					}
					catch (RuntimeException e)
					{
						e.printStackTrace();
					}
				}
			}
		};
		canvas.setBackground(Color.BLACK);
		canvas.setPreferredSize(new Dimension(765, 503));
		JFrame frame = new JFrame("Game client (stand-in)");
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent event)
			{
				for (Plugin plugin : plugins)
				{
					try
					{
						call(plugin, Plugin.class, "shutDown");
					}
					catch (ReflectiveOperationException e)
					{
						e.printStackTrace();
					}
				}
				System.exit(0);
			}
		});
		frame.add(canvas);
		frame.pack();
		frame.setVisible(true);
		// Overlays are repainted on a 50 ms Swing timer, not once per game frame as in the real
		// client.
		new Timer(50, event -> canvas.repaint()).start();
	}

	/** The player beside a bank booth in Draynor Village, trees and a banker nearby, axes in the bank. */
	private static void fillWorld(Client client)
	{
		client.setSkillLevel(Skill.WOODCUTTING, 10, 10);
		client.setSkillLevel(Skill.MINING, 10, 10);
		client.setSkillLevel(Skill.ATTACK, 10, 10);
		client.getLocalPlayer().setWorldLocation(new WorldPoint(3092, 3242, 0));
		client.getObjects().add(new TileObject(10355, "Bank booth", new WorldPoint(3092, 3243, 0)));
		client.getObjects().add(new TileObject(1276, "Tree", new WorldPoint(3086, 3238, 0)));
		client.getObjects().add(new TileObject(1278, "Tree", new WorldPoint(3089, 3236, 0)));
		client.getObjects().add(new TileObject(1276, "Tree", new WorldPoint(3082, 3240, 0)));
		client.getNpcs().add(new NPC("Banker", new WorldPoint(3091, 3244, 0)));
		client.getWorlds().add(new World(true, 900));
		client.getWorlds().add(new World(true, 1900));
		List<Item> bank = client.getItemContainer(InventoryID.BANK).getItems();
		bank.add(new Item(1351, "Bronze axe", 1, EquipmentInventorySlot.WEAPON));
		bank.add(new Item(1349, "Iron axe", 1, EquipmentInventorySlot.WEAPON));
		bank.add(new Item(1353, "Steel axe", 1, EquipmentInventorySlot.WEAPON));
	}
}
