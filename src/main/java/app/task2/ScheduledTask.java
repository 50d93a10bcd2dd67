/*
 * Runs one ActionTask through a state machine: from Pending or Completed to Delayed or Queued,
 * then Started, then Completed, with cancel returning it to Pending. schedule posts QueueTask,
 * which registers the task with its TaskManager host. start dispatches RunTask to the UI handler,
 * the primary handler or the executor, and RunTask posts CompleteTask, which notifies the listener
 * and unregisters the task. stateLock guards state changes, and actionLock keeps action runs from
 * overlapping.
 */
package app.task2;

import android.os.Handler;

import com.kochava.core.task.action.internal.TaskFailedException;

import app.callbacks4.TaskDispatcher;
import app.tasks.TaskManager;
import task.ActionTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ScheduledTask implements TaskControl {
    public final Object stateLock = new Object();
    public final Object actionLock = new Object();
    public volatile AppEntry state = AppEntry.Pending;
    /**
     * RunTask sets this without stateLock, hence volatile; isSucceeded reports it only once the
     * state is Completed.
     */
    public volatile boolean succeeded = false;
    public Future future = null;
    public final Handler primaryHandler;
    public final Handler uiHandler;
    public final ExecutorService executor;
    public final ExecutionMode queue;
    public final TaskTarget host;
    public final ActionTask action;
    public final TaskListener listener;
    public final TaskDispatcher runTask;
    public final TaskDispatcher queueTask;
    public final TaskDispatcher completeTask;

    public ScheduledTask(Handler primaryHandler, Handler uiHandler, ExecutorService executor, ExecutionMode queue,
                         TaskTarget host, ActionTask action, TaskListener listener) {
        this.primaryHandler = primaryHandler;
        this.uiHandler = uiHandler;
        this.executor = executor;
        this.queue = queue;
        this.host = host;
        this.action = action;
        this.listener = listener;
        RunTask run = new RunTask();
        // The host must be a TaskManager; otherwise this cast throws ClassCastException.
        TaskManager manager = (TaskManager) host;
        // Each runnable is wrapped once and kept, because removeCallbacks in cancel matches by
        // identity and needs the same objects that were posted.
        runTask = manager.wrap(run);
        queueTask = manager.wrap(new QueueTask());
        completeTask = manager.wrap(new CompleteTask());
    }

    @Override
    public final boolean isQueued() {
        boolean queued;
        synchronized (stateLock) {
            queued = state == AppEntry.Queued;
        }
        return queued;
    }

    /**
     * Returns the task to Pending from any state. It removes the posted runnables and cancels an
     * executor Future without interrupting it, so an action already running finishes, but RunTask
     * then sees a state other than Started and posts nothing.
     */
    public final void cancel() {
        synchronized (stateLock) {
            state = AppEntry.Pending;
            succeeded = false;
            action.reset();
            primaryHandler.removeCallbacks(queueTask);
            primaryHandler.removeCallbacks(completeTask);
            primaryHandler.removeCallbacks(runTask);
            uiHandler.removeCallbacks(runTask);
            Future pending = this.future;
            if (pending != null) {
                pending.cancel(false);
                this.future = null;
            }
        }
    }

    public final boolean isPending() {
        boolean pending;
        synchronized (stateLock) {
            pending = state == AppEntry.Pending;
        }
        return pending;
    }

    public final boolean isCompleted() {
        boolean completed;
        synchronized (stateLock) {
            completed = state == AppEntry.Completed;
        }
        return completed;
    }

    public final boolean isDelayed() {
        boolean delayed;
        synchronized (stateLock) {
            delayed = state == AppEntry.Delayed;
        }
        return delayed;
    }

    public final boolean isStarted() {
        boolean started;
        synchronized (stateLock) {
            started = state == AppEntry.Started;
        }
        return started;
    }

    public final void complete() {
        synchronized (stateLock) {
            // Java monitors are reentrant, so the nested checks and cancel can take stateLock
            // again; any other state, such as Completed, returns early.
            if (!isPending() && !isDelayed() && !isQueued() && !isStarted()) {
                return;
            }
            cancel();
            state = AppEntry.Completed;
        }
        // The object built from this task is wrapped by the host like the other runnables and
        // posted after the lock is released.
        com.google.android.exoplayer2.offline.cD notifier = new com.google.android.exoplayer2.offline.cD(this, 9);
        TaskDispatcher dispatcher = ((TaskManager) host).wrap(notifier);
        primaryHandler.post(dispatcher);
    }

    public final boolean isSucceeded() {
        boolean result;
        synchronized (stateLock) {
            if (!isCompleted()) {
                return false;
            }
            result = this.succeeded;
        }
        return result;
    }

    public final void schedule(long delayMillis) {
        synchronized (stateLock) {
            // Only a Pending or Completed task is scheduled; a zero or negative delay queues it at
            // once, and a positive delay holds it in Delayed.
            if (isPending() || isCompleted()) {
                action.reset();
                if (delayMillis <= 0L) {
                    state = AppEntry.Queued;
                    primaryHandler.post(queueTask);
                } else {
                    state = AppEntry.Delayed;
                    primaryHandler.postDelayed(queueTask, delayMillis);
                }
            }
        }
    }

    @Override
    public final void start() {
        synchronized (stateLock) {
            // Only a Queued task starts; the Future is kept only for the executor branch, so that
            // cancel can reach it.
            if (isQueued()) {
                state = AppEntry.Started;
                ExecutionMode queue = this.queue;
                if (queue == ExecutionMode.UI) {
                    uiHandler.post(runTask);
                } else if (queue == ExecutionMode.Primary) {
                    primaryHandler.post(runTask);
                } else {
                    future = executor.submit(runTask);
                }
            }
        }
    }

    public final class RunTask implements Runnable {
        @Override
        public final void run() {
            if (!ScheduledTask.this.isStarted()) {
                return;
            }
            try {
                Object lock = ScheduledTask.this.actionLock;
                synchronized (lock) {
                    ScheduledTask.this.action.perform();
                    // The task may have been cancelled while the action ran
                    if (!ScheduledTask.this.isStarted()) {
                        return;
                    }
                    ScheduledTask.this.succeeded = true;
                }
            } catch (TaskFailedException e) {
                ScheduledTask.this.succeeded = false;
            } catch (Throwable e) {
                ScheduledTask.this.succeeded = false;
                TaskTarget target = ScheduledTask.this.host;
                Thread thread = Thread.currentThread();
                ((TaskManager) target).notifyUncaught(thread, e);
            }
            ScheduledTask task = ScheduledTask.this;
            // Unless the run stopped early, completion is posted to the primary handler, whichever
            // thread ran the action.
            task.primaryHandler.post(task.completeTask);
        }
    }

    public final class QueueTask implements Runnable {
        @Override
        public final void run() {
            synchronized (stateLock) {
                // Only a Delayed task moves to Queued here; a task posted with no delay is already
                // Queued.
                if (isDelayed()) {
                    state = AppEntry.Queued;
                }
            }

            ((TaskManager) host).register(ScheduledTask.this);
        }
    }

    public final class CompleteTask implements Runnable {
        @Override
        public final void run() {
            synchronized (stateLock) {
                // A task that was cancelled or completed meanwhile is not finished twice;
                // otherwise the listener runs on the primary handler's thread and the host drops
                // the task.
                if (!isStarted()) {
                    return;
                }
                state = AppEntry.Completed;
                isSucceeded();
            }
            TaskListener completeListener = ScheduledTask.this.listener;
            if (completeListener != null) {
                completeListener.onComplete();
            }
            ((TaskManager) host).unregister(ScheduledTask.this);
        }
    }
}
