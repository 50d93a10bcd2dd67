/*
 * A process-wide singleton, created lazily by getInstance with double-checked locking on the
 * class, that owns one AppState. postToMain sends tasks through a handler on the main looper that
 * is stored in that AppState and created on first use. mainExecutor is a mode-0 DispatchExecutor
 * that routes through getInstance.
 */
package dispatch;

import app.game.GameStatusListener;

import android.os.Looper;

public final class MainThreadDispatcher extends GameStatusListener {

    public final AppState handler;

    public MainThreadDispatcher() {
        super(0);
        this.handler = new AppState();
    }

    public final void postToMain(Runnable task) {
        AppState state = this.handler;
        // Lazily create the main-thread handler under the state's lock.
        if (state.mainHandler == null) {
            synchronized (state.lock) {
                // The second check stops two threads that both saw null from each creating a
                // handler.
                if (state.mainHandler == null) {
                    state.mainHandler = AppState.createHandler(Looper.getMainLooper());
                }
            }
        }
        state.mainHandler.post(task);
    }

    /**
     * volatile makes a fully constructed instance visible to the unsynchronized first check in
     * getInstance.
     */
    public static volatile MainThreadDispatcher instance;
    public static final DispatchExecutor mainExecutor = new DispatchExecutor(0);

    public static MainThreadDispatcher getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadDispatcher.class) {
            if (instance == null) {
                instance = new MainThreadDispatcher();
            }
        }
        return instance;
    }


}
