/*
 * Completes g once a list of surface futures settles, with a timeout as a backstop. dx combines
 * the surfaces with Futures.successfulAsList and schedules a CompleterLauncher on the scheduled
 * executor after mTimeoutMillis. It then registers a ListResultCallback that receives
 * mOnlyCompleteWhenFailure, g and the timeout's ScheduledFuture. When g.fg is non-null, a
 * DeferredAction over the combined future is added to it as a listener. Every listener and
 * callback runs on mSchedulingExecutor.
 */
package app.tasks2;

import app.dispatch2.DeferredAction;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimedSurfaceListResolver implements androidx.concurrent.futures.aK.bD {
    /**
     * Always false from the only constructor; passed unchanged to ListResultCallback.
     */
    public final boolean mOnlyCompleteWhenFailure;
    public final ScheduledExecutorService mScheduledExecutor;
    public final Executor mSchedulingExecutor;
    public final List mSurfaces;
    public final long mTimeoutMillis;

    public TimedSurfaceListResolver(ArrayList list,
                                    ScheduledExecutorService scheduledExecutorService,
                                    Executor executor,
                                    long j) {
        this.mSurfaces = list;
        this.mScheduledExecutor = scheduledExecutorService;
        this.mSchedulingExecutor = executor;
        this.mTimeoutMillis = j;
        this.mOnlyCompleteWhenFailure = false;
    }

    @Override
    public final Object dx(androidx.concurrent.futures.aK.g g) {
        Executor executor = this.mSchedulingExecutor;
        long j = this.mTimeoutMillis;
        List surfaces = (List) this.mSurfaces;
        // successfulAsList does not fail when one surface fails; that surface's entry becomes null
        // in the combined list.
        ListenableFuture listenableTask = Futures.successfulAsList(surfaces);
        CompleterLauncher completerLauncher = new CompleterLauncher(executor, listenableTask, g, j);
        // The timer is scheduled before any callback is attached, so the timeout counts from this
        // call.
        ScheduledFuture timeoutFuture = this.mScheduledExecutor.schedule(completerLauncher, j, TimeUnit.MILLISECONDS);
        DeferredAction deferredAction = new DeferredAction(listenableTask, 2);
        ListenableFuture completerFuture = g.fg;
        // When g.fg is null, no DeferredAction listener is added.
        if (completerFuture != null) {
            completerFuture.addListener(deferredAction, executor);
        }
        Futures.addCallback(listenableTask, new ListResultCallback(this.mOnlyCompleteWhenFailure, g, timeoutFuture), executor);
        return "surfaceList";
    }
}
