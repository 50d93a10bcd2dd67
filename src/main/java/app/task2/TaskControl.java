package app.task2;

/**
 * An interface which can be used to control a ScheduledTask.
 */
public interface TaskControl {
    /**
     * Reflects if the ScheduledTask is queued.
     */
    boolean isQueued();

    /**
     * Starts running the ScheduledTask.
     */
    void start();
}
