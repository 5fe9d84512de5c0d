/*
 * A Swing panel that shows a white title above a small grey description, both centred, and stays
 * hidden until setContent fills it. The static initialiser fills a two-slot string table through
 * decrypt before any instance exists. The constructor then uses those two entries as the
 * BorderLayout positions for the title and description labels.
 */
package net.dralanix.api.client.ui.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import net.runelite.client.ui.FontManager;
import net.runelite.client.ui.components.shadowlabel.JShadowedLabel;

public class PluginInfoPanel extends JPanel {
    private final JLabel textDescription;
    private final JLabel textTitle = new JShadowedLabel();
    /**
     * Holds the BorderLayout constraints: index 0 places the title and index 1 places the
     * description, so the constructor depends on initStrings having run first.
     */
    private static String[] strings;


    static {
        PluginInfoPanel.initStrings();
    }


    public PluginInfoPanel() {
        textDescription = new JShadowedLabel();
        this.setOpaque("".length() != 0);
        // Sets ten pixels of padding on the left and right and none on the top or bottom, since
        // 0xA1 ^ 0xAB and 0x0 ^ 0xA both give 10.
        this.setBorder(new EmptyBorder("".length(), 0xA1 ^ 0xAB, "".length(), 0x0 ^ 0xA));
        this.setLayout(new BorderLayout());
        this.textTitle.setForeground(Color.WHITE);
        this.textTitle.setHorizontalAlignment("".length());
        this.textDescription.setFont(FontManager.getRunescapeSmallFont());
        this.textDescription.setForeground(Color.GRAY);
        this.textDescription.setHorizontalAlignment("".length());
        this.add(textTitle, strings["".length()]);
        this.add(textDescription, strings[" ".length()]);
        // The panel starts hidden, and only setContent makes it visible.
        this.setVisible("".length() != 0);
    }

    // Decodes an encrypted string constant; returns null on failure
    private static String decrypt(String data, final String key) {
        try {
            // The key is the digest of the key text cut to its first 8 bytes, the length a DES key
            // needs.
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 0x65 ^ 0x6D), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE, so the Base64-decoded input is decrypted here, not
            // encrypted.
            cipher.init("  ".length(), secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        (PluginInfoPanel.strings = new String["  ".length()])["".length()] = decrypt("", "");
        PluginInfoPanel.strings[" ".length()] = decrypt("", "");
    }

    public void setContent(final String title, final String description) {
        this.textTitle.setText(title);
        // The string concatenation turns a null description into the text "null" instead of
        // clearing the label.
        this.textDescription.setText("" + description + "");
        this.setVisible(" ".length() != 0);
    }
}
