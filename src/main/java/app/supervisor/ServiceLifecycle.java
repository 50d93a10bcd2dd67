/*
 * Adapts the supervisor's service listener to the Subscriber interface: one shared INSTANCE
 * forwards subscribe, unsubscribe and isActive to it unchanged.
 */
package app.supervisor;

import com.syradex.lib.gartatia.lifecycle.supervisor.Supervisor;

import gartatia.lifecycle.LifecycleListener;
import gartatia.lifecycle.Subscriber;

public final class ServiceLifecycle implements Subscriber {

    public static final ServiceLifecycle INSTANCE = new ServiceLifecycle();

    public final Supervisor.ServiceListener delegate;

    public ServiceLifecycle() {
        // Captured once when INSTANCE is built; if Supervisor.serviceListener is reassigned later,
        // this instance keeps the old object.
        delegate = Supervisor.serviceListener;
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
