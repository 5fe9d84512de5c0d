/*
 * Keeps polygon-shaped areas in a static map under names built at class load; getArea hands them
 * out and gives null for an unknown key. Static initializers run in text order: the names are
 * built, then the map is created, then the areas are put, so moving either static block past the
 * map field would break loading. Each area holds one plane and an AWT Polygon, tests membership
 * with it, and picks random tiles by rejection sampling inside its bounding box.
 */
package net.dralanix.util.locations;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.coords.Area;

public class woodcutting_polyareas {

	private static String[] names;
	static {
		initNames();
	}

	private static final Map<String, Area> areas = new HashMap<>();

	public static Area getArea(String key)
	{
		return areas.get(key);
	}

	private static class CustomPolygonalArea implements Area
	{
		private final int plane;
		private final Polygon polygon;

		public CustomPolygonalArea(int plane, int[][] points)
		{
			this.plane = plane;
			this.polygon = new Polygon();
			for (var arr : points)
			{
				this.polygon.addPoint(arr[0], arr[1]);
			}
		}

		@Override
		public boolean contains(WorldPoint point)
		{
			// Points on another plane, or with plane -1, are never inside. On the right plane,
			// AWT's insideness rule can leave tiles on the polygon's right or bottom edge out.
			if (point.getPlane() != -1 && point.getPlane() == this.plane)
			{
				return this.polygon.contains(point.getX(), point.getY());
			}

			return false;
		}

		@Override
		public WorldPoint getRandomTile()
		{
			Rectangle bounds = polygon.getBounds();
			// A polygon with no points has empty bounds, and returning null here keeps the loop
			// below from running forever.
			if (bounds.isEmpty())
			{
				return null;
			}

			// pick random points in the bounding box until one lies inside the polygon
			int x;
			int y;
			do {
				x = Rand.nextInt(bounds.x, bounds.x + bounds.width);
				y = Rand.nextInt(bounds.y, bounds.y + bounds.height);
			}
			while(!polygon.contains(x, y));

			return new WorldPoint(x, y, this.plane);
		}
	}
	private static void initNames() {
		names = new String["  ".length()];
		names["".length()] = decodeString("", "");
		names[" ".length()] = decodeString("", "");
	}

	// Base64-decodes the input, then XORs it with the repeating key
	private static String decodeString(String encrypted, String key) {
		// The Base64 bytes are read back as UTF-8 text first, so the XOR works on characters, not
		// bytes.
		encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		int keyIndex = "".length();
		for (char c : encrypted.toCharArray()) {
			result.append((char) (c ^ key.toCharArray()[keyIndex % key.toCharArray().length]));
			keyIndex++;
		}
		return String.valueOf(result);

	}

	static {
		areas.put(names["".length()], new CustomPolygonalArea("".length(), new int[][]{ { 3228, 3206 }, { 3228, 3205 }, { 3227, 3205 }, { 3227, 3202 }, { 3228, 3202 }, { 3228, 3201 }, { 3234, 3201 }, { 3234, 3206 }, { 3228, 3206 } }));
		// This area has no points, so it contains no tile and its getRandomTile gives null.
		areas.put(names[" ".length()], new CustomPolygonalArea("".length(), new int[][]{}));
	}
}
