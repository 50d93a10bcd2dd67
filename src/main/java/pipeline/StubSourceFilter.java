/*
 * A placeholder multi-pin filter built like the sink stub. Each pin list holds one null entry,
 * getTrack returns null and getTrackCount reports 2. Every lifecycle and per-pin callback throws,
 * and flushPin throws whether or not the node is paused.
 */
package pipeline;

import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.StateMachine;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;

import java.util.Vector;

public final class StubSourceFilter extends MultiPinFilter {

    @Override
    public final Vector<OutputPin> getOutputPins() {
        Vector<OutputPin> result = new Vector<>();
        result.add(null);
        return result;
    }

    @Override
    public final Vector<InputPin> getInputPins() {
        Vector<InputPin> result = new Vector<>();
        result.add(null);
        return result;
    }

    @Override
    public final boolean deliverToPin(int pinIndex, TimeStamp timeStamp) {
        throw null;
    }

    @Override
    public final PacketInfo doPrepare() {
        throw null;
    }

    @Override
    public final PacketInfo doStart(CompletionLatch completionLatch) {
        throw null;
    }

    @Override
    public final boolean flushPin(int pinIndex) {
        if (isState(StateMachine.NodeState.STATE_PAUSE)) {
            throw null;
        }
        throw null;
    }

    @Override
    public final PacketInfo doRelease() {
        throw null;
    }

    @Override
    public final boolean stopPin(int pinIndex) {
        throw null;
    }

    @Override
    public final Port getTrack(int index) {
        return null;
    }

    @Override
    public final int getTrackCount() {
        return 2;
    }

    /**
     * Passes a null name to the base component.
     */
    protected StubSourceFilter() {
        super(null);
    }

}
