package app.logexport;

/**
 * Retry settings: at most 5 retries with a 500 ms delay. onRetry is always null from this
 * constructor.
 */
public final class BackoffState {
    public final qFu.g<qp5.nN> action;
    public final int maxRetries;
    public final long delayMillis;
    public final qFu.kg_2<Integer, qp5.nN> onRetry;
    public int attempt;
    public long lastTime;
    public boolean cancelled;

    public BackoffState(RetryAction action) {
        this.action = action;
        this.maxRetries = 5;
        this.delayMillis = 500L;
        this.onRetry = null;
    }
}
