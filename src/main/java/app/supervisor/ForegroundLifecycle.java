/*
 * Adapts the supervisor's foreground listener to the Subscriber interface through one shared
 * INSTANCE; subscribe and unsubscribe go to the listener itself.
 */
package app.supervisor;

import com.syradex.lib.gartatia.lifecycle.supervisor.Supervisor;

import gartatia.lifecycle.LifecycleListener;
import gartatia.lifecycle.Subscriber;

public final class ForegroundLifecycle implements Subscriber {

    public static final ForegroundLifecycle INSTANCE = new ForegroundLifecycle();

    public final Supervisor.ForegroundListener delegate;

    public ForegroundLifecycle() {
        delegate = Supervisor.foregroundListener;
    }

    @Override
    public final void subscribe(LifecycleListener fetchTask) {
        delegate.subscribe(fetchTask);
    }

    @Override
    public final boolean isActive() {
        // Unlike subscribe and unsubscribe, the active check reads the listener's source rather
        // than the listener.
        return delegate.source.isActive();
    }

    @Override
    public final void unsubscribe(LifecycleListener fetchTask) {
        delegate.unsubscribe(fetchTask);
    }
}
