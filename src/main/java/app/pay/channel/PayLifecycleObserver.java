/*
 * Ties a handler to a LifecycleOwner: on ON_DESTROY it clears the handler's next handler and
 * unregisters itself. Every other event is ignored.
 */
package app.pay.channel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PayLifecycleObserver implements LifecycleEventObserver {
    public final BasePayHandler handler;
    public final LifecycleOwner lifecycleOwner;

    public PayLifecycleObserver(BasePayHandler handler, LifecycleOwner lifecycleOwner) {
        this.handler = handler;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // After destroy the handler no longer forwards to a listener tied to the destroyed owner.
        // It can still run checkOrderState if stopped again.
        if (event == Lifecycle.Event.ON_DESTROY) {
            BasePayHandler listener = this.handler;
            listener.nextHandler = null;
            LifecycleOwner holder = this.lifecycleOwner;
            Lifecycle lifecycle = holder.getLifecycle();
            // Removing itself makes the cleanup run at most once per registration.
            lifecycle.removeObserver(this);
        }
    }
}
