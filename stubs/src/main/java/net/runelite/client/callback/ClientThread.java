/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.client.callback;

import net.runelite.api.Client;

public class ClientThread
{
	private final Client client;

	public ClientThread(Client client)
	{
		this.client = client;
	}

	public void invoke(Runnable runnable)
	{
		client.invoke(runnable);
	}
}
