package net.dralanix.account_builds.testing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.dralanix.api.utils.Debug;
import net.dralanix.gui.GUI;

public class BetaTester {
    private static String[] decryptedStrings;

    static {
        initStrings();
    }

    private static void initStrings() {
        decryptedStrings = new String[4];
        decryptedStrings["".length()] = xorDecode("", "");
        decryptedStrings[" ".length()] = decryptDes("", "");
        decryptedStrings["  ".length()] = xorDecode("", "");
        decryptedStrings["   ".length()] = decryptDes("", "");
    }

    public BetaTester() {
        run();
        to();
        me();
    }

    public void run() {
        Debug.debug(decryptedStrings["".length()]);
    }

    public void to() {
        Debug.debug(decryptedStrings[" ".length()]);
        GUI.selectedBuild = decryptedStrings["  ".length()];
    }

    public void me() {
        Debug.debug(decryptedStrings["   ".length()]);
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

}
