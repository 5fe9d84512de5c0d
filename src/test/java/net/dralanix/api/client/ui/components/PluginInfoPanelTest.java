/*
 * Checks that a new PluginInfoPanel starts hidden and that setContent shows it, with both strings
 * among its direct children.
 */
package net.dralanix.api.client.ui.components;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class PluginInfoPanelTest
{
	@Test
	void setContentShowsTheTextAndThePanel()
	{
		PluginInfoPanel panel = new PluginInfoPanel();
		assertFalse(panel.isVisible());
		panel.setContent("Woodcutting", "Chops trees");
		assertTrue(panel.isVisible());
		// Each child checked is cast to JLabel, so a non-label child before a match throws.
		assertTrue(Arrays.stream(panel.getComponents()).anyMatch(c -> "Chops trees".equals(((JLabel) c).getText())));
		assertTrue(Arrays.stream(panel.getComponents()).anyMatch(c -> "Woodcutting".equals(((JLabel) c).getText())));
	}
}
