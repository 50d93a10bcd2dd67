/*
 * Collects callbacks in a list guarded by a shared lock; on flush it marks itself ready, runs them
 * in list order, then empties the list.
 */
package app.dispatch2;

import app.anim.Animation2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class PendingQueue {
    public final Object lock = new Object();
    public Executor executor;
    public kotlin.jvm.functions.Function0<kotlin.Unit> listener;
    /**
     * Raw list whose elements flush() treats as Function0 callbacks; any other element fails the
     * cast there.
     */
    public final ArrayList pending = new ArrayList<>();
    public boolean ready;

    public PendingQueue(Animation2 animation, DownloadWorker downloadWorker) {
    }

    // Marks the queue ready, then runs and clears every queued callback.
    public final void flush() {
        synchronized (this.lock) {
            this.ready = true;
            for (kotlin.jvm.functions.Function0 function0 : (ArrayList<kotlin.jvm.functions.Function0>) this.pending) {
                function0.invoke();
            }
            this.pending.clear();
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }
    }
}
