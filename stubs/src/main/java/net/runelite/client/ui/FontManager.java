/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.client.ui;

import java.awt.Font;

public class FontManager
{
	private static final Font SMALL = new Font(Font.SANS_SERIF, Font.PLAIN, 11);

	public static Font getRunescapeSmallFont()
	{
		return SMALL;
	}
}
