/*
 * Inclusive tree-area rectangles on plane 0 for three sites, five parts each, meant to be
 * converted with Area.toWorldArea.
 */
package net.dralanix.util.locations;

import net.dralanix.api.walking.Area;

public class woodcutting_rectangularareas {

	// Trees south-east of Falador
	public static final Area Falador_Tree_TreeArea_I_Area = new Area(3040, 3315, 3044, 3319, 0);
	public static final Area Falador_Tree_TreeArea_II_Area = new Area(3045, 3315, 3049, 3319, 0);
	public static final Area Falador_Tree_TreeArea_III_Area = new Area(3040, 3320, 3044, 3324, 0);
	public static final Area Falador_Tree_TreeArea_IV_Area = new Area(3045, 3320, 3049, 3324, 0);
	public static final Area Falador_Tree_TreeArea_V_Area = new Area(3050, 3318, 3054, 3322, 0);

	// Oaks south of the west Varrock bank
	public static final Area Varrock_TreeArea_I = new Area(3160, 3410, 3163, 3413, 0);
	public static final Area Varrock_TreeArea_II = new Area(3164, 3410, 3167, 3413, 0);
	public static final Area Varrock_TreeArea_III = new Area(3160, 3414, 3163, 3417, 0);
	public static final Area Varrock_TreeArea_IV = new Area(3164, 3414, 3167, 3417, 0);
	public static final Area Varrock_TreeArea_V = new Area(3168, 3412, 3171, 3415, 0);

	// Willows by the river south of the Draynor Village bank
	public static final Area DraynorVillage_Willow_TreeArea_I_Area = new Area(3084, 3233, 3086, 3236, 0);
	public static final Area DraynorVillage_Willow_TreeArea_II_Area = new Area(3087, 3233, 3089, 3236, 0);
	public static final Area DraynorVillage_Willow_TreeArea_III_Area = new Area(3084, 3229, 3086, 3232, 0);
	public static final Area DraynorVillage_Willow_TreeArea_IV_Area = new Area(3087, 3229, 3089, 3232, 0);
	public static final Area DraynorVillage_Willow_TreeArea_V_Area = new Area(3085, 3225, 3088, 3228, 0);
}
