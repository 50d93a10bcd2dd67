package app.codec;

/**
 * Told of each state change of a pipeline part, with the old and the new state.
 */
public interface BiOutputListener {

    void accept(StateMachine.NodeState oldState, StateMachine.NodeState newState);
}
