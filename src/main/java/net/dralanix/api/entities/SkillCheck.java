/*
 * Reads real, unboosted skill levels from the client, so temporary boosts or drains do not change
 * the outcome of a level check.
 */
package net.dralanix.api.entities;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class SkillCheck {

    public static int getWoodcuttingLevel() {
        return Static.getClient().getRealSkillLevel(Skill.WOODCUTTING);
    }

    public static int getMiningLevel() {
        return Static.getClient().getRealSkillLevel(Skill.MINING);
    }

    public static int getAttackLevel() {
        return Static.getClient().getRealSkillLevel(Skill.ATTACK);
    }
}
