/*
 * Base for tasks whose selection and start state live in TaskManager's static fields. Constructing
 * a subclass runs one step: onStart until taskStarted is true, onLoop after that, and onEnd once
 * taskFinished reports true.
 */
package net.dralanix.tasks;

import net.dralanix.api.utils.Debug;

public abstract class Task {

    public abstract int onLoop();
    public abstract boolean taskFinished();
    public abstract void onStart();
    public static long taskDuration;
    public static long startTime;
    private static boolean started;


    /**
     * Clears TaskManager's current task and both flags so that another task can be selected.
     */
    public void onEnd() {
        Debug.debug("Completed Task: " + TaskManager.currentTask + "\n\n");
        TaskManager.currentTask = null;
        TaskManager.taskSelected = false;
        TaskManager.taskStarted = false;

    }

    /*
        Starts the task, runs its loop while it is not finished,
        and ends it once it reports finished
     */
    public Task() {
        // These overrides run inside the base constructor, before any subclass field initializers.
        if (isZero(taskFinished()?1:0)) {
            if (isZero(taskStarted() ? 1 : 0)) {
                onStart();
            } else {
                onLoop();
            }
        } else {
            onEnd();
        }
    }



    public boolean taskStarted() {
        return TaskManager.taskStarted;
    }
    public void setStarted(boolean b) {
        TaskManager.taskStarted = b;
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

}
