/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.packets;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class DialogPackets
{
	/** Closes the open shop or bank. */
	public static void closeInterface()
	{
		Client client = Static.getClient();
		client.setShopOpen(false);
		client.setBankOpen(false);
	}
}
