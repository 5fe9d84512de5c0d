/*
 * Formats today's local date with a pattern that a static initializer decodes once, at class load,
 * and keeps in a shared array; each formatDateToday call reads that stored pattern.
 */
package net.dralanix.util.formats;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class DateFormat {

    private static String[] patterns;
    static {
        initPatterns();
    }

    public static String formatDateToday() {
        java.time.format.DateTimeFormatter formatter = java.time.format.DateTimeFormatter.ofPattern(patterns["".length()]);
        return java.time.LocalDate.now().format(formatter);
    }

    private static void initPatterns() {
        // The array size comes from literal lengths, two shifted right by one, so it has a single
        // slot for the decoded date pattern.
        patterns = new String["  ".length()>>" ".length()];
        patterns["".length()] = decodeString("", "");
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeString(String encrypted, String key) {
        // The Base64 bytes become UTF-8 text first, so the XOR works on chars rather than raw
        // bytes.
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        int keyIndex = "".length();
        for (char c : encrypted.toCharArray()) {
            result.append((char) (c ^ key.toCharArray()[keyIndex % key.toCharArray().length]));
            keyIndex++;
        }
        return String.valueOf(result);

    }
}
