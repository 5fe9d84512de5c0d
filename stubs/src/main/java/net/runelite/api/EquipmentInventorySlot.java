/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api;

public enum EquipmentInventorySlot
{
	WEAPON
}
