/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module
{
	protected void startUp() throws Exception
	{
	}

	protected void shutDown() throws Exception
	{
	}

	@Override
	public void configure(Binder binder)
	{
	}
}
