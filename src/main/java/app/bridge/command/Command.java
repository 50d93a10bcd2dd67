package app.bridge.command;

import app.coroutines.Continuation2;

import java.util.Map;

/**
 * A bridge action looked up by its name; execute may return the suspension marker instead of a
 * result map.
 */
public interface Command {
    String name();

    Object execute(Map<?, ?> params, Continuation2<? super Map<?, ?>> completion);
}
