/*
 * Flow provider that declares which state markers it accepts and handles each one in a suspending
 * call.
 */
package app.chat;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface EventHandler extends FlowProvider {
    Object handle(StateMarker stateMarker, Continuation<? super Unit> continuation);

    boolean accepts(StateMarker stateMarker);
}
