/*
 * Swaps the wielded axe for the best better axe in the bank that the player's real woodcutting and
 * attack levels allow, then banks any lower axes left in the inventory and closes the bank.
 * findBestAxe picks the index and executeAxeUpgrade acts on it. The bank must already be open.
 * With it shut, or with no better usable axe, nothing happens and the bank is left as it was.
 */
package net.dralanix.activities.skills.woodcutting;

import java.util.Arrays;

import net.dralanix.api.entities.SkillCheck;
import net.dralanix.api.utils.Debug;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

public class AxeUpgrade {

    // From worst to best, with the woodcutting and attack levels each needs
    private static final String[] AXES = {"Bronze axe", "Iron axe", "Steel axe", "Black axe",
            "Mithril axe", "Adamant axe", "Rune axe", "Dragon axe"};
    /**
     * Parallel to AXES: index i of both level tables belongs to AXES[i].
     */
    private static final int[] WOODCUTTING_LEVELS = {1, 1, 6, 11, 21, 31, 41, 61};
    private static final int[] ATTACK_LEVELS = {1, 1, 5, 10, 20, 30, 40, 60};

    // The best usable axe in the bank that beats the wielded one, -1 when there is none
    private int findBestAxe() {
        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        int wielded = weapon != null ? Arrays.asList(AXES).indexOf(weapon.getName()) : -1;
        // Scanning down from the best axe makes the first hit the best one. For example, a wielded
        // Iron axe (index 1) with woodcutting 25 and attack 20 fails Dragon, Rune and Adamant on
        // level and stops at Mithril, index 4.
        for (int i = AXES.length - 1; i > wielded; i--) {
            if (SkillCheck.getWoodcuttingLevel() >= WOODCUTTING_LEVELS[i]
                    && SkillCheck.getAttackLevel() >= ATTACK_LEVELS[i]
                    && Bank.contains(AXES[i])) {
                return i;
            }
        }
        return -1;
    }

    public void executeAxeUpgrade() {
        if (!Bank.isOpen()) {
            return;
        }
        int best = findBestAxe();
        if (best < 0) {
            return;
        }
        String bestAxe = AXES[best];
        Debug.debug("Upgrading axe to: " + bestAxe);
        Bank.withdraw(bestAxe, 1, Bank.WithdrawMode.ITEM);
        Time.sleepUntil(() -> Inventory.contains(bestAxe), 3000);
        Item axe = Bank.Inventory.getFirst(bestAxe);
        if (axe != null) {
            axe.interact("Wield");
            Time.sleepUntil(() -> Equipment.contains(bestAxe), 3000);
        }
        // The axe that wielding replaced ends up in the inventory, so this loop banks it along
        // with any other lower axe.
        for (int i = 0; i < best; i++) {
            if (Inventory.contains(AXES[i])) {
                Bank.deposit(AXES[i], Inventory.getCount(AXES[i]));
                Time.sleep(250, 500);
            }
        }
        Bank.close();
        Time.sleep(250L);
    }
}
