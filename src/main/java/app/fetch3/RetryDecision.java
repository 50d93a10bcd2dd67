package app.fetch3;

/**
 * A delayMillis of -1 means the caller picks the delay from its backoff table.
 */
public final class RetryDecision {
    public final boolean done;
    public final boolean retryable;
    public final long delayMillis;

    public RetryDecision(long delayMillis, boolean done, boolean retryable) {
        this.done = done;
        this.retryable = retryable;
        this.delayMillis = delayMillis;
    }
}
