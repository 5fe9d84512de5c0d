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
import net.dralanix.script.DralaNix;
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
import net.unethicalite.api.plugins.LoopedPlugin;

public class BaseSkillFile extends LoopedPlugin {

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    @Inject
    private Client client;

    private static String[] strings;
    static {
        initStrings();
    }

    @Override
    public int loop() {
        Debug.debug(strings[0]);

        Player player = Players.getLocal();

        if (isNull(player) || isZero(DralaNix.scriptStarted ? 1 : 0)) {

            Debug.debug(strings[1]);

            return -1;
        } else {

            Debug.debug(strings[2]);

        }

        Random random = new Random();

        int ran_number = random.nextInt(5);

        Debug.debug(Integer.toString(ran_number));
        Time.sleep(1000, 2500);

        boolean WalkedToTrees = false;

        boolean BankLoaded = false;

        boolean DoneBanking = false;

        boolean CheckedTreeRespawn = false;

        WorldPoint CurrentWorldPoint = Players.getLocal().getWorldLocation();

        if ((isZero(Bank.isOpen() ? 1 : 0) && !isZero(Inventory.isFull() ? 1 : 0))

                || (isZero(Bank.isOpen() ? 1 : 0)

                && isZero(Inventory.contains(Predicates.nameContains(strings[3])) ? 1 : 0)

                && !isNonZero(Equipment.contains(Predicates.nameContains(strings[4])) ? 1 : 0))

                ||

                (isZero(Bank.isOpen() ? 1 : 0)

                        && isZero(Inventory.isFull() ? 1 : 0)

                        && isZero(Equipment.contains(Predicates.nameContains(strings[5])) ? 1 : 0)

                        && !isZero(Inventory.contains(Predicates.nameContains(strings[6])) ? 1 : 0))

                ||

                (isZero(Bank.isOpen() ? 1 : 0)

                        && isZero(Inventory.contains(Predicates.nameContains(strings[7])) ? 1 : 0)

                        && isZero(Equipment.contains(Predicates.nameContains(strings[8])) ? 1 : 0))) {
            Time.sleep(250);
            WalkedToTrees = false;
            Time.sleep(250);
            DoneBanking = true;
            Time.sleep(250);
            BankLoaded = true;
            LocalPlayer.openBank();
        }

        if ((isNonZero(Bank.isOpen() ? 1 : 0)

                && isNonZero(Inventory.contains(Predicates.nameContains(strings[9])) ? 1 : 0)

                && isNonZero(Equipment.contains(Predicates.nameContains(strings[10])) ? 1 : 0))) {

            Bank.depositInventory();
            Bank.depositEquipment();
            random.nextInt(5);

            Debug.debug(Integer.toString(ran_number));
        }

        if (((isNonZero(Bank.isOpen() ? 1 : 0)

                && !isZero(Inventory.contains(Predicates.nameContains(strings[11])) ? 1 : 0)

        )) || ((isNonZero(Bank.isOpen() ? 1 : 0)

                && !isZero(Inventory.isFull() ? 1 : 0)

        )) || ((isNonZero(CheckedTreeRespawn ? 1 : 0)
                && isNonZero(Bank.isOpen() ? 1 : 0)

                && isZero(Inventory.isFull() ? 1 : 0)

                && !isZero(Inventory.contains(Predicates.nameContains(strings[12])) ? 1 : 0)

        )) || ((isNonZero(Bank.isOpen() ? 1 : 0)

                && isNonZero(Inventory.isFull() ? 1 : 0)

                && isZero(Inventory.contains(Predicates.nameContains(strings[13])) ? 1 : 0)

                && !isNonZero(Equipment.contains(Predicates.nameContains(strings[14])) ? 1 : 0)

        )) || ((isNonZero(Bank.isOpen() ? 1 : 0)

                && isNonZero(Inventory.isFull() ? 1 : 0)

                && isZero(Inventory.contains(Predicates.nameContains(strings[15])) ? 1 : 0)

                && isZero(Equipment.contains(Predicates.nameContains(strings[16])) ? 1 : 0)

        ))) {

            Debug.debug(strings[17]);
            Bank.depositInventory();
            random.nextInt(5);

            Debug.debug(Integer.toString(ran_number));
        }

        if ((isNonZero(Bank.isOpen() ? 1 : 0)

                && ((isNonZero(Inventory.contains(Predicates.nameContains(strings[18])) ? 1 : 0)

                && !isNonZero(Inventory.isFull() ? 1 : 0))

                || (isZero(Inventory.isFull() ? 1 : 0)

                && isNonZero(Inventory.contains(Predicates.nameContains(strings[19])) ? 1 : 0)

                && !isNonZero(Equipment.contains(Predicates.nameContains(strings[20])) ? 1 : 0))

                || (isNonZero(Inventory.isFull() ? 1 : 0)

                && isNonZero(Inventory.contains(Predicates.nameContains(strings[21])) ? 1 : 0)

                && isZero(Equipment.contains(Predicates.nameContains(strings[22])) ? 1 : 0)))))

        {

            Time.sleep(500);

            Debug.debug(strings[23]);
            Bank.depositInventory();

            random.nextInt(5);

            Debug.debug(Integer.toString(ran_number));

            Time.sleep(1500);
            BankLoaded = true;
            DoneBanking = true;
        }

        if ((isNonZero(Bank.isOpen() ? 1 : 0)

                && isNonZero(Inventory.isEmpty() ? 1 : 0)

                && (isZero(DoneBanking ? 1 : 0)

                && isZero(BankLoaded ? 1 : 0))))

        {

            Debug.debug(strings[24]);
            GearUpgrade gearUpgrade = new GearUpgrade();
            gearUpgrade.upgradeGear();
            Time.sleep(250, 1500);
            DoneBanking = true;

            Debug.debug(strings[25]);

            AxeUpgrade axeUpgrade = new AxeUpgrade();
            axeUpgrade.executeAxeUpgrade();

            Time.sleep(1500);
            BankLoaded = true;

            Debug.debug(strings[26]);

            Time.sleep(500);

            if ((isNonZero(DoneBanking ? 1 : 0)

                    && isNonZero(BankLoaded ? 1 : 0))) {
                Bank.close();
                WalkedToTrees = true;

            }

            random.nextInt(5);

            Debug.debug(Integer.toString(ran_number));
        }

        if ((isZero(player.isMoving() ? 1 : 0)

                && isLessOrEqual(SkillCheck.getWoodcuttingLevel(), 15)

                && isNonZero(Equipment.contains(Predicates.nameContains(strings[27])) ? 1 : 0)

                && isZero(Inventory.isFull() ? 1 : 0))

                && (isZero(player.isInteracting() ? 1 : 0))

                && isZero(ran_number)) {

            if (isZero(CurrentWorldPoint.isInArea(new WorldArea[]{woodcutting_rectangularareas.Falador_Tree_TreeArea_I_Area.toWorldArea()}) ? 1 : 0)) {

                Debug.debug(strings[28]);
                Walking.automateWalk(woodcutting_rectangularareas.Falador_Tree_TreeArea_I_Area.toWorldArea());
                Time.sleep(2000);

            }
            WalkedToTrees = true;

        }


        if ((isZero(ran_number) && !isZero(WalkedToTrees ? 1 : 0))

                || (isEqual(ran_number, 1) && !isZero(WalkedToTrees ? 1 : 0))

                || (isEqual(ran_number, 2) && !isZero(WalkedToTrees ? 1 : 0))

                || (isEqual(ran_number, 3) && !isZero(WalkedToTrees ? 1 : 0))

                || (isEqual(ran_number, 4) && isNonZero(WalkedToTrees ? 1 : 0))) {

            Debug.debug(strings[29]);
            Time.sleep(1000);

            while (isZero(Inventory.isFull() ? 1 : 0)

                    && isNonZero(Equipment.contains(Predicates.nameContains(strings[30])) ? 1 : 0)) {

                Time.sleep(1000);

                WorldPoint worldPoint = player.getWorldLocation();

                // Object ids searched for within 8 tiles of the player
                final int[] treeIds = new int[]{1276, 1278, 2091, 2092};

                TileObject tree = TileObjects.getSurrounding(worldPoint, 8, treeIds).stream()
                        .filter(Reachable::isInteractable)
                        .min(Comparator.comparing(tile -> tile.distanceTo(player.getWorldLocation())))
                        .orElse(null);

                Time.sleep(1000);

                if ((isZero(player.isAnimating() ? 1 : 0)

                        && isZero(player.isInteracting() ? 1 : 0)

                        && isZero(Inventory.isFull() ? 1 : 0)

                        && isZero(player.isMoving() ? 1 : 0))

                        && isNotNull(tree)) {

                    Debug.debug(strings[31]);
                    tree.interact(strings[32]);
                    Time.sleep(600, 1500);
                }

                if (isNull(tree)) {

                    Debug.debug(strings[33]);
                    Time.sleep(150, 500);
                    return -1;

                }
            }
        }


        return 0;
    }

