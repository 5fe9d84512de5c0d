/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.client.ui.components.shadowlabel;

import javax.swing.JLabel;

public class JShadowedLabel extends JLabel
{
}
