/*
 * Stand-in for androidx.lifecycle.p7, the shrunk name of the Lifecycle.coroutineScope accessor; no
 * lifecycle artifact has it. Hands on to LifecycleKt.
 */
package androidx.lifecycle;

public final class p7 {
    private p7() {
    }

    /** The lifecycle's coroutine scope, cancelled when it is destroyed. */
    public static LifecycleCoroutineScope u(Lifecycle lifecycle) {
        return LifecycleKt.getCoroutineScope(lifecycle);
    }
}
