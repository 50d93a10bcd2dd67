package app.garvefen.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Returns COROUTINE_SUSPENDED when it suspends; any other value means it finished.
 */
public interface SyncTask {
    Object execute(Continuation<? super Unit> continuation);
}
