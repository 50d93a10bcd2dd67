package task;

import com.kochava.core.task.action.internal.TaskFailedException;

/**
 * The action a ScheduledTask performs: runs the wrapped work each time the task starts. A run
 * that throws TaskFailedException marks the task as failed.
 */
public final class ActionTask<T> {
    public final Runnable action;

    public ActionTask(Runnable action) {
        this.action = action;
    }

    public void perform() throws TaskFailedException {
        action.run();
    }

    /** Called before each schedule; the wrapped work keeps no state of its own here. */
    public void reset() {
    }
}
