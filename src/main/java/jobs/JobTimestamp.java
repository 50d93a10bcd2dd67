package jobs;

/**
 * Base class that holds a timestamp fixed at construction.
 */
public abstract class JobTimestamp {
    public final long timestamp;

    public JobTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
