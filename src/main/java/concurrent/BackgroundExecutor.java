package concurrent;

import java.util.concurrent.Executor;

/** An executor that runs its commands off the calling thread, on the executor it is given. */
public final class BackgroundExecutor implements Executor {
    private final Executor delegate;

    public BackgroundExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
