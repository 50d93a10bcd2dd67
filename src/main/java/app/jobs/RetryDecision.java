/*
 * Immutable decision read by setRunnable: retry becomes the job's completed flag, and a
 * delayMillis of zero or more schedules a new task after that many milliseconds.
 */
package app.jobs;

public final class RetryDecision {
    public final boolean retry;
    public final long delayMillis;

    public RetryDecision(boolean retry, long delayMillis) {
        this.retry = retry;
        this.delayMillis = delayMillis;
    }

    /**
     * -1 means no reschedule.
     */
    public static RetryDecision stop() {
        return new RetryDecision(false, -1);
    }

    public static RetryDecision retryAfter(long delayMillis) {
        // Negative delays clamp to 0, for example -20 becomes 0. retry is false, so the job is
        // also marked not completed.
        return new RetryDecision(false, Math.max(0, delayMillis));
    }

    public static RetryDecision retryNow() {
        return new RetryDecision(true, -1);
    }
}
