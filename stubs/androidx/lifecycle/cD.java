/*
 * Stand-in for androidx.lifecycle.cD, the shrunk name of DefaultLifecycleObserver; no lifecycle
 * artifact has it. Its renamed callbacks al, pw and kJ are onCreate, onResume and onPause.
 */
package androidx.lifecycle;

public interface cD extends DefaultLifecycleObserver {
    default void al(LifecycleOwner owner) {
    }

    default void pw(LifecycleOwner owner) {
    }

    default void kJ(LifecycleOwner owner) {
    }

    @Override
    default void onCreate(LifecycleOwner owner) {
        al(owner);
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        pw(owner);
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        kJ(owner);
    }
}
