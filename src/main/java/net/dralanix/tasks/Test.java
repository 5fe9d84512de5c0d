/*
 * Looped plugin that, once the local player exists and the script has started, refreshes Grand
 * Exchange prices a single time and then logs axeCost on each pass, returning 50. Otherwise it
 * logs a stored message and returns -1.
 */
package net.dralanix.tasks;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.dralanix.api.entities.LocalPlayer;
import net.dralanix.api.utils.Debug;
import net.dralanix.api.utils.GrandExchangePrices;
import net.dralanix.api.walking.Area;
import net.dralanix.script.DralaNix;
import net.unethicalite.api.plugins.LoopedPlugin;

public class Test extends LoopedPlugin {

    int axeCost;
    static boolean updated;
    private static String[] messages;
    private static final Area TEST_AREA;
    static {
        // Fills messages here so it is set before loop can read messages[0].
        initMessages();
        TEST_AREA = new Area(3208, 3243, 3222, 3246, 0);
    }

    private static boolean isNotNull(Object x) {
        return x != null;
    }

    @Override
    protected int loop() {
        if (isNotNull(LocalPlayer.localPlayer) && !isZero(DralaNix.scriptStarted ? 1 : 0)) {
            // updated is static, so the price refresh happens once per class load rather than once
            // per instance.
            if (isZero(updated ? 1 : 0)) {
                GrandExchangePrices.updatePrices();
                updated = true;
            }
            // axeCost is an int field, so this logs 0 until it is assigned.
            Debug.debug("" + axeCost);
            return 50;
        }

        Debug.debug(messages[0]);
        return -1;
    }

    private static void initMessages() {
        String[] m = new String[1];
        m[0] = decodeXor("", "");
        messages = m;
    }

    private static boolean isLess(int x, int y) {
        return x < y;
    }

    /**
     * Base64-decodes text as UTF-8, then XORs each char with the key char at the same index modulo
     * the key length. With a three-char key, the fourth char reuses keyChars[0].
     */
    private static String decodeXor(String text, String key) {
        byte[] bytes = Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8));
        text = new String(bytes, StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = 0;
        for (char c : text.toCharArray()) {
            char keyChar = keyChars[i++ % keyChars.length];
            result.append((char) (c ^ keyChar));
        }
        return String.valueOf(result);
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

}
