/*
 * Checks three utilities: the image cache, the two global timers and the woodcutting area lookup.
 */
package net.dralanix.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import net.dralanix.util.file_managers.ImageManager;
import net.dralanix.util.locations.woodcutting_polyareas;
import net.dralanix.util.timers.globaltimers;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.Area;
import org.junit.jupiter.api.Test;

class UtilTest
{
	@Test
	void imagesLoadOnceFromTheResourcesThenComeFromTheCache()
	{
		ImageManager images = ImageManager.getInstance();
		BufferedImage image = images.loadImage("test.png");
		// test.png is expected to be the 3-pixel-wide image from the test resources.
		assertEquals(3, image.getWidth());
		// assertSame, not assertEquals: the second load must return the same cached object, not a
		// fresh read.
		assertSame(image, images.loadImage("test.png"));
		// A missing resource is expected to give null rather than throw.
		assertNull(images.loadImage("missing.png"));
	}

	@Test
	void timersRunUntilStopped()
	{
		// Both timers start and stop together, and each one is checked on its own.
		globaltimers.startTimers();
		assertTrue(globaltimers.getTimer1().isRunning() && globaltimers.getTimer2().isRunning());
		globaltimers.stopTimers();
		assertFalse(globaltimers.getTimer1().isRunning() || globaltimers.getTimer2().isRunning());
	}

	@Test
	void anAreaWithNoPointsContainsNothingAndHasNoRandomTile()
	{
		// Both area names read "" from the hidden table, so the second area, the one with no points, is kept
		Area area = woodcutting_polyareas.getArea("");
		assertFalse(area.contains(new WorldPoint(3230, 3203, 0)));
		// With no points there is no tile to pick, so null is expected.
		assertNull(area.getRandomTile());
	}
}
