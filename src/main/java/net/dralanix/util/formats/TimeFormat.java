/*
 * Formats the current time with a SimpleDateFormat whose pattern is decrypted once in the static
 * initializer and kept in a shared array. Decryption hashes a key string into Blowfish key bytes
 * and decrypts Base64 text; on any exception it prints the stack trace and returns null, which is
 * then stored as the pattern.
 */
package net.dralanix.util.formats;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TimeFormat {

    private static String[] patterns;

    // Base64-decodes the input and decrypts it with Blowfish, keyed by a digest of the given key
    private static String decryptBlowfish(String encryptedData, String mappingKey) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            // The whole digest output is used as the raw Blowfish key, so the key length equals
            // the digest length.
            byte[] key = sha.digest(mappingKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatTime() {
        // A new SimpleDateFormat is built per call, so no formatter instance is shared between
        // threads.
        SimpleDateFormat dtf = new SimpleDateFormat(patterns["".length()]);
        return dtf.format(new Date());
    }


    static {
        initPatterns();
    }

    private static void initPatterns() {
        patterns = new String["  ".length()>>" ".length()];
        patterns["".length()] = decryptBlowfish("", "");
    }
}
