/*
 * Shows itself as soon as it is constructed. Pressing Start copies the chosen build into
 * selectedBuild, sets started and disposes the window, while the plug-in loop polls these volatile
 * fields from its own thread. Closing the window instead leaves started false, so the loop keeps
 * waiting.
 */
package net.dralanix.gui;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

// The build window: pick a build and press Start
public class GUI extends JFrame
{
	public static volatile String selectedBuild;
	public static volatile boolean started;

	public GUI()
	{
		super("DralaNix");
		final JComboBox<String> builds = new JComboBox<>(new String[]{"AlphaTester", "BetaTester"});
		final JButton start = new JButton("Start");
		start.addActionListener(e ->
		{
			selectedBuild = (String) builds.getSelectedItem();
			started = true;
			dispose();
		});
		setLayout(new FlowLayout());
		add(new JLabel("Build:"));
		add(builds);
		add(start);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
