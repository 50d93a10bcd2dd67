package app.game;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import app.sync.AsyncLock;
import app.sync.AsyncLocks;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the current session state and an async lock to order work on it.
 */
public final class SessionCoordinator {
    /**
     * Null until a state is set.
     */
    public final AtomicReference<SessionState> currentState = new AtomicReference<>(null);
    public final AsyncLock dispatcher = AsyncLocks.create();

    public static final class SessionState {
        public final CardData mode;
        public final Job payload;

        public SessionState(CardData mode, Job payload) {
            this.mode = mode;
            this.payload = payload;
        }
    }

    /**
     * Runs an ImageHandler for CardData.Default in the given suspension and returns the result of
     * ScopeRunner.run unchanged.
     */
    public static Object execute(SessionCoordinator sessionCoordinator, Function1 mapper, Continuation suspension) {
        CardData cardData = CardData.Default;
        Object result = CoroutineScopeKt.coroutineScope(new ImageHandler(cardData, sessionCoordinator, mapper, null), suspension);
        return result;
    }
}
