/*
 * Adapts the supervisor's process listener to the Subscriber interface: one shared INSTANCE
 * forwards subscribe, unsubscribe and isActive to it unchanged.
 */
package app.supervisor;

import com.syradex.lib.gartatia.lifecycle.supervisor.Supervisor;

import gartatia.lifecycle.LifecycleListener;
import gartatia.lifecycle.Subscriber;

public final class ProcessLifecycle implements Subscriber {

    public static final ProcessLifecycle INSTANCE = new ProcessLifecycle();

    public final Supervisor.ProcessListener delegate;

    public ProcessLifecycle() {
        // Captured once when INSTANCE is built; if Supervisor.processListener is reassigned later,
        // this instance keeps the old object.
        delegate = Supervisor.processListener;
    }

    @Override
    public final void subscribe(LifecycleListener fetchTask) {
        delegate.subscribe(fetchTask);
    }

    @Override
    public final boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public final void unsubscribe(LifecycleListener fetchTask) {
        delegate.unsubscribe(fetchTask);
    }
}
