/*
 * Adapts the supervisor's activity listener to the Subscriber interface: one shared INSTANCE
 * forwards subscribe, unsubscribe and isActive to it unchanged.
 */
package app.supervisor;

import com.syradex.lib.gartatia.lifecycle.supervisor.Supervisor;

import gartatia.lifecycle.LifecycleListener;
import gartatia.lifecycle.Subscriber;

public final class ActivityLifecycle implements Subscriber {

    public static final ActivityLifecycle INSTANCE = new ActivityLifecycle();

    public final Supervisor.ActivityListener delegate;

    public ActivityLifecycle() {
        // Captured once when INSTANCE is built; if Supervisor.activityListener is reassigned
        // later, this instance keeps the old object.
        delegate = Supervisor.activityListener;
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
