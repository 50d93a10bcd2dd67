/*
 * Lets state transitions take place without telling anyone, since onStateChanged is an empty final
 * method.
 */
package statemachine;

public abstract class SilentStateMachine extends StateMachineBase {
	@Override
	public final void onStateChanged(NodeState previous,NodeState newState) {
	}
}
