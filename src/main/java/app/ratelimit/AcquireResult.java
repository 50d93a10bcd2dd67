package app.ratelimit;

/**
 * acquired false with limited false means the limiter is disabled; waitMillis is nonzero only when
 * limited and not acquired.
 */
public final class AcquireResult {
    public final boolean acquired;
    public final boolean limited;
    public final long waitMillis;

    public AcquireResult(long waitMillis, boolean acquired, boolean limited) {
        this.acquired = acquired;
        this.limited = limited;
        this.waitMillis = waitMillis;
    }
}
