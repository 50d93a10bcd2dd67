// Renamed factory of kotlinx.coroutines.sync.Mutex (served by kotlinx-coroutines).
package qWc;

import kotlinx.coroutines.sync.MutexKt;

public final class eI {
    private eI() {
    }

    /** A new unlocked mutex. */
    public static al_2 u() {
        return new al_2(MutexKt.Mutex(false));
    }
}
