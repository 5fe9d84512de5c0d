/*
 * Opens the bank through the nearest bank booth within 30 tiles of the player, waiting up to 5
 * seconds for it. Also tells whether the player is free to act: present, still, not animating and
 * not interacting. Both methods read Players.getLocal() themselves rather than the localPlayer
 * field.
 */
package net.dralanix.api.entities;

import java.util.Comparator;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;

public class LocalPlayer {

    // Refreshed by the main plug-in each loop
    public static Player localPlayer;

    public static void openBank() {
        if (Bank.isOpen()) {
            return;
        }
        WorldPoint location = Players.getLocal().getWorldLocation();
        TileObject booth = TileObjects.getSurrounding(location, 30, "Bank booth")
                .stream()
                .min(Comparator.comparing(object -> object.distanceTo(location)))
                .orElse(null);
        // With no booth in range the call returns with the bank still shut.
        if (booth != null) {
            booth.interact("Bank");
            Time.sleepUntil(Bank::isOpen, 5000);
        }
    }

    public static boolean localCanInteract() {
        Player player = Players.getLocal();
        return player != null && !player.isMoving() && !player.isAnimating() && !player.isInteracting();
    }
}
