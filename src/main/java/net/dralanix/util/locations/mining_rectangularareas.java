/*
 * Fixed Area constants, built once at class load and shared by all callers; each passes 0 last.
 */
package net.dralanix.util.locations;

import net.dralanix.api.walking.Area;

public class mining_rectangularareas {

	// The mine south of Draynor Village, in five parts
	public static final Area DraynorVillage_MiningArea_I = new Area(3144, 3150, 3146, 3152, 0);
	/**
	 * Shares 3150 and 3152 with part I; only its first and third numbers differ.
	 */
	public static final Area DraynorVillage_MiningArea_II = new Area(3147, 3150, 3149, 3152, 0);
	public static final Area DraynorVillage_MiningArea_III = new Area(3144, 3146, 3146, 3148, 0);
	public static final Area DraynorVillage_MiningArea_IV = new Area(3147, 3146, 3149, 3148, 0);
	public static final Area DraynorVillage_MiningArea_V = new Area(3145, 3143, 3148, 3145, 0);
}
