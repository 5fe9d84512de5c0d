/*
 * Combat helpers over the game client: a hitpoint check against a percentage, the straight-line
 * distance to the nearest NPC with a given name, and eating a named inventory item. The static
 * initialiser first fills the one-entry string table that supplies the eat action. It then takes
 * the client from Static.getClient(), so every method depends on that class setup having run.
 * Small private predicates stand in for plain comparisons inside the public methods.
 */
package net.dralanix.api.entities;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.mixins.Inject;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class CombatAPI {

    private static String[] strings;
    @Inject
    private static Client client;




    static {
        CombatAPI.initStrings();
        client = Static.getClient();
    }
    private static boolean lessOrEqual(int i, int j){
        return i <= j;
    }

    // Decodes an encrypted string constant; returns null on failure
    private static String decrypt(String data, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 0x1F ^ 0x17), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init("  ".length(), secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean needtoHeal(int hpPercentage){
        int realLevel = client.getRealSkillLevel(Skill.HITPOINTS);
        int boostedLevel = client.getBoostedSkillLevel(Skill.HITPOINTS);
        // Gives current hitpoints as a whole-number percentage of the real level, because 0x54 ^
        // 0x30 is 100 and integer division truncates; for example, boosted 45 of real 60 gives 75.
        // A real level of 0 makes this throw ArithmeticException.
        int hitpointsBelow = (boostedLevel*(0x54 ^ 0x30) / realLevel);

        boolean result = "".length() != 0;
        boolean needsHeal;
        // The test is inclusive, so at 75 percent a threshold of 75 asks to heal and a threshold
        // of 74 does not.
        if (lessOrEqual(hitpointsBelow, hpPercentage)) {
            result = " ".length() != 0;
            needsHeal = " ".length() != 0;
            if ("  ".length() == -" ".length()) {
                needsHeal = (-"  ".length() > 0);
            }
        }
        else {
            needsHeal = result;
        }
        result = needsHeal;
        return result;

    }

    private static boolean isNonZero(int i){
        return i != 0;
    }

    public static double calculateDistanceToNPC(final Player player, final String npcName) {
        // The method returns this value unchanged when no loaded NPC has a matching name.
        double minDistance = Double.MAX_VALUE;

        for (final NPC npc : client.getNpcs()) {
            // NPCs without a name are skipped before the case-insensitive name comparison.
            if (isNotNull(npc.getName())) {
                if (isNonZero(npc.getName().equalsIgnoreCase(npcName)?1:0)) {
                    final LocalPoint playerLocation = player.getLocalLocation();
                    final LocalPoint npcLocation = npc.getLocalLocation();
                    final int deltaX = playerLocation.getX() - npcLocation.getX();
                    final int deltaY = playerLocation.getY() - npcLocation.getY();
                    // Gives the Euclidean distance in local scene coordinates; for example,
                    // offsets of 3 and 4 give 5.
                    final double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    // Keeps the smallest distance found among all matching NPCs.
                    if (isNegative(compareDoubles(distance, minDistance))) {
                        minDistance = distance;
                    }
                }
            }
        }

        return minDistance;
    }

    private static void initStrings() {
        (CombatAPI.strings = new String[" ".length()])["".length()] = decrypt("", "");
    }

    public static double distance(final String npcName) {
        // Measures from the client's local player.
        return calculateDistanceToNPC(client.getLocalPlayer(), npcName);
    }

    private static boolean isNotNull(Object object){
        return object != null;
    }

    public void eatFood(String itemName){
        // Does nothing when no item with that name is in the inventory; otherwise it uses only the
        // first match, with the action text from strings[0].
        if (isNonZero(Inventory.contains(itemName)?1:0)){
            Inventory.getFirst(itemName).interact(strings["".length()]);

        }
    }

    /**
     * Returns -1 when a is below b, 0 when they are equal, and 1 otherwise, which includes the
     * case where either value is NaN.
     */
    private static int compareDoubles(double a, double b){
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    private static boolean isNegative(int i){
        return i < 0;
    }

}
