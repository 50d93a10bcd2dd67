/*
 * Runs a subclass's performLoad once on a background IO task and lets other threads block until it
 * has finished. start sets the started flag and the pending handle under stateLock. It then
 * schedules this object as both the action and the task listener, using the host TaskManager's
 * handlers and the shared executor. run performs the load under dispatchLock and then opens
 * loadLatch, and awaitLoaded waits on that latch for up to five seconds. onComplete passes the
 * pending handle, if there is one, to Engine.launch.
 */
package app.loader2;

import android.content.Context;
import android.os.Handler;

import com.kochava.core.profile.internal.ProfileLoadException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.engine2.Engine;
import app.task2.ExecutionMode;
import app.task2.ScheduledTask;
import app.task2.TaskListener;
import app.tasks.ExecutorHolder;
import app.tasks.Marker;
import app.tasks.TaskManager;
import task.Action;
import task.ActionTask;

public abstract class AsyncLoader implements Action, TaskListener {

    public final Context context;
    public final Marker host;

    /**
     * dispatchLock keeps performLoad bodies from overlapping; stateLock guards started, pending
     * and the latch check as one unit.
     */
    public final Object dispatchLock = new Object();
    public final Object stateLock = new Object();
    /**
     * Has a count of one, so it opens when the first run finishes performLoad and then stays open.
     */
    public final CountDownLatch loadLatch = new CountDownLatch(1);

    public volatile boolean started = false;
    public volatile LoadHandle pending = null;

    public AsyncLoader(Context context, Marker host) {
        this.context = context;
        this.host = host;
    }

    /**
     * Called from run() while dispatchLock is held. If it throws, the latch is never counted down
     * and awaitLoaded ends in its five-second timeout.
     */
    public abstract void performLoad();

    /**
     * Only the first call has any effect; later calls return without replacing pending or
     * scheduling again. Casting host to TaskManager throws ClassCastException if host is any other
     * Marker.
     */
    public final void start(LoadHandle newPending) {
        synchronized (stateLock) {
            if (started) return;
            started = true;
            pending = newPending;
        }
        ExecutionMode mode = ExecutionMode.IO;
        ActionTask actionTask = new ActionTask<>(this);
        TaskManager manager = (TaskManager) host;
        ExecutorHolder holder = manager.executors;
        Handler primaryHandler = holder.workerHandler;
        Handler secondaryHandler = holder.mainHandler;
        ExecutorService service = ExecutorHolder.getExecutor();
        // A delay of 0 schedules the task at once, and this loader is passed twice: as the
        // ActionTask's action and as the TaskListener.
        new ScheduledTask(primaryHandler, secondaryHandler, service, mode, manager, actionTask, this).schedule(0L);
    }

    /**
     * Returns at once if the load is done and throws ProfileLoadException if start was never
     * called; otherwise it waits at most 5000 ms. A timeout and an interruption are both reported
     * as ProfileLoadException, and an interruption is wrapped as its cause.
     */
    public final void awaitLoaded() throws ProfileLoadException {
        if (isLoaded()) return;

        synchronized (stateLock) {
            if (!started) {
                // Shift-decode the obfuscated message
                char[] chars = new char[66];
                for (int i = 0; i < 66; i++) {
                    int c = "Jempih xs pseh tivwmwxih tvsjmpi2 exxiqtxih eggiww fijsvi psehmrk2".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new ProfileLoadException(new String(chars));
            }
        }

        try {
            // await returns false when 5000 ms pass with the latch still closed, for example
            // because performLoad threw.
            if (!loadLatch.await(5000, TimeUnit.MILLISECONDS)) {
                char[] chars = new char[44];
                for (int i = 0; i < 44; i++) {
                    int c = "Jempih xs pseh tivwmwxih tvsjmpi0 xmqih syx2".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new ProfileLoadException(new String(chars));
            }
        } catch (InterruptedException e) {
            throw new ProfileLoadException(e);
        }
    }


    /**
     * True once run has counted the latch down to zero.
     */
    public final boolean isLoaded() {
        synchronized (stateLock) {
            return loadLatch.getCount() == 0;
        }
    }




    @Override
    public final void run() {
        synchronized (dispatchLock) {
            performLoad();
        }
        // Counting down only after performLoad returns means waiters wake only after a load has
        // finished normally.
        synchronized (stateLock) {
            loadLatch.countDown();
        }
    }

    /**
     * Reads pending under stateLock, and a null handle means nothing is launched. A non-null
     * handle must be an Engine, or the cast throws ClassCastException.
     */
    @Override
    public final void onComplete() {
        LoadHandle p;
        synchronized (stateLock) {
            p = pending;
        }

        if (p != null) {
            ((Engine) p).launch();
        }
    }
}
