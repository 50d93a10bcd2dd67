package pipeline;

import app.codec.PacketInfo;
import app.codec.Port;
import audio.timing.TimeStamp;

import java.util.Vector;

/**
 * Multi-pin filter with a single, empty output pin.
 */
public final class EmptyStreamSource extends MultiPinFilter {

    protected EmptyStreamSource() {
        super(null);
    }

    /**
     * Only index 0 is accepted, and it maps to no port.
     */
    @Override
    public final Port getPort(int index) {
        if (index != 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final int getPortCount() {
        throw null;
    }

    @Override
    public final boolean stopPin(int outputIndex) {
        throw null;
    }

    @Override
    public final boolean flushPin(int inputIndex) {
        throw null;
    }

    @Override
    public final boolean deliverToPin(int inputIndex, TimeStamp position) {
        throw null;
    }

    @Override
    public final Vector<InputPin> getInputPins() {
        return new Vector<>(null);
    }

    /**
     * The list always holds one null entry, so its size reports a single output pin.
     */
    @Override
    public final Vector<OutputPin> getOutputPins() {
        final Vector<OutputPin> output = new Vector<>();
        output.add(null);
        return output;
    }

    @Override
    public final PacketInfo doRelease() {
        throw null;
    }

}
