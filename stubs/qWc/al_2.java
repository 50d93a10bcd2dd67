// Renamed kotlinx.coroutines.sync.Mutex (served by kotlinx-coroutines), under the name the
// project calls; each member hands on to the served Mutex.
package qWc;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class al_2 {
    public final Mutex mutex;

    public al_2(Mutex mutex) {
        this.mutex = mutex;
    }

    /** Suspends until the lock is taken for owner. */
    public Object aK(Object owner, Continuation<? super Unit> continuation) {
        return mutex.lock(owner, continuation);
    }

    /** Releases the lock held for owner. */
    public void fg(Object owner) {
        mutex.unlock(owner);
    }
}
