package net.dralanix.activities.money_making.low_value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.dralanix.api.entities.LocalPlayer;
import net.dralanix.api.utils.Debug;
import net.dralanix.tasks.Task;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.World;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.packets.DialogPackets;

public class PotOfFlour extends Task {
    private static String[] decryptedStrings;
    private boolean hopping;
    private static final WorldArea LUMBRIDGE_STORE = new WorldArea(3208, 3243, 7, 8, "".length());
    private World randomWorld;
    private static String task;

    static {
        initStrings();
    }


    @Override
    public void onStart() {

        LocalPlayer.openBank();
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            if (isLessThan(getPots(), 14)) {
                task = decryptedStrings["".length()];
            } else {
                task = decryptedStrings[" ".length()];
            }
            taskDuration = 10000l;
            setStarted(true);
        }
    }

    @Override
    public int onLoop() {
        Debug.debug("" + taskDuration);
        Player localPlayer = Players.getLocal();
        int n = -" ".length();
        switch (task.hashCode()) {
            default: {
                break;
            }
            case -172042505:
            {

                if (isNonZero(task.equals(decryptedStrings["  ".length()]) ? 1 : 0)) {
                    n = "".length();
                }
                break;
            }
            case 1989665557: {

                if (isNonZero(task.equals(decryptedStrings["   ".length()]) ? 1 : 0)) {
                    n = " ".length();
                }
                break;
            }
        }
        switch (n) {
            case 0:
                if (isZero(Bank.isOpen() ? 1 : 0) && isZero(Inventory.contains(decryptedStrings[0x10 ^ 0x14])?1:0)) {
                    LocalPlayer.openBank();
                    break;
                }
                if (isNonZero(Bank.isOpen() ? 1 : 0)) {
                    if (isGreaterThan(getPots(), 13)) {
                        task = decryptedStrings[5];
                    }
                    if (isZero(Inventory.contains(decryptedStrings[6])?1:0)){
                        Bank.withdrawAll(decryptedStrings[7], Bank.WithdrawMode.ITEM);
                    } else {
                        Bank.close();
                    }
                }
                if (isZero(LUMBRIDGE_STORE.contains(localPlayer.getWorldLocation())?1:0)) {
                    WorldPoint tile = LUMBRIDGE_STORE.getRandom();
                    Movement.walk(tile);
                } else if (isNonZero(LUMBRIDGE_STORE.contains(localPlayer.getWorldLocation())?1:0)) {
                    if (isZero(Inventory.isFull() ? 1 : 0)) {
                        if (isNonZero(Shop.isOpen() ? 1 : 0)) {
                            if (isPositive(Shop.getStock(1931))) {
                                Shop.buyFifty(1931);
                            }
                            if (isZero(Shop.getStock(1931))) {
                                DialogPackets.closeInterface();
                                // hop to a normal world with fewer than 1800 players
                                randomWorld = Worlds.getRandom(world -> isNonZero(world.isNormal() ? 1 : 0) && isLessThan(world.getPlayerCount(), 1800));
                                hopping = true;
                                Worlds.hopTo(randomWorld);
                            }
                        } else {
                            NPC npc = NPCs.getNearest(decryptedStrings[8], decryptedStrings[0x79 ^ 0x70]);
                            npc.interact(decryptedStrings[10]);
                        }
                    } else {
                        LocalPlayer.openBank();
                    }
                }
                break;
            case 1:
                Debug.debug(decryptedStrings[11]);
                break;
        }
        return -" ".length();
    }


    private int getPots() {
        Debug.debug("" + Bank.getCount(decryptedStrings[12]) + Bank.Inventory.getCount(decryptedStrings[13]));
        return Bank.getCount(decryptedStrings[14]) + Bank.Inventory.getCount(decryptedStrings[15]);
    }

    @Override
    public boolean taskFinished() {
        return false;
    }

    private static String decryptDes(String encryptedData, String secretKeyString) {
        String decryptedData = null;
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKeyString.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init("  ".length(), key);
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            decryptedData = new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedData;
    }

    private static String decryptBase64Des(String encryptedData, String secretKeyString) {
        String decryptedData = null;
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKeyString.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init("  ".length(), key);
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            decryptedData = new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedData;
    }

    private static String xorDecode(String encryptedData, String key) {
        encryptedData = new String(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedData = new StringBuilder();
        char[] keyArray = key.toCharArray();

        int keyIndex = "".length();
        for (char c : encryptedData.toCharArray()) {
            decryptedData.append((char) (c ^ keyArray[keyIndex % keyArray.length]));
            keyIndex++;
        }

        return String.valueOf(decryptedData);
    }
    private static void initStrings() {
        decryptedStrings = new String[16];
        decryptedStrings["".length()] = xorDecode("", "");
        decryptedStrings[" ".length()] = xorDecode("", "");
        decryptedStrings["  ".length()] = decryptBase64Des("", "");
        decryptedStrings["   ".length()] = decryptBase64Des("", "");
        decryptedStrings[53 ^ 49] = xorDecode("", "");
        decryptedStrings[5] = decryptBase64Des("", "");
        decryptedStrings[6] = decryptDes("", "");
        decryptedStrings[7] = decryptDes("", "");
        decryptedStrings[8] = decryptBase64Des("", "");
        decryptedStrings[9] = decryptDes("", "");
        decryptedStrings[137 ^ 131] = xorDecode("", "");
        decryptedStrings[11] = xorDecode("", "");
        decryptedStrings[12] = decryptDes("", "");
        decryptedStrings[13] = xorDecode("", "");
        decryptedStrings[14] = decryptDes("", "");
        decryptedStrings[15] = decryptDes("", "");
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

}
