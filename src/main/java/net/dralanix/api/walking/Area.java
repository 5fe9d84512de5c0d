/*
 * Accepts its corners in any order: for (3210, 3220) and (3205, 3215), toWorldArea gives origin
 * 3205, 3215 and size 6 by 6, because both edges are counted.
 */
package net.dralanix.api.walking;

import net.runelite.api.coords.WorldArea;

// A rectangle of tiles between two corners, both included
public class Area {

    private final int x1;
    private final int y1;
    private final int x2;
    private final int y2;
    private final int plane;

    public Area(int x1, int y1, int x2, int y2, int plane) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.plane = plane;
    }

    public WorldArea toWorldArea() {
        return new WorldArea(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1) + 1, Math.abs(y2 - y1) + 1, plane);
    }
}
