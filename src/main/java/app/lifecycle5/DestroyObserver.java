/*
 * Ties a TransactionFlow to a lifecycle: when the owner is destroyed, it clears the flow's
 * nextFlow link and unregisters itself, and it ignores every other event.
 */
package app.lifecycle5;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.tran.TransactionFlow;

public final class DestroyObserver implements LifecycleEventObserver {
    public final TransactionFlow target;
    public final LifecycleOwner lifecycle;

    public DestroyObserver(TransactionFlow flow, LifecycleOwner owner) {
        this.target = flow;
        this.lifecycle = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source,
                                     Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            target.nextFlow = null;
            // Removes itself through the stored owner rather than the event source, so it must be
            // registered on that owner's lifecycle.
            lifecycle.getLifecycle().removeObserver(this);
        }
    }
}
