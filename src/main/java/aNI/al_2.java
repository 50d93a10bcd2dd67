package aNI;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** Renamed lifecycleScope accessor: the owner's coroutine scope, cancelled when it is destroyed. */
public final class al_2 {
    private al_2() {
    }

    public static LifecycleCoroutineScope nu(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
