package net.dralanix.activities.skills.woodcutting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.dralanix.api.entities.LocalPlayer;
import net.dralanix.api.entities.SkillCheck;
import net.dralanix.api.utils.Debug;
import net.dralanix.api.walking.Walking;
import net.dralanix.tasks.Task;
import net.dralanix.util.locations.woodcutting_rectangularareas;
import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.mixins.Inject;
import net.unethicalite.api.commons.Predicates;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

public class WoodcuttingBored extends Task {

    private @Inject Client client;
    private static final String[] decodedStrings;

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int decryptPos = 0;
        char[] encodedChars;
        int length = (encodedChars = encoded.toCharArray()).length;

        for(int encryptPos = 0; lessThan(encryptPos, length); ++encryptPos) {
            char encChar = encodedChars[encryptPos];
            decoded.append((char)(encChar ^ keyChars[decryptPos % keyChars.length]));
            ++decryptPos;
        }

        return String.valueOf(decoded);
    }

    private static String decryptDefault(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int onLoop() {
        Debug.debug(decodedStrings[ 0]);
        Player player = Players.getLocal();
        Debug.debug(decodedStrings[ 1]);
        Random rand = new Random();
        int rand_value = rand.nextInt(5);
        Debug.debug(String.valueOf(rand_value));
        Time.sleep(1000, 2500);
        boolean walked = false;
        boolean finished_woodcutting = false;
        boolean done_banking = false;
        boolean need_to_bank = false;
        WorldPoint current_location = Players.getLocal().getWorldLocation();
        if (!Bank.isOpen() && Inventory.isFull() || !Bank.isOpen() && !Inventory.contains(Predicates.nameContains(decodedStrings[ 2])) && !Equipment.contains(Predicates.nameContains(decodedStrings[ 3])) || !Bank.isOpen() && !Inventory.isFull() && !Equipment.contains(Predicates.nameContains(decodedStrings[ 4])) && Inventory.contains(Predicates.nameContains(decodedStrings[ 5])) || !Bank.isOpen() && !Inventory.contains(Predicates.nameContains(decodedStrings[ 6])) && !Equipment.contains(Predicates.nameContains(decodedStrings[ 7]))) {
            Time.sleep(250L);
            walked = false;
            Time.sleep(250L);
            done_banking = true;
            Time.sleep(250L);
            finished_woodcutting = true;
            LocalPlayer.openBank();
        }

        if (Bank.isOpen() && Inventory.contains(Predicates.nameContains(decodedStrings[ 8])) && Equipment.contains(Predicates.nameContains(decodedStrings[ 9]))) {
            Bank.depositInventory();
            Bank.depositEquipment();
            rand.nextInt(5);
            Debug.debug(String.valueOf(rand_value));
        }

        if (Bank.isOpen() && Inventory.contains(Predicates.nameContains(decodedStrings[ 10])) || Bank.isOpen() && Inventory.isFull() || need_to_bank && Bank.isOpen() && !Inventory.isFull() && Inventory.contains(Predicates.nameContains(decodedStrings[ 11])) || Bank.isOpen() && Inventory.isFull() && !Inventory.contains(Predicates.nameContains(decodedStrings[ 12])) && !Equipment.contains(Predicates.nameContains(decodedStrings[ 13])) || Bank.isOpen() && Inventory.isFull() && !Inventory.contains(Predicates.nameContains(decodedStrings[ 14])) && !Equipment.contains(Predicates.nameContains(decodedStrings[ 15]))) {
            Debug.debug(decodedStrings[ 16]);
            Bank.depositInventory();
            rand.nextInt(5);
            Debug.debug(String.valueOf(rand_value));
        }

        if (Bank.isOpen() && (Inventory.contains(Predicates.nameContains(decodedStrings[ 17])) && !Inventory.isFull() || !Inventory.isFull() && Inventory.contains(Predicates.nameContains(decodedStrings[ 18])) && !Equipment.contains(Predicates.nameContains(decodedStrings[ 19])) || Inventory.isFull() && Inventory.contains(Predicates.nameContains(decodedStrings[ 20])) && !Equipment.contains(Predicates.nameContains(decodedStrings[ 21])))) {
            Time.sleep(500L);
            Debug.debug(decodedStrings[ 22]);
            Bank.depositInventory();
            rand.nextInt(5);
            Debug.debug(String.valueOf(rand_value));
            Time.sleep(1500L);
            finished_woodcutting = true;
            done_banking = true;
        }

        if (Bank.isOpen() && Inventory.isEmpty() && !done_banking && !finished_woodcutting) {
            Debug.debug(decodedStrings[ 23]);
            GearUpgrade upgrade = new GearUpgrade();
            upgrade.upgradeGear();
            Time.sleep(250, 1500);
            boolean gear_finished = true;
            Debug.debug(decodedStrings[ 24]);
            AxeUpgrade axeUpgrade = new AxeUpgrade();
            axeUpgrade.executeAxeUpgrade();
            Time.sleep(1500L);
            boolean axe_finished = true;
            Debug.debug(decodedStrings[ 25]);
            Time.sleep(500L);
            if (gear_finished && axe_finished) {
                Bank.close();
                walked = true;
            }

            rand.nextInt(5);
            Debug.debug(String.valueOf(rand_value));
        }

        if (!player.isMoving() && SkillCheck.getWoodcuttingLevel() <= 15 && Equipment.contains(Predicates.nameContains(decodedStrings[ 26])) && !Inventory.isFull() && !player.isInteracting()) {
            if (rand_value == 0) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.Falador_Tree_TreeArea_I_Area.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 27]);
                    Walking.automateWalk(woodcutting_rectangularareas.Falador_Tree_TreeArea_I_Area.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 1) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.Falador_Tree_TreeArea_II_Area.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 28]);
                    Walking.automateWalk(woodcutting_rectangularareas.Falador_Tree_TreeArea_II_Area.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 2) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.Falador_Tree_TreeArea_III_Area.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 29]);
                    Walking.automateWalk(woodcutting_rectangularareas.Falador_Tree_TreeArea_III_Area.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 3) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.Falador_Tree_TreeArea_IV_Area.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 30]);
                    Walking.automateWalk(woodcutting_rectangularareas.Falador_Tree_TreeArea_IV_Area.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 4) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.Falador_Tree_TreeArea_V_Area.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 31]);
                    Walking.automateWalk(woodcutting_rectangularareas.Falador_Tree_TreeArea_V_Area.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }
        }

        if (rand_value == 0 && walked || rand_value == 1 && walked || rand_value == 2 && walked || rand_value == 3 && walked || rand_value == 4 && walked) {
            Debug.debug(decodedStrings[ 32]);
            Time.sleep(1000L);

            while(!Inventory.isFull() && Equipment.contains(Predicates.nameContains(decodedStrings[ 33]))) {
                Time.sleep(1000L);
                TileObject tree = TileObjects
                        .getSurrounding(player.getWorldLocation(), 8, 1276, 1278, 2091, 2092)
                        .stream()
                        .filter(Reachable::isInteractable)
                        .min(Comparator.comparing((treex) -> treex.distanceTo(player.getWorldLocation())))
                        .orElse(null);
                Time.sleep(1000L);
                if (!player.isAnimating() && !player.isInteracting() && !Inventory.isFull() && !player.isMoving() && isNotNull(tree)) {
                    Debug.debug(decodedStrings[ 34]);
                    tree.interact(decodedStrings[ 35]);
                    Time.sleep(600, 1500);
                }

                if (isNull(tree)) {
                    Debug.debug(decodedStrings[ 36]);
                    Time.sleep(150, 500);
                    return -1;
                }
            }
        }

        if (!player.isMoving() && SkillCheck.getWoodcuttingLevel() > 15 && SkillCheck.getWoodcuttingLevel() <= 30 && Equipment.contains(Predicates.nameContains(decodedStrings[ 37])) && !Inventory.isFull() && !player.isInteracting()) {
            if (rand_value == 0) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.Varrock_TreeArea_I.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 38]);
                    Walking.automateWalk(woodcutting_rectangularareas.Varrock_TreeArea_I.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 1) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.Varrock_TreeArea_II.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 39]);
                    Walking.automateWalk(woodcutting_rectangularareas.Varrock_TreeArea_II.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 2) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.Varrock_TreeArea_III.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 40]);
                    Walking.automateWalk(woodcutting_rectangularareas.Varrock_TreeArea_III.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 3) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.Varrock_TreeArea_IV.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 41]);
                    Walking.automateWalk(woodcutting_rectangularareas.Varrock_TreeArea_IV.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 4) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.Varrock_TreeArea_V.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 42]);
                    Walking.automateWalk(woodcutting_rectangularareas.Varrock_TreeArea_V.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }
        }

        if (rand_value == 0 && walked || rand_value == 1 && walked || rand_value == 2 && walked || rand_value == 3 && walked || rand_value == 4 && walked) {
            Debug.debug(decodedStrings[ 43]);
            Time.sleep(1000L);

            while(!Inventory.isFull() && Equipment.contains(Predicates.nameContains(decodedStrings[ 44]))) {
                Time.sleep(1000L);
                TileObject tree = TileObjects.getSurrounding(player.getWorldLocation(), 8, decodedStrings[ 45]).stream().filter(Reachable::isInteractable).min(Comparator.comparing((treex) -> {
                    return treex.distanceTo(player.getWorldLocation());
                })).orElse(null);
                Time.sleep(1000L);
                if (!player.isAnimating() && !player.isInteracting() && !Inventory.isFull() && !player.isMoving() && isNotNull(tree)) {
                    Debug.debug(decodedStrings[ 46]);
                    tree.interact(decodedStrings[ 47]);
                    Time.sleep(600, 1500);
                }

                if (isNull(tree)) {
                    Debug.debug(decodedStrings[ 48]);
                    Time.sleep(150, 500);
                    return -1;
                }
            }
        }

        if (!player.isMoving() && SkillCheck.getWoodcuttingLevel() > 30 && Equipment.contains(Predicates.nameContains(decodedStrings[ 49])) && !Inventory.isFull() && !player.isInteracting()) {
            if (rand_value == 0) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_I_Area.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 50]);
                    Walking.automateWalk(woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_I_Area.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 1) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_II_Area.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 51]);
                    Walking.automateWalk(woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_II_Area.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 2) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_III_Area.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 52]);
                    Walking.automateWalk(woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_III_Area.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 3) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_IV_Area.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 53]);
                    Walking.automateWalk(woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_IV_Area.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }

            if (rand_value == 4) {
                WorldArea[] areas = new WorldArea[]{woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_V_Area.toWorldArea()};
                if (!current_location.isInArea(areas)) {
                    Debug.debug(decodedStrings[ 54]);
                    Walking.automateWalk(woodcutting_rectangularareas.DraynorVillage_Willow_TreeArea_V_Area.toWorldArea());
                    Time.sleep(2000L);
                }
                walked = true;
            }
        }

        if (rand_value == 0 && walked || rand_value == 1 && walked || rand_value == 2 && walked || rand_value == 3 && walked || rand_value == 4 && walked) {
            Debug.debug(decodedStrings[ 55]);
            Time.sleep(1000L);

            while(!Inventory.isFull() && Equipment.contains(Predicates.nameContains(decodedStrings[ 56]))) {
                Time.sleep(1000L);
                TileObject tree = TileObjects.getSurrounding(player.getWorldLocation(), 8, decodedStrings[ 57]).stream().filter(Reachable::isInteractable).min(Comparator.comparing((treex) -> {
                    return treex.distanceTo(player.getWorldLocation());
                })).orElse(null);
                Time.sleep(1000L);
                if (!player.isAnimating() && !player.isInteracting() && !Inventory.isFull() && !player.isMoving() && isNotNull(tree)) {
                    Debug.debug(decodedStrings[ 58]);
                    tree.interact(decodedStrings[ 59]);
                    Time.sleep(600, 1500);
                }

                if (isNull(tree)) {
                    Debug.debug(decodedStrings[ 60]);
                    Time.sleep(150, 500);
                    return -1;
                }
            }
        }

        return 0;
    }

    @Override
    public boolean taskFinished() {
        return false;
    }

    @Override
    public void onStart()
    {
        this.setStarted(true);
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    // Decrypts the string table used by onLoop
    static {
        decodedStrings = new String[61];
        decodedStrings[0] = decryptDes("", "");
        decodedStrings[1] = xorDecode("", "");
        decodedStrings[2] = decryptDes("", "");
        decodedStrings[3] = decryptDes("", "");
        decodedStrings[4] = xorDecode("", "");
        decodedStrings[5] = decryptDes("", "");
        decodedStrings[6] = decryptDefault("", "");
        decodedStrings[7] = decryptDefault("", "");
        decodedStrings[8] = xorDecode("", "");
        decodedStrings[9] = decryptDefault("", "");
        decodedStrings[10] = decryptDes("", "");
        decodedStrings[11] = xorDecode("", "");
        decodedStrings[12] = decryptDes("", "");
        decodedStrings[13] = decryptDes("", "");
        decodedStrings[14] = xorDecode("", "");
        decodedStrings[15] = decryptDes("", "");
        decodedStrings[16] = xorDecode("", "");
        decodedStrings[17] = decryptDes("", "");
        decodedStrings[18] = xorDecode("", "");
        decodedStrings[19] = decryptDefault("", "");
        decodedStrings[20] = decryptDefault("", "");
        decodedStrings[21] = xorDecode("", "");
        decodedStrings[22] = decryptDes("", "");
        decodedStrings[23] = decryptDefault("", "");
        decodedStrings[24] = decryptDefault("", "");
        decodedStrings[25] = xorDecode("", "");
        decodedStrings[26] = decryptDefault("", "");
        decodedStrings[27] = decryptDes("", "");
        decodedStrings[28] = xorDecode("", "");
        decodedStrings[29] = xorDecode("", "");
        decodedStrings[30] = xorDecode("", "");
        decodedStrings[31] = decryptDefault("", "");
        decodedStrings[32] = xorDecode("", "");
        decodedStrings[33] = decryptDes("", "");
        decodedStrings[34] = decryptDefault("", "");
        decodedStrings[35] = xorDecode("", "");
        decodedStrings[36] = xorDecode("", "");
        decodedStrings[37] = decryptDes("", "");
        decodedStrings[38] = xorDecode("", "");
        decodedStrings[39] = decryptDefault("", "");
        decodedStrings[40] = xorDecode("", "");
        decodedStrings[41] = decryptDes("", "");
        decodedStrings[42] = decryptDefault("", "");
        decodedStrings[43] = decryptDes("", "");
        decodedStrings[44] = decryptDes("", "");
        decodedStrings[45] = decryptDefault("", "");
        decodedStrings[46] = decryptDes("", "");
        decodedStrings[47] = decryptDefault("", "");
        decodedStrings[48] = decryptDes("", "");
        decodedStrings[49] = xorDecode("", "");
        decodedStrings[50] = decryptDes("", "");
        decodedStrings[51] = decryptDes("", "");
        decodedStrings[52] = decryptDefault("", "");
        decodedStrings[53] = decryptDes("", "");
        decodedStrings[54] = xorDecode("", "");
        decodedStrings[55] = decryptDes("", "");
        decodedStrings[56] = decryptDes("", "");
        decodedStrings[57] = decryptDefault("", "");
        decodedStrings[58] = decryptDes("", "");
        decodedStrings[59] = decryptDefault("", "");
        decodedStrings[60] = xorDecode("", "");
    }

    private static boolean isNull(Object object) { return object == null; }

    private static boolean isNotNull(Object object) { return object == null ? false : true; }
}
