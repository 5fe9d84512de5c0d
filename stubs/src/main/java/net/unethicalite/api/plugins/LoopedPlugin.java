/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.unethicalite.api.plugins;

import net.runelite.client.plugins.Plugin;

public abstract class LoopedPlugin extends Plugin
{
	/** One pass of the plug-in; the client sleeps the milliseconds it returns before the next. */
	protected abstract int loop();
}
