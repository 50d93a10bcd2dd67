package app.dispatch2;

import java.util.concurrent.Executor;

/**
 * The direct executor: a listener handed to it runs at once on the thread that completes the
 * work it waits for (EventRunnable, a camera session's release).
 */
public final class ExecutorHolder {
    private static final Executor DIRECT = Runnable::run;

    private ExecutorHolder() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }
}
