package net.dralanix.account_builds.testing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.dralanix.api.utils.Debug;
import net.dralanix.tasks.TaskManager;

public class AlphaTester
{
    private static String[] decryptedStrings;

    static {
        initStrings();
    }

    public AlphaTester()
    {
        if (isZero(TaskManager.taskSelected ? 1 : 0))
        {
            generateTask();
        }
        else
        {
            runTask();
        }
    }

    private void runTask()
    {
        new TaskManager(TaskManager.currentTask);
    }

    private void generateTask()
    {

        Debug.debug(decryptedStrings["".length()]);
        String[] taskOptions = new String["  ".length()];
        taskOptions["".length()] = decryptedStrings[" ".length()];
        taskOptions[" ".length()] = decryptedStrings["  ".length()];
        String selectedTask = taskOptions[(int) (Math.random() * taskOptions.length)];
        selectedTask = decryptedStrings["   ".length()];
        Debug.debug("" + selectedTask);
        TaskManager.taskSelected = " ".length() != 0;
        TaskManager.currentTask = selectedTask;
    }

    private static void initStrings() {
        decryptedStrings = new String[0x96^0x92];
        decryptedStrings["".length()] = decryptBase64Des("", "");
        decryptedStrings[" ".length()] = decryptDes("", "");
        decryptedStrings["  ".length()] = decryptDes("", "");
        decryptedStrings["   ".length()] = xorDecode("", "");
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
            decryptedData.append((char)(c ^ keyArray[keyIndex % keyArray.length]));
            keyIndex++;
        }

        return String.valueOf(decryptedData);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

}
