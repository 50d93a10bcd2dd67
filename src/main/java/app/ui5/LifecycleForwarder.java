/*
 * Lifecycle observer that hands each owner callback to an InputFragment: al goes to onCreate, pw
 * to onResume and kJ to onPause. Start, stop and destroy go to the matching methods, and only
 * destroy passes the owner along.
 */
package app.ui5;

public final class LifecycleForwarder implements androidx.lifecycle.cD {
    public final InputFragment delegate;

    public LifecycleForwarder(InputFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void al(androidx.lifecycle.LifecycleOwner owner) {
        delegate.onCreate();
    }

    @Override
    public final void pw(androidx.lifecycle.LifecycleOwner owner) {
        delegate.onResume();
    }

    @Override
    public final void kJ(androidx.lifecycle.LifecycleOwner owner) {
        delegate.onPause();
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
        delegate.onStart();
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
        delegate.onStop();
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        delegate.onDestroy(owner);
    }
}
