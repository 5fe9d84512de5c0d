/*
 * Formats elapsed milliseconds as hours, minutes and seconds, using a format string that is
 * decrypted once when the class loads.
 */
package net.dralanix.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PaintUtil {

    private static String[] formats;

    public static String formatTime(long milliseconds) {
        long secondsTotal = milliseconds / 1000L;
        long minutesTotal = secondsTotal / 60L;

        // Hours wrap at 24. For example, 3,725,000 ms gives 3725 s and 62 min, which is 1 hour, 2
        // minutes and 5 seconds. 90,000,000 ms gives 25 hours, which is shown as 1.
        long hours = minutesTotal / 60L % 24L;
        long minutes = minutesTotal % 60L;
        long seconds = secondsTotal % 60L;
        return String.format(formats[0], hours, minutes, seconds);
    }

    /**
     * Digests the key string, uses the digest as a Blowfish key and decrypts the Base64 input. Any
     * exception prints its stack trace and yields null.
     */
    private static String decryptBlowfish(String encrypted, String keys) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(keys.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        initFormats();
    }

    private static void initFormats(){
        formats = new String[1];
        formats[0] = decryptBlowfish("", "");
    }
}
