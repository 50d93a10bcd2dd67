/*
 * A placeholder multi-pin filter. Each of its pin lists holds a single null entry, and getTrack
 * returns null for any index while getTrackCount reports two tracks. Its lifecycle and per-pin
 * callbacks end by throwing; doStart calls flushPins first and doRun calls stopPins first.
 */
package pipeline;

import app.codec.PacketInfo;
import app.codec.Port;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;

import java.util.Vector;

public final class StubSinkFilter extends MultiPinFilter {

    @Override
    public final Vector<OutputPin> getOutputPins() {
        Vector<OutputPin> result = new Vector<>();
        // The list has size 1, but its only element is null.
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
    public final Port getTrack(int index) {
        return null;
    }

    @Override
    public final int getTrackCount() {
        return 2;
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
        flushPins();
        throw null;
    }

    @Override
    public final boolean flushPin(int pinIndex) {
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
    public final PacketInfo doRun(CompletionLatch completionLatch) {
        stopPins();
        throw null;
    }

    /**
     * Passes a null name to the base component.
     */
    protected StubSinkFilter() {
        super(null);
    }

}
