package net.dralanix.activities.skills.woodcutting;

import net.dralanix.api.entities.LocalPlayer;
import net.runelite.api.Client;
import net.runelite.api.mixins.Inject;
import net.unethicalite.api.coords.Area;
import net.unethicalite.api.plugins.LoopedPlugin;

public class Woodcutting_Zach extends LoopedPlugin{
    @Inject
    private Client client;

    Area LUMBRIDGE;

    @Override
    public int loop() {
        if (!LocalPlayer.localCanInteract())
        {
            return -1;
        }
        return 100;
    }

}
