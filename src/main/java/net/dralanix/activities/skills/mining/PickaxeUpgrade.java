package net.dralanix.activities.skills.mining;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.dralanix.api.entities.SkillCheck;
import net.dralanix.api.utils.Debug;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

public class PickaxeUpgrade {

    private static String[] strings;

    static {
        initStrings();
    }

    private static String decryptWithDigestKey(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptWithDesKey(String data, String key) {
        try {
            // DES keys are 8 bytes, so the digest is truncated
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        int length = "".length();
        char[] charArray = key.toCharArray();
        int length2 = "".length();
        char[] charArray2 = data.toCharArray();
        int start = "".length();
        int length3 = charArray2.length;
        int i = "".length();
        // Each character is XORed with the key, repeating the key as needed
        while (i < start + length3 - "".length()) {
            builder.append((char) (charArray2[length] ^ charArray[length2 % charArray.length]));
            length++;
            length2++;
            i++;
        }
        return String.valueOf(builder);
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    // Fills the string table used throughout this class
    private static void initStrings() {
        strings = new String[43];
        strings[0] = decryptWithDigestKey("", "");
        strings[1] = decryptWithDesKey("", "");
        strings[2] = decryptWithDigestKey("", "");
        strings[3] = decryptWithDigestKey("", "");
        strings[4] = xorDecode("", "");
        strings[5] = decryptWithDesKey("", "");
        strings[6] = decryptWithDigestKey("", "");
        strings[7] = decryptWithDigestKey("", "");
        strings[8] = decryptWithDigestKey("", "");
        strings[9] = decryptWithDesKey("", "");
        strings[10] = decryptWithDigestKey("", "");
        strings[11] = decryptWithDigestKey("", "");
        strings[12] = xorDecode("", "");
        strings[13] = decryptWithDesKey("", "");
        strings[14] = decryptWithDesKey("", "");
        strings[15] = decryptWithDesKey("", "");
        strings[16] = xorDecode("", "");
        strings[17] = decryptWithDigestKey("", "");
        strings[18] = decryptWithDesKey("", "");
        strings[19] = decryptWithDesKey("", "");
        strings[20] = decryptWithDesKey("", "");
        strings[21] = decryptWithDesKey("", "");
        strings[22] = decryptWithDesKey("", "");
        strings[23] = decryptWithDigestKey("", "");
        strings[24] = xorDecode("", "");
        strings[25] = decryptWithDigestKey("", "");
        strings[26] = xorDecode("", "");
        strings[27] = xorDecode("", "");
        strings[28] = xorDecode("", "");
        strings[29] = decryptWithDesKey("", "");
        strings[30] = decryptWithDigestKey("", "");
        strings[31] = decryptWithDigestKey("", "");
        strings[32] = decryptWithDigestKey("", "");
        strings[33] = decryptWithDesKey("", "");
        strings[34] = decryptWithDesKey("", "");
        strings[35] = decryptWithDesKey("", "");
        strings[36] = decryptWithDesKey("", "");
        strings[37] = decryptWithDesKey("", "");
        strings[38] = decryptWithDigestKey("", "");
        strings[39] = decryptWithDigestKey("", "");
        strings[40] = decryptWithDigestKey("", "");
        strings[41] = decryptWithDigestKey("", "");
        strings[42] = xorDecode("", "");
    }

    private String findBestPickaxe() {
        String bestPick = null;
        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        String bestWeapon = weapon != null ? weapon.getName() : null;
        String[] pickaxes = new String[]{strings[9], strings[10], strings[11],
                strings[12], strings[13], strings[14], strings[15],
                strings[16], strings[17]};

        int i= pickaxes.length - " ".length();
        while (isNonNegative(i)) {
            String pick = pickaxes[i];
            // Names without a listed requirement count as usable
            boolean meetsRequirements = " ".length() != 0;

            if (pick.equals(strings[18])) {
                meetsRequirements = isAtLeast(SkillCheck.getMiningLevel(), 6) && isAtLeast(SkillCheck.getAttackLevel(), 5);
                Debug.debug(strings[25]);
            } else if (pick.equals(strings[19])) {
                meetsRequirements = isAtLeast(SkillCheck.getMiningLevel(), 11) && isAtLeast(SkillCheck.getAttackLevel(), 10);
                Debug.debug(strings[26]);
            } else if (pick.equals(strings[20])) {
                meetsRequirements = isAtLeast(SkillCheck.getMiningLevel(), 21) && isAtLeast(SkillCheck.getAttackLevel(), 20);
                Debug.debug(strings[27]);
            } else if (pick.equals(strings[21])) {
                meetsRequirements = isAtLeast(SkillCheck.getMiningLevel(), 31) && isAtLeast(SkillCheck.getAttackLevel(), 30);
                Debug.debug(strings[28]);
            } else if (pick.equals(strings[22])) {
                meetsRequirements = isAtLeast(SkillCheck.getMiningLevel(), 41) && isAtLeast(SkillCheck.getAttackLevel(), 40);
                Debug.debug(strings[29]);
            } else if (pick.equals(strings[23])) {
                meetsRequirements = isAtLeast(SkillCheck.getMiningLevel(), 61) && isAtLeast(SkillCheck.getAttackLevel(), 60);
                Debug.debug(strings[30]);
            } else if (pick.equals(strings[24])) {
                meetsRequirements = isAtLeast(SkillCheck.getMiningLevel(), 71) && isAtLeast(SkillCheck.getAttackLevel(), 70);
                Debug.debug(strings[31]);
            }

            if (isNonZero(meetsRequirements ? 1 : 0) && isNonZero(Bank.isOpen() ? 1 : 0) && isZero(Inventory.contains(pick) ? 1 : 0) && isNonZero(Bank.contains(pick) ? 1 : 0)) {
                if (isZero(isNotNull(bestWeapon) ? 1 : 0) || isPositive(i - Arrays.asList(pickaxes).indexOf(bestWeapon))) {
                    bestPick = pick;
                    bestWeapon = pick;
                }
            }

            i--;
        }
        return bestPick;
    }

    private void withdrawAndEquipPickaxe(String bestPick) {
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            if (isZero(Equipment.contains(bestPick) ? 1 : 0) && isNonZero(Bank.contains(bestPick) ? 1 : 0) && isZero(Inventory.contains(bestPick) ? 1 : 0)) {
                Bank.withdraw(bestPick, " ".length(), Bank.WithdrawMode.ITEM);
                Time.sleep(800, 1500);
            }
        }
        if (isNonZero(Inventory.contains(bestPick) ? 1 : 0) && isZero(Equipment.contains(bestPick) ? 1 : 0)) {
            if (isZero(Bank.isOpen() ? 1 : 0)) {
                Item pickaxe = Inventory.getFirst(bestPick);
                if (isNotNull(pickaxe)) {
                    Debug.debug(strings[32]);
                    pickaxe.interact(strings[0xD ^ 0x2C]);
                    Time.sleepUntil(() -> Equipment.contains(bestPick), 3000);
                }
            } else if (isNonZero(Bank.isOpen() ? 1 : 0)) {
                Bank.Inventory.getFirst(bestPick).interact(strings[34]);
                Time.sleepUntil(() -> Equipment.contains(bestPick), 3000);
            }
        }
    }

    private void depositLowerTierPickaxes(String bestPick) {
        String[] pickaxes = new String[]{strings[35], strings[36], strings[37],
                strings[38], strings[39], strings[40], strings[41],
                strings[42]};

        for (String pick : pickaxes) {
            if (isNonZero(Inventory.contains(pick) ? 1 : 0) && isZero(pick.equals(bestPick) ? 1 : 0)) {
                Debug.debug(pick + "");
                Bank.deposit(pick, Inventory.getCount(pick));
                Time.sleep(250, 500);
            }
        }
    }

    public void executePickaxeUpgrade() {
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            String bestPick = this.findBestPickaxe();
            if (isNotNull(bestPick)) {
                Debug.debug(bestPick + "");
                Debug.debug(SkillCheck.getAttackLevel() + "" + SkillCheck.getMiningLevel());
                this.withdrawAndEquipPickaxe(bestPick);
                Time.sleep(222 + 59 - 176 + 395);
                this.depositLowerTierPickaxes(bestPick);
                Time.sleep(131 + 400 - 237 + 206);
                Bank.close();
                Time.sleep(250L);
            }
        }
    }
}