    // Decodes the encoded message table once when the class loads
    private static void initStrings() {
        strings = new String[34];
        strings[0] = xorDecode("", "");
        strings[1] = decryptCipher("", "");
        strings[2] = xorDecode("", "");
        strings[3] = xorDecode("", "");
        strings[4] = xorDecode("", "");
        strings[5] = decryptCipher("", "");
        strings[6] = decryptCipher("", "");
        strings[7] = xorDecode("", "");
        strings[8] = decryptDes("", "");
        strings[9] = decryptDes("", "");
        strings[10] = xorDecode("", "");
        strings[11] = decryptCipher("", "");
        strings[12] = decryptCipher("", "");
        strings[13] = decryptDes("", "");
        strings[14] = decryptCipher("", "");
        strings[15] = xorDecode("", "");
        strings[16] = xorDecode("", "");
        strings[17] = decryptCipher("", "");
        strings[18] = decryptCipher("", "");
        strings[19] = xorDecode("", "");
        strings[20] = xorDecode("", "");
        strings[21] = xorDecode("", "");
        strings[22] = xorDecode("", "");
        strings[23] = decryptDes("", "");
        strings[24] = xorDecode("", "");
        strings[25] = decryptCipher("", "");
        strings[26] = decryptDes("", "");
        strings[27] = xorDecode("", "");
        strings[28] = xorDecode("", "");
        strings[29] = xorDecode("", "");
        strings[30] = xorDecode("", "");
        strings[31] = xorDecode("", "");
        strings[32] = decryptCipher("", "");
        strings[33] = decryptDes("", "");
    }

    private static String decryptDes(String encodedString, String key) {

        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest((key).getBytes(StandardCharsets.UTF_8)), 8), "DES");

            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptCipher(String encodedString, String key) {

        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest((key).getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");

            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String xorDecode(String input, String key) {
        String decodedString = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decoded = new StringBuilder();

        int keyIndex = 0;

        for (char content : decodedString.toCharArray()) {

            char decryption = (char) (content ^ key.toCharArray()[keyIndex % key.toCharArray().length]);

            decoded.append(decryption);

            keyIndex++;
        }

        return String.valueOf(decoded);
    }
}
