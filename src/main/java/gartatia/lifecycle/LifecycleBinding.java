/*
 * A Registration that, as an androidx LifecycleObserver, unsubscribes its listener from its bus
 * once the observed lifecycle reaches ON_DESTROY.
 */
package gartatia.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class LifecycleBinding extends Registration implements LifecycleObserver {
    protected LifecycleBinding() {
        super(null,null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void release () {
        // EventBus.unsubscribe only drops the map entry, so the listener gets no final callback.
        bus.unsubscribe(listener);
    }

}
