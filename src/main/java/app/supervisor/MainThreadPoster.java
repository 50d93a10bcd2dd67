/*
 * Links a foreground-tracker subscription to a rebind: activation hands the stored callback to the
 * main-thread handler, and deactivation does nothing.
 */
package app.supervisor;

import com.syradex.lib.gartatia.lifecycle.supervisor.SupervisorServiceConnection;

import kotlin.jvm.functions.Function0;

import gartatia.lifecycle.LifecycleListener;
import gartatia.lifecycle.MainThread;

import kotlin.Unit;

/**
 * Posts the rebind callback to the main thread when it becomes active.
 */
public final class MainThreadPoster implements LifecycleListener {

    public final Function0<Unit> callback;

    public MainThreadPoster(SupervisorServiceConnection.RebindAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onActivated() {
        // post returns at once, so the callback runs later on the main thread; each activation
        // posts again.
        MainThread.getHandler().post(new androidx.fragment.app.cD(callback, 4));
    }

    @Override
    public final void onDeactivated() {
    }
}
