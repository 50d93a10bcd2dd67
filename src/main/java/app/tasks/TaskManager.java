/*
 * Keeps scheduled tasks in one list per execution mode and starts those that report themselves
 * queued whenever a task is registered or unregistered. Task lists are guarded by listenerLock,
 * while tasks are started after the lock is released. Plain runnables are wrapped in a
 * TaskDispatcher and posted to the worker thread of the shared ExecutorHolder, and uncaught
 * throwables are fanned out to attached listeners.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.task2.ExecutionMode;
import app.task2.ScheduledTask;
import app.task2.TaskControl;
import app.task2.TaskTarget;

import task.ActionTask;

import app.callbacks4.TaskDispatcher;

import unnamed.Logger2;

/**
 * Keeps {@link ScheduledTask} instances grouped by {@link ExecutionMode}
 * and starts those that are ready to run.
 */
public final class TaskManager implements Marker, TaskTarget {

    public final Object listenerLock = new Object();
    public final HashMap<ExecutionMode, List<ScheduledTask>> tasksByPriority = new HashMap<>();
    public final List<UncaughtListener> listeners = Collections.synchronizedList(new ArrayList<>());
    public final ExecutorHolder executors;

    /**
     * Every mode gets an empty list up front, so register and unregister find a list for any mode.
     */
    public TaskManager() {
        executors = new ExecutorHolder();
        synchronized (listenerLock) {
            for (ExecutionMode mode : ExecutionMode.values()) {
                tasksByPriority.put(mode, new ArrayList<>());
            }
        }
    }

    /**
     * Builds a task bound to this manager's handlers and the shared pool, but does not register
     * it.
     */
    public final ScheduledTask newTask(ExecutionMode mode, ActionTask task) {
        return new ScheduledTask(
            executors.workerHandler,
            executors.mainHandler,
            ExecutorHolder.getExecutor(),
            mode,
            this,
            task,
            null
        );
    }

    public final void register(ScheduledTask task) {
        synchronized (listenerLock) {
            List<ScheduledTask> list = tasksByPriority.get(task.queue);
            if (list != null) {
                list.add(task);
            }
        }
        // Called after the lock is released, since runReady takes the lock itself.
        runReady();
    }

    public final void post(Runnable runnable) {
        executors.workerHandler.post(wrap(runnable));
    }

    public final void unregister(ScheduledTask task) {
        synchronized (listenerLock) {
            List<ScheduledTask> list = tasksByPriority.get(task.queue);
            if (list != null) {
                list.remove(task);
            }
        }
        runReady();
    }

    public final void runReady() {
        ArrayList<TaskControl> ready;
        synchronized (listenerLock) {
            ready = new ArrayList<>();
            // Modes are visited in HashMap order, not enum order, so no priority between modes is
            // implied.
            for (Map.Entry<ExecutionMode, List<ScheduledTask>> entry : tasksByPriority.entrySet()) {
                ExecutionMode priority = entry.getKey();
                List<ScheduledTask> currentTasks = entry.getValue();
                for (TaskControl task : currentTasks) {
                    if (task.isQueued()) {
                        ready.add(task);
                    }
                    // ordered modes only look at the head of their queue
                    if (priority.ordered) {
                        break;
                    }
                }
            }
        }
        // Tasks are started outside the lock, so start never runs with listenerLock held.
        for (TaskControl task : ready) {
            task.start();
        }
    }

    public final TaskDispatcher wrap(Runnable cmd) {
        return new TaskDispatcher(8, this, cmd);
    }

    /**
     * Passes an uncaught throwable to all attached listeners.
     */
    public final void notifyUncaught(Thread thread, Throwable exc) {
        List<UncaughtListener> listeners = Logger2.copyListSafely(this.listeners);
        if (listeners.isEmpty()) return;
        try {
            // All listeners share one try block, so a listener that throws stops the loop and
            // later listeners are not called.
            for (UncaughtListener uncaughtListener : listeners) {
                uncaughtListener.uncaughtException(thread, exc);
            }
        } catch (Throwable ignored) {
            // failures of listeners are ignored
        }
    }

}
