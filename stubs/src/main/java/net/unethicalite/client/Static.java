/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.client;

import net.runelite.api.Client;
import net.runelite.client.callback.ClientThread;

/** The one client and its thread, as the launcher and the tests share them. */
public class Static
{
	private static final Client CLIENT = new Client();
	private static final ClientThread CLIENT_THREAD = new ClientThread(CLIENT);

	public static Client getClient()
	{
		return CLIENT;
	}

	public static ClientThread getClientThread()
	{
		return CLIENT_THREAD;
	}
}
