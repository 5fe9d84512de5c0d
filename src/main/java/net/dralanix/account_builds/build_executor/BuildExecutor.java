package net.dralanix.account_builds.build_executor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.dralanix.account_builds.testing.AlphaTester;
import net.dralanix.account_builds.testing.BetaTester;
import net.dralanix.gui.GUI;

public class BuildExecutor
{
    private static String[] decryptedStrings;

    static
    {
        initStrings();
    }

    public BuildExecutor()
    {
        executeBuild();
    }

    public void executeBuild()
    {

        String selectedBuild = GUI.selectedBuild;
        int i = -" ".length();
        switch(selectedBuild.hashCode())
        {
            default:
            {
                break;
            }
            case -954635552:
            {

                if(isNonZero(selectedBuild.equals(decryptedStrings["".length()]) ? 1 : 0))
                {
                    i = "".length();
                }
                break;
            }
            case 1981598190:
            {

                if(isNonZero(selectedBuild.equals(decryptedStrings[" ".length()]) ? 1 : 0))
                {
                    i = " ".length();
                }
                break;
            }
        }

        switch (i)
        {
            case 0:

                new AlphaTester();

                break;

            case 1:
                new BetaTester();

                break;
        }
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


    private static void initStrings() {
        decryptedStrings = new String["  ".length()];
        decryptedStrings["".length()] = decryptDes("", "");
        decryptedStrings[" ".length()] = decryptDes("", "yIaxy");
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

}
