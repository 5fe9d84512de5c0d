package net.dralanix.activities.skills.mining;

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
import net.dralanix.util.locations.mining_rectangularareas;
import net.runelite.api.Client;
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

public class MiningBored extends Task {

    @Inject
    private Client client;
    private static String[] decodedStrings;



    @Override
    public boolean taskFinished() {
        return false;
    }

    @Override
    public void onStart()
    {
        setStarted(true);
    }

    @Override
    public int onLoop() {
        Debug.debug(decodedStrings[0]);
        Debug.debug(decodedStrings[1]);

        // Create a Random object
        Random random = new Random();

        // Generate a random integer between 0 (inclusive) and 5 (exclusive)
        int randomNumber = random.nextInt(5);

        Debug.debug(String.valueOf(randomNumber));

        Time.sleep(1000, 2500);

        int walked = 0;
        int objectRowsSearched = 0;
        int banked = 0;

        WorldPoint pointLocation = Players.getLocal().getWorldLocation();

        // Bank Function
        if ((!(Bank.isOpen()) && Inventory.isFull()) || (!(Bank.isOpen()) && !(Inventory.contains(Predicates.nameContains(decodedStrings[2]))) && !(Equipment.contains(Predicates.nameContains(decodedStrings[3])))) || (!(Bank.isOpen()) && !(Inventory.isFull()) && !(Equipment.contains(Predicates.nameContains(decodedStrings[4]))) && Inventory.contains(Predicates.nameContains(decodedStrings[5]))) || (!(Bank.isOpen()) && !(Inventory.contains(Predicates.nameContains(decodedStrings[6]))) && !(Equipment.contains(Predicates.nameContains(decodedStrings[7])))))
        {
            Time.sleep(250);
            walked = 0;
            Time.sleep(250);
            banked = 1;
            LocalPlayer.openBank();
        }
        if ((Bank.isOpen() && (Inventory.contains(Predicates.nameContains(decodedStrings[8]))) && (Equipment.contains(Predicates.nameContains(decodedStrings[9])))))
        {
            Bank.depositInventory();
            Bank.depositEquipment();
            random.nextInt(5);
            Debug.debug(String.valueOf(randomNumber));
        }
        if ((Bank.isOpen() && Inventory.contains(Predicates.nameContains(decodedStrings[10]))) || (Bank.isOpen() && Inventory.isFull()) || (objectRowsSearched != 0 && Bank.isOpen() && !(Inventory.isFull()) && Inventory.contains(Predicates.nameContains(decodedStrings[11]))) || (Bank.isOpen() && Inventory.isFull() && !(Inventory.contains(Predicates.nameContains(decodedStrings[12]))) && !(Equipment.contains(Predicates.nameContains(decodedStrings[13])))) || (Bank.isOpen() && Inventory.isFull() && !(Inventory.contains(Predicates.nameContains(decodedStrings[14]))) && !(Equipment.contains(Predicates.nameContains(decodedStrings[15])))))
        {
            Debug.debug(decodedStrings[16]);
            Bank.depositInventory();
            random.nextInt(5);
            Debug.debug(String.valueOf(randomNumber));

        }
        if (Bank.isOpen() && ((Inventory.contains(Predicates.nameContains(decodedStrings[17])) && !(Inventory.isFull())) || (!(Inventory.isFull()) && Inventory.contains(Predicates.nameContains(decodedStrings[18])) && !(Equipment.contains(Predicates.nameContains(decodedStrings[19])))) || (Inventory.isFull() && Inventory.contains(Predicates.nameContains(decodedStrings[20])) && !(Equipment.contains(Predicates.nameContains(decodedStrings[21]))))))
        {
            Time.sleep(500);
            Debug.debug(decodedStrings[22]);
            Bank.depositInventory();
            random.nextInt(5);
            Debug.debug(String.valueOf(randomNumber));
            Time.sleep(1500);
            banked = 1;
        }
        if ((Bank.isOpen() && Inventory.isEmpty()) && banked == 0)
        {
            PickaxeUpgrade upgradePickaxe = new PickaxeUpgrade();
            upgradePickaxe.executePickaxeUpgrade();
            Time.sleep(1500);
            int bankWasOpen = 1;
            Debug.debug(decodedStrings[23]);
            Time.sleep(500);
            if (bankWasOpen != 0)
            {
                Bank.close();
                walked = 1;
            }
            random.nextInt(5);
            Debug.debug(String.valueOf(randomNumber));
        }
        if ((!(LocalPlayer.localPlayer.isMoving())) && (SkillCheck.getMiningLevel() > 1) && ((Equipment.contains(Predicates.nameContains(decodedStrings[24]))) && (!(Inventory.isFull()))) && (!(LocalPlayer.localPlayer.isInteracting())))
        {
            if (randomNumber == 0)
            {
                WorldArea[] DraynorVillageMiningAreaI = {mining_rectangularareas.DraynorVillage_MiningArea_I.toWorldArea()};
                if (!(pointLocation.isInArea(DraynorVillageMiningAreaI)))
                {
                    Debug.debug(decodedStrings[25]);
                    Walking.automateWalk(mining_rectangularareas.DraynorVillage_MiningArea_I.toWorldArea());
                    Time.sleep(2000);
                }
                walked = 1;
            }
            if (randomNumber == 1)
            {
                WorldArea[] DraynorVillageMiningAreaII = {mining_rectangularareas.DraynorVillage_MiningArea_II.toWorldArea()};
                if (!(pointLocation.isInArea(DraynorVillageMiningAreaII)))
                {
                    Debug.debug(decodedStrings[26]);
                    Walking.automateWalk(mining_rectangularareas.DraynorVillage_MiningArea_II.toWorldArea());
                    Time.sleep(2000);
                }
                walked = 1;
            }
            if (randomNumber == 2)
            {
                WorldArea[] DraynorVillageMiningAreaIII = {mining_rectangularareas.DraynorVillage_MiningArea_III.toWorldArea()};
                if (!(pointLocation.isInArea(DraynorVillageMiningAreaIII)))
                {
                    Debug.debug(decodedStrings[27]);
                    Walking.automateWalk(mining_rectangularareas.DraynorVillage_MiningArea_III.toWorldArea());
                    Time.sleep(2000);
                }
                walked = 1;
            }
            if (randomNumber == 3)
            {
                WorldArea[] DraynorVillageMiningAreaIV = {mining_rectangularareas.DraynorVillage_MiningArea_IV.toWorldArea()};
                if (!(pointLocation.isInArea(DraynorVillageMiningAreaIV)))
                {
                    Debug.debug(decodedStrings[28]);
                    Walking.automateWalk(mining_rectangularareas.DraynorVillage_MiningArea_IV.toWorldArea());
                    Time.sleep(2000);
                }
                walked = 1;
            }
            if (randomNumber == 4)
            {
                WorldArea[] DraynorVillageMiningAreaV = {mining_rectangularareas.DraynorVillage_MiningArea_V.toWorldArea()};
                if (!(pointLocation.isInArea(DraynorVillageMiningAreaV)))
                {
                    Debug.debug(decodedStrings[29]);
                    Walking.automateWalk(mining_rectangularareas.DraynorVillage_MiningArea_V.toWorldArea());
                    Time.sleep(2000);
                }
                walked = 1;
            }
        }
        if ((randomNumber == 0 && (walked != 0)) || (randomNumber == 1 && (walked != 0)) || (randomNumber == 2 && (walked != 0)) || (randomNumber == 3 && (walked != 0)) || (randomNumber == 4 && (walked != 0)))
        {
            Debug.debug(decodedStrings[30]);
            Time.sleep(1000);
            while (!(Inventory.isFull()) && (Equipment.contains(Predicates.nameContains(decodedStrings[31]))))
            {
                Time.sleep(1000);
                WorldPoint local = LocalPlayer.localPlayer.getWorldLocation();
                TileObject ore = TileObjects.getSurrounding(local,8,decodedStrings[32])
                        .stream()
                        .filter(Reachable::isInteractable)
                        .min(Comparator.comparing(rock -> rock.distanceTo(LocalPlayer.localPlayer.getWorldLocation())))
                        .orElse(null);
                Time.sleep(1000);
                if (!(LocalPlayer.localPlayer.isAnimating()) && !(LocalPlayer.localPlayer.isInteracting()) && !(Inventory.isFull()) && !(LocalPlayer.localPlayer.isMoving()) && (ore != null))
                {
                    Debug.debug(decodedStrings[33]);
                    ore.interact(decodedStrings[34]);
                    Time.sleep(600, 1500);
                }
                if (ore == null)
                {
                    Debug.debug(decodedStrings[35]);
                    Time.sleep(150, 500);
                    return -1;
                }
            }
        }
        return 0;
    }

