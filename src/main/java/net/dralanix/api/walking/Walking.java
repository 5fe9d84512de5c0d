package net.dralanix.api.walking;

import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

public class Walking {

    // Walks to random tiles of the area until the player stands in it
    public static void automateWalk(WorldArea area) {
        while (!Players.getLocal().getWorldLocation().isInArea(area)) {
            Movement.walk(area.getRandom());
            Time.sleep(600, 1200);
        }
    }
}
