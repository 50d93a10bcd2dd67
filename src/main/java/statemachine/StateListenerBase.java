/*
 * Passes each state transition, as the old and new state, to every registered listener in list
 * order.
 */
package statemachine;

import app.codec.BiOutputListener;

import java.util.Vector;

public abstract class StateListenerBase extends StateMachineBase {
	public final Vector<BiOutputListener> surfaceListeners=new Vector<>();
	
	public final void notifyStateChanged(NodeState nodeState,NodeState stateNode) {
		// Holding the Vector's own monitor for the whole loop makes other synchronized Vector
		// calls wait until every listener has returned.
		synchronized(surfaceListeners){
			for(int i=0;i<surfaceListeners.size();i++){
				surfaceListeners.get(i).accept(nodeState,stateNode);
			}
		}
	}

	@Override
	public final void onStateChanged(NodeState nodeState, NodeState stateNode) {
		notifyStateChanged(nodeState, stateNode);
	}
}
