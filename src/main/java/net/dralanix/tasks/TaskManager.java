package net.dralanix.tasks;

import net.dralanix.activities.money_making.low_value.PotOfFlour;
import net.dralanix.activities.skills.mining.MiningBored;
import net.dralanix.activities.skills.woodcutting.WoodcuttingBored;

public class TaskManager {

    public static boolean taskSelected;
    public static String currentTask;
    public static boolean taskStarted;

    /*
        Runs one step of the task named by its class's simple name (creating a Task runs its step),
        notes when its first step starts it, and ends it once its duration has passed
     */
    public TaskManager(String name) {
        boolean wasStarted = taskStarted;
        Task task = createTask(name);
        if (task == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (!wasStarted && taskStarted) {
            Task.startTime = now;
        } else if (wasStarted && Task.taskDuration > 0 && now - Task.startTime >= Task.taskDuration) {
            task.onEnd();
        }
    }

    private static Task createTask(String name) {
        if ("PotOfFlour".equals(name)) {
            return new PotOfFlour();
        }
        if ("WoodcuttingBored".equals(name)) {
            return new WoodcuttingBored();
        }
        if ("MiningBored".equals(name)) {
            return new MiningBored();
        }
        return null;
    }
}