    private static String decryptAes(String encryptedText, String secretKey) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encryptedText, String secretKey)
    {
        try
        {
            byte[] digestedKey = MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(digestedKey, 8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String inputStr, String keyStr)
    {
        inputStr = new String(Base64.getDecoder().decode(inputStr.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder inputStrb = new StringBuilder();

        char[] key = keyStr.toCharArray();
        int keyIndex = 0;

        for (char c : inputStr.toCharArray())
        {
            inputStrb.append((char) (c ^ key[keyIndex % key.length]));
            keyIndex++;
        }

        return String.valueOf(inputStrb);
    }

    private static void initStrings()
    {
        decodedStrings = new String[36];

        decodedStrings[0] = decryptAes("", "");
        decodedStrings[1] = decodeXor("", "");
        decodedStrings[2] = decryptAes("", "");
        decodedStrings[3] = decryptAes("", "");
        decodedStrings[4] = decryptDes("", "");
        decodedStrings[5] = decodeXor("", "");
        decodedStrings[6] = decodeXor("", "");
        decodedStrings[7] = decodeXor("", "");
        decodedStrings[8] = decryptDes("", "");
        decodedStrings[9] = decodeXor("", "");
        decodedStrings[10] = decodeXor("", "");
        decodedStrings[11] = decryptDes("", "");
        decodedStrings[12] = decodeXor("", "");
        decodedStrings[13] = decodeXor("", "");
        decodedStrings[14] = decryptAes("", "");
        decodedStrings[15] = decryptDes("", "");
        decodedStrings[16] = decryptDes("", "");
        decodedStrings[17] = decodeXor("", "");
        decodedStrings[18] = decodeXor("", "");
        decodedStrings[19] = decodeXor("", "");
        decodedStrings[20] = decryptAes("", "");
        decodedStrings[21] = decryptDes("", "");
        decodedStrings[22] = decryptAes("", "");
        decodedStrings[23] = decryptAes("", "");
        decodedStrings[24] = decryptAes("", "");
        decodedStrings[25] = decryptDes("", "");
        decodedStrings[26] = decryptDes("", "");
        decodedStrings[27] = decryptDes("", "");
        decodedStrings[28] = decodeXor("", "");
        decodedStrings[29] = decodeXor("", "");
        decodedStrings[30] = decryptDes("", "");
        decodedStrings[31] = decryptDes("", "");
        decodedStrings[32] = decryptAes("", "");
        decodedStrings[33] = decryptDes("", "");
        decodedStrings[34] = decodeXor("", "");
        decodedStrings[35] = decryptAes("", "");
    }

    static
    {
        initStrings();
    }
}
