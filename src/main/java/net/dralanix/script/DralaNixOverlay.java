/*
 * Draws a run-time panel above the chatbox while the script runs, showing a title image, the
 * elapsed runtime and the current debug status line. A static initializer first decrypts three
 * string constants, which supply the font name, the title image path and the runtime format
 * pattern. On each render call, the overlay checks that the script is started, has a timer, has
 * its image and can find the chatbox. It then positions everything relative to the chatbox's top
 * edge. Timing comes from static fields on DralaNix, which timeFormat reads.
 */
package net.dralanix.script;

import com.google.inject.Singleton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.dralanix.api.utils.Debug;
import net.dralanix.gui.GUI;
import net.dralanix.util.file_managers.ImageManager;
import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.unethicalite.api.widgets.Widgets;

@Singleton
class DralaNixOverlay extends OverlayPanel
{
	private static String[] decodedStrings;

	/**
	 * Runs at class load, before any instance is built, so the font and title field initializers
	 * can already index the decoded array.
	 */
	static
	{
		initDecodedStrings();
	}

	private final Client client;
	private final DralaNix automate;
	/**
	 * Style argument 1 is bold and the size is 12 points.
	 */
	private final Font font = new Font(decodedStrings["".length()], " ".length(),  0x67 ^ 0x6b);
	final Image title = ImageManager.getInstance().loadImage(decodedStrings[" ".length()]);

	// Decrypts the encrypted string constants used by this overlay
	private static void initDecodedStrings()
	{
		decodedStrings = new String["   ".length()];
		decodedStrings["".length()] = decryptBlowfish("yXRmgNFiDCc=", "YBnmK");
		decodedStrings[" ".length()] = decryptBlowfish("SB0Wn37c5ASwRJz3mXzha4QcDakL0s55", "mKIcw");
		decodedStrings["  ".length()] = decryptDes("P66XRlp2GK+7tYHTRZxU0A==", "bdUpw");
	}

	@Override
	public Dimension render(final Graphics2D graphics)
	{
		final Widget chat = Widgets.get(WidgetInfo.CHATBOX);

		// Nothing is drawn unless GUI.started is set, scriptTimer differs from -1, the title image
		// loaded and the chatbox widget exists.
		if (!isNonZero(GUI.started ? 1 : 0) || !isNonZero(compareLongs(DralaNix.scriptTimer, -1L)) || !isNotNull(this.title) || isNull(chat))
		{
			return null;
		}

		graphics.setFont(this.font);

		final int titleY = chat.getBounds().y;

		// All y values are offsets from the chatbox top: the title sits 80 px above it, the
		// runtime text 20 px above and the status text 5 px above, with both text lines starting
		// at x 10.
		graphics.drawImage(this.title, "".length(), titleY - (0x38 ^ 0x68), null);
		graphics.setColor(Color.WHITE);

		graphics.drawString("Runtime: " + this.timeFormat(), 0x8d ^ 0x87, titleY - (0x7d ^ 0x69));

		graphics.drawString("Status: " + Debug.displayMessage, 0x6f ^ 0x65, titleY - (0x18 ^ 0x1d));

		return super.render(graphics);
	}

	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	private static String decryptBlowfish(final String encodedString, final String key)
	{
		try
		{
			// The MD5 digest of the key's UTF-8 bytes gives a 16-byte Blowfish key, and cipher
			// mode 2 is decryption. Any failure is printed and yields null.
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init("  ".length(), keySpec);
			final byte[] decodedData = cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)));
			final String decodedString = new String(decodedData, StandardCharsets.UTF_8);
			return decodedString;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNotNull(final Object o)
	{
		return o != null;
	}

	private static String decryptDes(final String encodedString, final String key)
	{
		try
		{
			// DES takes an 8-byte key, so only the first 8 bytes of the 16-byte MD5 digest are
			// kept.
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 0x7b ^ 0x73), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init("  ".length(), keySpec);
			final byte[] decodedData = cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)));
			final String decodedString = new String(decodedData, StandardCharsets.UTF_8);
			return decodedString;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Inject
	private DralaNixOverlay(
		final Client client,
		final DralaNix automate
	)
	{
		this.client = client;
		this.automate = automate;
		setPosition(OverlayPosition.DYNAMIC);
		setLayer(OverlayLayer.ABOVE_SCENE);
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

	public String timeFormat() {
		long elapsedTime;
		// While the script is running, time is measured from scriptTimer to now; otherwise the
		// stored elapsedTime is shown.
		if (isNonZero(DralaNix.scriptStarted ? 1 : 0)) {
			elapsedTime = System.currentTimeMillis() - DralaNix.scriptTimer;
			if ("".length() != 0) {
				return null;
			}
		} else {
			elapsedTime = DralaNix.elapsedTime;
		}
		// For example, 3,725,000 ms splits into 1 hour, 2 minutes and 5 seconds, which are passed
		// to the format pattern in that order.
		final Duration duration = Duration.ofMillis(elapsedTime);
		final long hours = duration.toHours();
		final long minutes = duration.toMinutesPart();
		final long seconds = duration.toSecondsPart();
		return String.format(decodedStrings["  ".length()], hours, minutes, seconds);
	}

	private static int compareLongs(final long n, final long n2)
	{
		// Yields -1, 0 or 1, so a nonzero result means the two values differ.
		return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
	}

}
