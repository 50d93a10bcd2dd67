package statemachine;

import android.os.Handler;
import android.os.HandlerThread;

import audio.timing.TimeStamp;

import java.util.ArrayList;

/**
 * A pipeline node's worker thread: tasks run one at a time, in the order they are submitted, on
 * the thread's looper. start may be called again after pause; shutdown lets the queued tasks run,
 * then ends the thread, and no task is taken after it.
 */
public final class Executor2 extends HandlerThread {

    public enum State {
        IDLE,
        RUNNING,
        PAUSED,
        STOPPING,
        STOPPED
    }

    public volatile State state = State.IDLE;
    private Handler handler;
    /** Tasks submitted before the thread started; they run first once it does. */
    private final ArrayList<Runnable> early = new ArrayList<>();

    public Executor2(String name) {
        super(name);
    }

    @Override
    public synchronized void start() {
        if (!isAccepting()) {
            return;
        }
        if (handler == null) {
            super.start();
            handler = new Handler(getLooper());
            for (Runnable task : early) {
                handler.post(task);
            }
            early.clear();
        }
        state = State.RUNNING;
    }

    @Override
    public void run() {
        super.run();
        state = State.STOPPED;
    }

    public boolean isRunning() {
        return state == State.RUNNING;
    }

    public boolean isAccepting() {
        State current = state;
        return current != State.STOPPING && current != State.STOPPED;
    }

    public synchronized void submit(Runnable task) {
        if (!isAccepting()) {
            return;
        }
        if (handler == null) {
            early.add(task);
        } else {
            handler.post(task);
        }
    }

    /** Queued ahead of every task already waiting. */
    public synchronized void submitBlocking(Runnable task) {
        if (!isAccepting()) {
            return;
        }
        if (handler == null) {
            early.add(0, task);
        } else {
            handler.postAtFrontOfQueue(task);
        }
    }

    /** Runs task once delay (microseconds) has passed. */
    public synchronized void schedule(Runnable task, TimeStamp delay) {
        if (!isAccepting()) {
            return;
        }
        if (handler == null) {
            early.add(task);
        } else {
            handler.postDelayed(task, delay.value / 1000L);
        }
    }

    /** Drops the tasks still waiting; the thread keeps taking new ones. */
    public synchronized void pause() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        early.clear();
        if (state == State.RUNNING) {
            state = State.PAUSED;
        }
    }

    public synchronized void shutdown() {
        if (!isAccepting()) {
            return;
        }
        if (handler == null) {
            early.clear();
            state = State.STOPPED;
            return;
        }
        state = State.STOPPING;
        quitSafely();
    }
}
