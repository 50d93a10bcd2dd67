/*
 * Runs submitted work on one dedicated high-priority thread. execute puts runnables on an
 * unbounded FIFO queue, schedule puts DelayedTask objects on a priority queue, and runPendingTasks
 * first moves any due delayed tasks across and then drains the FIFO queue. Subclasses supply the
 * thread's main body (doRun), a wake-up hook (notifyPending) and a final cleanup (onShutdown). An
 * atomic state shared by all threads moves only upward from 1 to 5: from 4 on, new tasks are
 * rejected. Once doRun ends, the thread keeps draining until nothing is left, then calls
 * onShutdown and marks state 5.
 */
package com.netease.nimlib.net.dispatch;

import Builders.CharArrayAppender;

import android.os.SystemClock;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.connect.ConnectionState;
import com.netease.nimlib.net.connect.address.DelayedTask;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class WorkerExecutor implements ConnectionState {

    private static final String TAG = "h";

    // 1 new, 2 started, 3 shutting down, 4 shut down, 5 terminated
    private final AtomicInteger state = new AtomicInteger(1);
    /**
     * The single thread that owns the loop; isCurrentThread compares against it to decide whether
     * a caller may run tasks directly or must wake the loop.
     */
    private final Thread worker;
    /**
     * Starts with no permits and is released exactly once, after the state becomes 5.
     */
    private final Semaphore exitSignal = new Semaphore(0);
    /**
     * Any thread may add to this queue, but runPendingTasks drains it and requires the worker
     * thread.
     */
    private final Queue<Runnable> taskQueue;
    /**
     * transferDelayed looks only at the head, so a due task sitting behind a later head waits
     * until that head is due.
     */
    private final Queue<DelayedTask> delayedQueue;

    /**
     * Called with true when the caller is the worker thread itself, after tasks are added or the
     * state changes, so the loop can wake and see the new work.
     */
    public abstract void notifyPending(boolean z);

    /**
     * Main body of the worker thread; when it returns or throws, the shutdown sequence in the
     * thread's finally block begins.
     */
    public abstract void doRun();

    public abstract void onShutdown();

    public WorkerExecutor() {
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    doRun();
                } catch (Throwable e) {
                    // Each message character in 33..127 is mapped through DB.hW; a negative result
                    // is wrapped by adding 94 before 33 is added back, and other characters such
                    // as spaces are copied unchanged.
                    char[] chars = new char[45];
                    for (int i = 0; i < 45; i++) {
                        int ch = "Yri|tigxih i|gitxmsr jvsq er izirx i|igyxsv> ".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            int shifted = DB.hW(ch, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    LogFacade.errorLog(TAG, new String(chars), e);
                } finally {
                    // Raises the state to 3 unless it is already 3 or higher, so a later state set
                    // by start() is never lowered.
                    while (true) {
                        int oldState = state.get();
                        if (oldState >= 3 || state.compareAndSet(oldState, 3)) {
                            break;
                        }
                    }
                    try {
                        // runUntilStopped returns false when a pass ran tasks and the state is
                        // still 3, so this loop repeats until a pass finds nothing or the state
                        // reaches 4.
                        while (!runUntilStopped()) {
                        }
                    } finally {
                        try {
                            onShutdown();
                        } finally {
                            // Set in finally so that even if onShutdown throws, the executor ends
                            // terminated and exitSignal is released.
                            state.set(5);
                            exitSignal.release();
                            // Tasks added after the last drain are never run here; only their
                            // count is logged.
                            if (!taskQueue.isEmpty()) {
                                StringBuilder sb = new StringBuilder();
                                char[] chars = new char[56];
                                for (int i = 0; i < 56; i++) {
                                    int ch = "Er izirx i|igyxsv xivqmrexih {mxl rsr1iqtx} xewo uyiyi ,".charAt(i);
                                    if (ch <= 127 && ch >= 33) {
                                        int shifted = DB.hW(ch, 33, 4, 94);
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        ch = shifted + 33;
                                    }
                                    chars[i] = (char) ch;
                                }
                                CharArrayAppender.append(chars, sb);
                                sb.append(taskQueue.size());
                                sb.append(')');
                                LogFacade.errorLog(TAG, sb.toString());
                            }
                        }
                    }
                }
            }
        });
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int ch = "Wsgoix1Xlvieh".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        worker.setName(new String(chars));
        // 10 equals Thread.MAX_PRIORITY.
        worker.setPriority(10);
        taskQueue = new LinkedBlockingQueue<>();
        delayedQueue = new PriorityBlockingQueue<>();
    }

    /**
     * The read-then-CAS lets only one caller move the state from 1 to 2, so Thread.start runs
     * once; a second start would throw IllegalThreadStateException.
     */
    private void startWorker() {
        if (state.get() == 1) {
            if (state.compareAndSet(1, 2)) {
                worker.start();
            }
        }
    }

    /**
     * From state 4 on, rejectExecution throws before the add, so nothing is queued.
     */
    private void enqueue(Runnable runnable) {
        if (runnable == null) {
            char[] chars = new char[4];
            for (int i = 0; i < 4; i++) {
                int ch = "xewo".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            throw new NullPointerException(new String(chars));
        }
        if (isTerminated()) {
            rejectExecution();
        }
        taskQueue.add(runnable);
    }

    /**
     * Reports whether the runnable was still queued, i.e. the worker had not yet taken it.
     */
    private boolean removeTask(Runnable runnable) {
        if (runnable != null) {
            return taskQueue.remove(runnable);
        }
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int ch = "xewo".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        throw new NullPointerException(new String(chars));
    }

    /**
     * Always throws and never returns normally.
     */
    public static void rejectExecution() {
        char[] chars = new char[25];
        for (int i = 0; i < 25; i++) {
            int ch = "izirx i|igyxsv xivqmrexih".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        throw new RejectedExecutionException(new String(chars));
    }

    private Runnable pollTask() {
        return taskQueue.poll();
    }

    /**
     * Example: at now=1000 with heads due at 900, 1000 and 1200, the first two move across
     * (skipped if cancelled) and the loop stops at 1200.
     */
    private void transferDelayed() {
        while (true) {
            DelayedTask delayedTask = delayedQueue.peek();
            if (delayedTask != null && delayedTask.getExecuteTime() <= SystemClock.elapsedRealtime()) {
                delayedQueue.remove();
                if (!delayedTask.isCancelled()) {
                    taskQueue.add(delayedTask);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Cancelled heads are discarded first. Example: head due at 5000 with now=4200 gives 800; an
     * overdue head gives a negative value; an empty queue gives 15000.
     */
    public long getNextDelay() {
        DelayedTask delayedTask = null;
        while (delayedTask == null && delayedQueue.size() > 0) {
            delayedTask = delayedQueue.peek();
            if (delayedTask.isCancelled()) {
                delayedQueue.remove();
                delayedTask = null;
            }
        }
        return delayedTask != null ? delayedTask.getExecuteTime() - SystemClock.elapsedRealtime() : 15000L;
    }

    @Override
    public void schedule(DelayedTask delayedTask) {
        delayedQueue.add(delayedTask);
        notifyPending(isCurrentThread());
    }

    @Override
    public void execute(Runnable runnable) {
        if (runnable == null) {
            char[] chars = new char[4];
            for (int i = 0; i < 4; i++) {
                int ch = "xewo".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            throw new NullPointerException(new String(chars));
        }
        boolean isCurrentThread = isCurrentThread();
        if (isCurrentThread) {
            enqueue(runnable);
        } else {
            startWorker();
            enqueue(runnable);
            if (isTerminated() && removeTask(runnable)) {
                rejectExecution();
            }
        }
        notifyPending(isCurrentThread);
    }

    @Override
    public void start() {
        if (isTerminated()) {
            return;
        }
        boolean isCurrentThread = isCurrentThread();
        int oldState;
        int newState;
        boolean wakeup;
        do {
            if (isShutdown()) {
                return;
            }
            oldState = state.get();
            newState = 4;
            if (isCurrentThread || oldState == 1 || oldState == 2 || oldState == 3) {
                wakeup = true;
            } else {
                wakeup = false;
                newState = oldState;
            }
        } while (!state.compareAndSet(oldState, newState));
        // From state 1 startWorker never ran, so the thread must be started here or the shutdown
        // drain would never happen.
        if (oldState == 1) {
            worker.start();
        }
        if (wakeup) {
            notifyPending(isCurrentThread);
        }
    }

    /**
     * Returns true once stopping is complete: the state is 3 or higher and either a pass found no
     * tasks, or it ran some and the state is already 4 or higher. Otherwise it wakes the loop and
     * returns false so the caller tries again.
     */
    public boolean runUntilStopped() {
        if (!isShutdown()) {
            return false;
        }
        if (!isCurrentThread()) {
            char[] chars = new char[34];
            for (int i = 0; i < 34; i++) {
                int ch = "qywx fi mrzsoih jvsq er izirx psst".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            throw new IllegalStateException(new String(chars));
        } else if (!runPendingTasks()) {
            isTerminated();
            return true;
        } else {
            if (isTerminated()) {
                return true;
            }
            notifyPending(true);
            return false;
        }
    }

    /**
     * Keeps polling until the queue is empty, including tasks added while it runs; a throwing task
     * is logged at debug level and does not stop the rest. Returns true when at least one task
     * ran.
     */
    public boolean runPendingTasks() {
        transferDelayed();
        Runnable pollTask = pollTask();
        if (pollTask == null) {
            return false;
        }
        do {
            try {
                pollTask.run();
            } catch (Throwable e) {
                char[] chars = new char[27];
                for (int i = 0; i < 27; i++) {
                    int ch = "E xewo vemwih er i|gitxmsr2".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                LogFacade.debugLog(TAG, new String(chars), e);
            }
            pollTask = pollTask();
        } while (pollTask != null);
        return true;
    }

    /**
     * True for states 3 to 5; state 3 still accepts new tasks.
     */
    public boolean isShutdown() {
        return state.get() >= 3;
    }

    /**
     * True for states 4 and 5, the states in which enqueue rejects.
     */
    public boolean isTerminated() {
        return state.get() >= 4;
    }

    @Override
    public boolean isCurrentThread() {
        return Thread.currentThread() == worker;
    }

    /**
     * Counts only the immediate queue; delayed tasks not yet due are not included.
     */
    public boolean hasPendingTasks() {
        return !taskQueue.isEmpty();
    }
}
