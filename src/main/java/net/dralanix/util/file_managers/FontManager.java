/*
 * Loads fonts for the program when the class is first used. The static initializer fills a
 * three-entry string table by Base64-decoding and decrypting values. It then takes a folder name,
 * the single font file name and the family name of a plain 12-point Font from that table. Last, it
 * registers each listed font file with the local graphics environment, reading it from a "fonts/"
 * path through the parent's file loader. A failed step is printed or logged and does not stop
 * class loading.
 */
package net.dralanix.util.file_managers;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.dralanix.api.utils.Debug;

public class FontManager extends ResourceManager {
    private static String[] encryptedStrings;
    private static final String FONT_DIR;
    private static final String[] FONT_FILES;
    public static Font ROBOTO_REGULAR;

    static {
        // This must run first, because the assignments below index into encryptedStrings, which
        // stays null until this call fills it.
        FontManager.initEncryptedStrings();
        FONT_DIR = encryptedStrings[0];
        FONT_FILES = new String[1];
        FONT_FILES[0] = encryptedStrings[1];
        ROBOTO_REGULAR = new Font(encryptedStrings[2], Font.PLAIN, 12);
        // Registration runs last, after FONT_FILES has been set.
        FontManager.loadFonts();
    }

    private static boolean isZero(int value) {
        if (value == 0) {
            return true;
        }
        return false;
    }

    private static boolean isLessThan(int left, int right) {
        if (left < right) {
            return true;
        }
        return false;
    }

    private static boolean isNull(Object object) {
        if (object == null) {
            return true;
        }
        return false;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Each slot holds the result of one decrypt call, so a failed decrypt leaves null in that
     * slot.
     */
    private static void initEncryptedStrings() {
        encryptedStrings = new String[3];
        encryptedStrings[0] = FontManager.decryptDes("", "");
        encryptedStrings[1] = FontManager.decryptBlowfish("", "");
        encryptedStrings[2] = FontManager.decryptBlowfish("", "");
    }

    /**
     * Returns true only when the stream was found and a TrueType font was parsed and registered. A
     * missing resource gives a null stream and returns false, and so does an IO or format error.
     * try-with-resources closes the stream in every case.
     */
    private static boolean loadFont(String path) {
        try (InputStream inputStream = ResourceManager.loadFile(path)) {
            if (FontManager.isNull(inputStream)) {
                return false;
            }
            GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
            graphicsEnvironment.registerFont(Font.createFont(Font.TRUETYPE_FONT, inputStream));
            return true;
        } catch (IOException | FontFormatException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Each file is tried on its own, so one failure is logged and the rest are still tried.
     */
    private static void loadFonts() {
        for (int i = 0; FontManager.isLessThan(i, FONT_FILES.length); ++i) {
            String fileName = FONT_FILES[i];
            String path = "fonts/" + fileName;
            // The result is mapped to 1 or 0, so isZero is true exactly when loadFont returned
            // false.
            if (FontManager.isZero(FontManager.loadFont(path) ? 1 : 0)) {
                Debug.debug("Failed to load font: " + fileName);
            }
        }
    }

    // Decodes Base64 and decrypts with DES, using the first 8 bytes of the key's digest
    private static String decryptDes(String encrypted, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            // DES uses an 8-byte key, so the digest is cut to 8 bytes, or padded with zeros if it
            // is shorter.
            keyBytes = Arrays.copyOf(keyBytes, 8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 and decrypts with Blowfish, using the key's digest
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            // The whole digest is used as the key, because Blowfish accepts keys of varying
            // length.
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
