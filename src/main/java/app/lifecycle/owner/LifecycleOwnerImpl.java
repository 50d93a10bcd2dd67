/*
 * Reports the public lifecycleRegistry field as this owner's lifecycle, so whoever assigns that
 * field controls every state reported.
 */
package app.lifecycle.owner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleOwnerImpl implements LifecycleOwner {
    public LifecycleRegistry lifecycleRegistry;

    @Override
    public final Lifecycle getLifecycle() {
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        return lifecycleRegistry;
    }

}
