/*
 * Tests Game's tick-based waits on a reset fake client. A limited waitUntil returns whether its
 * condition held within the ticks, and the unlimited form throws IllegalStateException when it
 * gives up. tick returns after the tick count moves. A wait begun on the client thread is handed
 * to Game.executorService.
 */
package net.dralanix.api.game;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.unethicalite.client.Static;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameTest
{
	private final Client client = Static.getClient();

	@BeforeEach
	void loggedIn()
	{
		client.reset();
	}

	@Test
	void waitUntilIsMetOrTimesOutAfterItsTicks()
	{
		assertTrue(Game.waitUntil(() -> true, 5));
		long start = Game.ticks();
		assertFalse(Game.waitUntil(() -> false, 2));
		assertTrue(Game.ticks() >= start + 2);
		assertFalse(Game.waiting);
	}

	@Test
	void waitUntilWithoutALimitThrowsWhenItTimesOut()
	{
		client.setGameState(GameState.LOGIN_SCREEN);
		assertThrows(IllegalStateException.class, () -> Game.waitUntil(() -> false));
	}

	@Test
	void tickWaitsForTheNextGameTick()
	{
		long before = Game.ticks();
		Game.tick();
		assertTrue(Game.ticks() > before);
	}

	@Test
	void onTheClientThreadWaitsGoToTheExecutor() throws Exception
	{
		assertTrue(Game.getFromClientThread(client::isClientThread));

		// Giving the test its own single-thread executor lets it wait for the handed-off wait to
		// end.
		Game.executorService = Executors.newSingleThreadExecutor();
		AtomicBoolean ready = new AtomicBoolean();
		CompletableFuture<Boolean> returned = new CompletableFuture<>();
		Static.getClientThread().invoke(() ->
		{
			Game.waitUntil(ready::get);
			returned.complete(true);
		});
		// The client-thread task finishes within 2 seconds while ready is still false and waiting
		// is true, so the wait runs elsewhere. Setting ready then lets the executor finish and
		// waiting drop.
		assertTrue(returned.get(2, TimeUnit.SECONDS));
		assertTrue(Game.waiting);
		ready.set(true);
		Game.executorService.shutdown();
		assertTrue(Game.executorService.awaitTermination(5, TimeUnit.SECONDS));
		assertFalse(Game.waiting);
	}
}
