/*
 * Marks a WorkerState as INITIALIZING and returns a future whose completion is handed to a
 * ListenerEventAdapter with event type 0. A second apply on the same state fails the state check,
 * because only UNINITIALIZED is accepted.
 */
package app.callbacks4;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import checks.StateChecks;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

public final class CameraXInitFunction implements AsyncFunction {
    public final WorkerState application;
    public final Context context;

    public CameraXInitFunction(WorkerState application, Context context) {
        this.application = application;
        this.context = context;
    }

    @Override
    public ListenableFuture apply(Object input) {
        WorkerState internal = application;
        Context context = this.context;
        ListenableFuture returnFuture;
        // The check, the state change and the future creation all happen under stateLock, so two
        // concurrent calls cannot both pass. The input argument is ignored.
        synchronized (internal.stateLock) {
            StateChecks.checkState(internal.initState == WorkerState.InitState.UNINITIALIZED,
                    "CameraX.initInternal() should only be called once per instance");
            internal.initState = WorkerState.InitState.INITIALIZING;

            returnFuture = CallbackToFutureAdapter.getFuture(new ListenerEventAdapter(0, internal, context));
        }
        return returnFuture;
    }
}
