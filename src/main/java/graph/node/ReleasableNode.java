/*
 * Input port that also acts as a Gate and routes released buffers: handleRelease passes a buffer
 * to releaseImpl only when the node's state object, which must be a NamedComponent, is idle and
 * not stopped.
 */
package graph.node;

import app.codec.Gate;
import app.codec.OutputBuffer;
import app.codec.OutputSink;
import app.codec.PacketInfo;
import app.codec.StateMachine;
import registry.CommonStatus;

public abstract class ReleasableNode extends ConnectableNode
        implements Gate {

    public ReleasableNode(final OutputSink parent) {
        super(parent);
    }

    @Override
    public final ReleasableNode self() {
        return this;
    }

    @Override
    public boolean isFull() {
        return true;
    }

    public final PacketInfo handleRelease(final OutputBuffer buf) {
        statemachine.NamedComponent component = (statemachine.NamedComponent) state;
        // Otherwise the buffer is released here and success reported, so callers see no failure
        // for a busy or stopped node.
        if (!component.busy.get() && !component.isState(StateMachine.NodeState.STATE_STOP)) {
            return releaseImpl(buf);
        } else {
            buf.release();
            return CommonStatus.SUCCESS;
        }
    }

    public abstract PacketInfo releaseImpl(OutputBuffer buf);
}
