/*
 * Suspending fetch of an event result for a given state holder.
 */
package app.ralratia;

import app.util3.StateHolder;

import kotlin.coroutines.Continuation;

public interface EventFlowSource {
    Object fetch(StateHolder stateHolder, Continuation continuation);
}
