package app.supervisor;

import com.syradex.lib.gartatia.lifecycle.supervisor.Supervisor;

import gartatia.lifecycle.FetchTask;
import gartatia.lifecycle.Subscriber;

/**
 * Subscriber that forwards every call to the process listener read from Supervisor at
 * construction. A later reassignment of that field is not seen.
 */
public final class ProcessLifecycle implements Subscriber {

    public static final ProcessLifecycle INSTANCE = new ProcessLifecycle();

    public final Supervisor.ProcessListener delegate;

    public ProcessLifecycle() {
        delegate = Supervisor.processListener;
    }

    @Override
    public final void subscribe(FetchTask fetchTask) {
        delegate.subscribe(fetchTask);
    }

    @Override
    public final boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public final void unsubscribe(FetchTask fetchTask) {
        delegate.unsubscribe(fetchTask);
    }
}
