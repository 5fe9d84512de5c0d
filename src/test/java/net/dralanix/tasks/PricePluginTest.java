/*
 * Points the price source at a copy of a stub file and runs the Test plug-in. With scriptStarted
 * false its loop returns -1 and fetches nothing; once the flag is raised it returns 50 and fills
 * the prices from the stub. The static updated flag is cleared first so an earlier run cannot stop
 * the fetch.
 */
package net.dralanix.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import net.dralanix.api.entities.LocalPlayer;
import net.dralanix.api.utils.GrandExchangePrices;
import net.dralanix.script.DralaNix;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PricePluginTest
{
	@Test
	void updatesThePricesOnceTheScriptRuns(@TempDir Path folder) throws Exception
	{
		Path source = Files.copy(Paths.get("stubs/latest-prices.json"), folder.resolve("latest.json"));
		System.setProperty(GrandExchangePrices.SOURCE_PROPERTY, source.toUri().toString());
		Static.getClient().reset();
		net.dralanix.tasks.Test plugin = new net.dralanix.tasks.Test();
		net.dralanix.tasks.Test.updated = false;
		GrandExchangePrices.prices.clear();

		DralaNix.scriptStarted = false;
		LocalPlayer.localPlayer = Players.getLocal();
		assertEquals(-1, plugin.loop());
		assertEquals(Map.of(), GrandExchangePrices.prices);

		DralaNix.scriptStarted = true;
		assertEquals(50, plugin.loop());
		assertEquals(Map.of(1931, 5, 1933, 62), GrandExchangePrices.prices);

		// Had a second fetch run, item 1931 would read 7, so the unchanged map shows the loop
		// fetches only once.
		Files.writeString(source, "{\"data\":{\"1931\":{\"high\":7,\"low\":6}}}");
		plugin.loop();
		assertEquals(Map.of(1931, 5, 1933, 62), GrandExchangePrices.prices);
		DralaNix.scriptStarted = false;
	}
}
