package net.dralanix.activities.skills.woodcutting;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import net.dralanix.api.utils.Debug;
import net.dralanix.script.DralaNix;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.plugins.LoopedPlugin;

public class Woodcutting extends LoopedPlugin {

    public static boolean moveto;
    public boolean started;
    public static boolean dropalllogs;
    public WorldPoint startLocation = null;

    public int loop() {
        Player local = Players.getLocal();
        if (local == null || !DralaNix.scriptStarted) {
            // stuff to do before script is started

            Debug.debug(strings[0]);
            return -1;
        }

        final WorldPoint perimeterMin = new WorldPoint((0x5fdf & ~0x545e), (0xef7 & ~0x236), 0);
        final WorldPoint perimeterMax = new WorldPoint((0x4ffd & ~0x4441), (0xcec & ~0), 0);

        boolean isInPerimeter =
                Players.getLocal().getWorldLocation().getX() >= perimeterMin.getX() &&
                        Players.getLocal().getWorldLocation().getX() <= perimeterMax.getX() &&
                        Players.getLocal().getWorldLocation().getY() >= perimeterMin.getY() &&
                        Players.getLocal().getWorldLocation().getY() <= perimeterMax.getY();

        if (isInPerimeter == false) {
            moveto = false;
        }

        if (!started) {

            startLocation = local.getWorldLocation();
            Debug.debug("" + startLocation);

            started = true;
        }

        if (!moveto) {

            String file = System.getProperty(strings[1]) + File.separator + "" + File.separator + "" + File.separator + "" + File.separator + "";

            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {

                String location = reader.readLine();

                if (location != null) {
                    Debug.debug(strings[2]);
                    Debug.debug(strings[3]);
                    Debug.debug(location);

                    String[] parts = location.split(strings[4]);
                    if (parts.length == 3) {

                        try {

                            int x = Integer.parseInt(parts[0].trim());
                            int y = Integer.parseInt(parts[1].trim());
                            int plane = Integer.parseInt(parts[2].trim());

                            Debug.debug("" + String.valueOf(x));
                            Debug.debug("" + String.valueOf(y));
                            Debug.debug("" + String.valueOf(plane));

                            while (true) {
                                if (local.getWorldLocation().getX() == x && local.getWorldLocation().getY() == y) {
                                    break;
                                }

                                Movement.walkTo(x, y, plane);
                                Time.sleep(1000, 3000);
                            }
                        } catch (NumberFormatException e) {
                            Debug.debug("" + e.getMessage());
                        }
                    } else {
                        Debug.debug(strings[5]);
                    }
                } else {
                    Debug.debug(strings[6]);
                }
            } catch (IOException e) {
                Debug.debug("" + e.getMessage());
            }

            Debug.debug(strings[7]);

            moveto = true;
        }

        TileObject nearestObject = TileObjects.getSurrounding(startLocation, 8, strings[8]).stream()
                .min(Comparator.comparing(obj -> obj.distanceTo(local.getWorldLocation())))
                .orElse(null);

        Item firstLog = Inventory.getFirst(item -> item.getName().toLowerCase(Locale.ROOT).contains(strings[19]));

        if (!dropalllogs && moveto && firstLog != null && !local.isAnimating() && Inventory.isFull()) {

            dropalllogs = true;
            Debug.debug(strings[9]);
            return 500;
        }

        if (dropalllogs) {

            Debug.debug(strings[10]);

            while (Inventory.contains(strings[11])) {
                Inventory.getFirst(strings[12]).interact(strings[13]);
                Debug.debug(strings[14]);
                Time.sleep(300);
            }

            dropalllogs = false;
        }

        if (moveto && local.isMoving() || local.isAnimating()) {

            Debug.debug(strings[15]);

            return 333;
        }


        if (moveto && nearestObject == null) {

            Debug.debug(strings[16]);

            return 1000;

        }

        if (moveto) {
            nearestObject.interact(strings[17]);
        }

        Debug.debug(strings[18]);

        return 1000;
    }

    private static String[] strings;

    private static String decryptDes(String cipherText, String password) {
        try {
            MessageDigest sha =
                    MessageDigest.getInstance("");
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            key = Arrays.copyOf(key, 8);
            SecretKey secretKey =
                    new SecretKeySpec(key, "DES");
            Cipher cipher =
                    Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainTextBytes =
                    cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithKey(String encryptedText, String key) {
        try {
            MessageDigest sha =
                    MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKey secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String encodedString, String key) {

        encodedString =
                new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decodedString = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int count = 0;

        for (char c :
                encodedString.toCharArray()) {
            decodedString.append((char) (c ^ keyChars[count % keyChars.length]));
            count++;
        }

        return String.valueOf(decodedString);

    }

    private static void initStrings() {
        strings = new String[20];
        strings[0] = xorDecode("", "");
        strings[1] = decryptDes("", "");
        strings[2] = xorDecode("", "");
        strings[3] = xorDecode("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decryptDes("", "");
        strings[7] = xorDecode("", "");
        strings[8] = decryptDes("", "");
        strings[9] = decryptWithKey("", "");
        strings[10] = decryptWithKey("", "");
        strings[11] = xorDecode("", "");
        strings[12] = xorDecode("", "");
        strings[13] = decryptDes("", "");
        strings[14] = decryptDes("", "");
        strings[15] = xorDecode("", "");
        strings[16] = decryptDes("", "");
        strings[17] = xorDecode("", "");
        strings[18] = decryptWithKey("", "");
        strings[19] = decryptDes("", "");
    }

    static {
        initStrings();
        moveto = false;
        dropalllogs = false;
    }

    public Woodcutting() {
        started = false;
    }
}
