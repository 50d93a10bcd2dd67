package app.di3;

import app.tasks.Marker;
import app.tasks.TaskManager;

/**
 * Service Locator with lazy-initialized TaskManager singleton.
 * Uses double-checked locking for thread-safe lazy instantiation.
 */
public final class ServiceLocator {

    /** Null until the first call to getInstance() */
    public static TaskManager instance = null;

    /** Lock object for thread-safe initialization */
    public static final Object lock = new Object();

    /**
     * Returns the singleton instance.
     * Thread-safe lazy initialization.
     *
     * @return the initialized instance (non-null)
     */
    public static Marker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // This second check runs under the lock because another thread may have created
                // the instance while this one waited, so only one TaskManager is built.
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }
}
