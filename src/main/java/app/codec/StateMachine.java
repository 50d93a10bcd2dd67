package app.codec;

/**
 * A pipeline part that moves through the node states (none, prepared, preview, running, paused,
 * stopped, released, error) and can be asked which one it is in.
 */
public interface StateMachine {

    /** The states a pipeline part passes through. */
    enum NodeState {
        STATE_NONE,
        STATE_PREPARED,
        STATE_PREVIEW,
        STATE_RUNNING,
        STATE_PAUSE,
        STATE_STOP_PREVIEW,
        STATE_STOP,
        STATE_RELEASE,
        STATE_ERROR
    }

    boolean isState(NodeState nodeState);

    /** True while the part is not in the given state (a pin's link may change only in it). */
    default boolean checkState(NodeState nodeState) {
        return !isState(nodeState);
    }
}
