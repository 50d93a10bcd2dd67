package app.tasks;

/**
 * Callback receiving the thread and throwable passed to TaskManager.notifyUncaught.
 */
public interface UncaughtListener {
    void uncaughtException(Thread thread, Throwable throwable);
}
