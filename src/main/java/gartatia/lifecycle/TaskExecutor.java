/*
 * ThreadPoolExecutor that wraps every submitted runnable in a TimedRunnable before queuing it, so
 * each task is recorded per thread while it runs and slow runs are reported. Pool sizes,
 * keep-alive, queue, thread factory and rejection handler all come from the caller.
 */
package gartatia.lifecycle;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends ThreadPoolExecutor {
    @Override // java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.AbstractExecutorService, java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        TimedRunnable timedRunnable;
        // A null runnable stays null, so super.execute still throws its usual
        // NullPointerException.
        if (runnable != null) {
            String str = CallManager.tag;
            timedRunnable = new TimedRunnable(runnable);
        } else {
            timedRunnable = null;
        }
        super.execute(timedRunnable);
    }

    public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue queue,
            ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, queue, threadFactory, handler);
    }
}
