package app.bridge.command;

import kotlin.coroutines.Continuation;

import java.util.Map;

/**
 * A bridge action looked up by its name; execute may return the suspension marker instead of a
 * result map.
 */
public interface Command {
    String name();

    Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> completion);
}
