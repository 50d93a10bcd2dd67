package app.session7;

/**
 * Marks the session state that an action is applied to and checked against (ActionHandler);
 * SessionState is the one that the jobs hand in.
 */
public interface CommandMarker {
}
