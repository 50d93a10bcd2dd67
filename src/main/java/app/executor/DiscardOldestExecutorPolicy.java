/*
 * Thread-pool rejection handler that hands every rejected task unchanged to the standard
 * discard-oldest policy.
 */
package app.executor;

import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardOldestExecutorPolicy extends ThreadPoolExecutor.DiscardOldestPolicy {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        // The standard policy drops the queue head and resubmits, and does nothing once the pool
        // is shut down.
        super.rejectedExecution(runnable, threadPoolExecutor);
    }
}
