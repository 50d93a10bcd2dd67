/*
 * Bundles an action to retry with its retry limits and the mutable progress fields a caller
 * updates between attempts.
 */
package app.logexport;

public final class BackoffState {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;
    public final int maxRetries;
    public final long delayMillis;
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onRetry;
    public int attempt;
    public long lastTime;
    public boolean cancelled;

    /**
     * Fixes the limits at five retries, 500 ms apart, with no retry callback.
     */
    public BackoffState(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        this.action = action;
        this.maxRetries = 5;
        this.delayMillis = 500L;
        this.onRetry = null;
    }
}
