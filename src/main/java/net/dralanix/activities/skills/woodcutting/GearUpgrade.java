/*
 * Withdraws a fixed list of twelve named items from the bank and equips each one not already worn.
 * A static initializer fills a shared sixteen-slot name table by decoding stored text, and every
 * item name, log text and action label used later is read from that table. upgradeGear first
 * collects the items the bank holds but the inventory lacks and withdraws one of each with pauses.
 * It then walks the same list again and equips anything held but not worn, using the bank's
 * inventory view when the bank is open. Names caught by the level rule in shouldSkipItem are
 * skipped in both passes.
 */
package net.dralanix.activities.skills.woodcutting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.dralanix.api.entities.SkillCheck;
import net.dralanix.api.utils.Debug;
import net.runelite.api.Item;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

public class GearUpgrade {
    /**
     * Filled once by initStrings when the class loads; slot 0 is the start log text, slots 1 to 12
     * the item names, 13 and 14 the equip actions, and 15 the prefix read by shouldSkipItem.
     */
    private static String[] strings;

    static {
        // Runs at class load, so upgradeGear and shouldSkipItem can index the table before any
        // instance exists.
        initStrings();
    }

    // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the key's digest
    private static String decryptDesString(String encoded, String keyStr) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digest = md.digest(keyStr.getBytes(StandardCharsets.UTF_8));
            // copyOf keeps the first eight digest bytes, the key length DES takes.
            byte[] key = Arrays.copyOf(digest, 8);
            SecretKeySpec keySpec = new SecretKeySpec(key, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] decodedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decodedBytes);

            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure in lookup, key setup, Base64 or padding is printed and becomes null, so
            // a table slot can hold null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True only when every given name is worn; allMatch on an empty array also gives true.
     */
    private boolean areItemsEquipped(String[] items) {
        return Arrays.stream(items)
                .allMatch(item -> Equipment.contains(item));
    }

    // Decrypts a Base64 string, keyed by the full digest of the key
    private static String decryptAesString(String encoded, String keyStr) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] key = md.digest(keyStr.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decodedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decodedBytes);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    // Below woodcutting level 44, items with a certain name prefix are skipped
    private boolean shouldSkipItem(String itemName) {
        // The level test runs first and && short-circuits, so at level 44 or above the prefix is
        // never read; at level 43 a name starting with the prefix is skipped.
        return (isLessThan(SkillCheck.getWoodcuttingLevel(), 44) && isNonZero(itemName.startsWith(strings[15]) ? 1 : 0));
    }

    private static boolean isNonZero(int base) {
        return base != 0;
    }

    private static boolean isZero(int result) {
        return result == 0;
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String xorDecodeString(String encoded, String keyStr) {
        // The XOR below works on the UTF-8 decoded characters, not on the raw decoded bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] key = keyStr.toCharArray();
        // j starts at zero and walks the key cyclically; with a three-character key, the fifth
        // character (j = 4) is XORed with key[1].
        int j = 0x50 ^ 0x50;
        for (char b : encoded.toCharArray()) {
            sb.append((char) (b ^ key[j % key.length]));
            j++;
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        strings = new String[16];
        strings[0] = decryptAesString("", "");
        strings[1] = xorDecodeString("", "");
        strings[2] = decryptAesString("", "");
        strings[3] = decryptDesString("", "");
        strings[4] = decryptAesString("", "");
        strings[5] = xorDecodeString("", "");
        strings[6] = decryptDesString("", "");
        strings[7] = decryptAesString("", "");
        strings[8] = decryptAesString("", "");
        strings[9] = decryptDesString("", "");
        strings[10] = decryptAesString("", "");
        strings[11] = xorDecodeString("", "");
        strings[12] = xorDecodeString("", "");
        strings[13] = xorDecodeString("", "");
        strings[14] = decryptAesString("", "");
        strings[15] = decryptAesString("", "");
    }

    private static boolean isLessThan(int integerValue, int positiveInt) {
        return (integerValue < positiveInt);
    }

    public void upgradeGear() {
        Debug.debug(strings[0xB6 ^ 0xB6]);

        String[] items = {strings[1], strings[2], strings[3],
                strings[4], strings[5], strings[6],
                strings[7], strings[8], strings[9],
                strings[10], strings[11], strings[12]
        };
        List<String> toWithdraw = new ArrayList<>();

        for (String itemName : items) {
            // Skips the name whenever shouldSkipItem returns true.
            if ((0 ^ 0) != (shouldSkipItem(itemName) ? 1 : 0)) {
                continue;
            }

            // Queues only items the bank holds and the inventory lacks, so an item already carried
            // is not withdrawn again.
            if ((0 ^ 0) != (Bank.contains(itemName) ? 1 : 0)
                    && !Inventory.contains(itemName)) {
                toWithdraw.add(itemName);
            }
        }

        // The withdraw block runs only when at least one item was queued.
        if (isZero(toWithdraw.isEmpty() ? 1 : 0)) {
            // Copied before the loop so the closing log can print the whole batch.
            String[] withdrawnArray = toWithdraw.toArray(new String[0x81 ^ 0x81]);
            for (String item : toWithdraw) {
                // Withdraws a quantity of one (0x2A ^ 0x2B) of each queued item.
                Bank.withdraw(item, 0x2A ^ 0x2B, Bank.WithdrawMode.ITEM);
                Debug.debug("" + item);
                // The fixed pause gives each withdrawal time to land before the next request.
                Time.sleep(1500L);
            }
            Debug.debug("" + Arrays.toString(withdrawnArray));
            Time.sleep(1500L);
        }

        for (String name : items) {
            if ((0x66 ^ 0x66) != (shouldSkipItem(name) ? 1 : 0)) {
                continue;
            }

            // Bank closed: equip straight from the inventory
            if ((0xB1 ^ 0xB0) == (Inventory.contains(name) ? 1 : 0)
                    && (0xB9 ^ 0xB9) == (Equipment.contains(name) ? 1 : 0)
                    && !Bank.isOpen()) {

                // The item can leave the inventory between the check and this lookup, hence the
                // null test before interact.
                Item item = Inventory.getFirst(name);
                if (isNotNull(item)) {
                    item.interact(strings[13]);
                    Debug.debug("" + name);
                    // Waits up to three seconds for the item to show in equipment, so equips
                    // happen one at a time.
                    Time.sleepUntil(() -> Equipment.contains(name), 3000);
                }
            }

            // Bank open: equip through the bank's inventory view
            if ((0x5B ^ 0x5A) == (Inventory.contains(name) ? 1 : 0)
                    && (0x56 ^ 0x56) == (Equipment.contains(name) ? 1 : 0)
                    && (0xE9 ^ 0xE9) != (Bank.isOpen() ? 1 : 0)) {

                // With the bank open, the item is reached through the bank's inventory view and
                // equipped with action slot 14 (0x24 ^ 0x2A).
                Item equipment = Bank.Inventory.getFirst(name);
                if (isNotNull(equipment)) {
                    equipment.interact(strings[0x24 ^ 0x2A]);
                    Debug.debug("" + name);
                    // Holds until the item is worn or three seconds pass, as in the bank-closed
                    // branch.
                    Time.sleepUntil(() -> (0x36 ^ 0x37) == (Equipment.contains(name) ? 1 : 0), 3000);
                }
            }
        }
    }
}
