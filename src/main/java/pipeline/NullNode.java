/*
 * Placeholder filter with no real ports: each pin list holds a single null entry, getTrack returns
 * null for any index although two tracks are reported, and doRelease throws a NullPointerException
 * through throw null.
 */
package pipeline;

import app.codec.PacketInfo;
import app.codec.Port;

import java.util.Vector;

public final class NullNode extends MultiPinFilter {

    @Override
    public final Vector<OutputPin> getOutputPins() {
        Vector<OutputPin> pins = new Vector<OutputPin>();
        pins.add(null);
        return pins;
    }

    @Override
    public final Vector<InputPin> getInputPins() {
        Vector<InputPin> pins = new Vector<InputPin>();
        pins.add(null);
        return pins;
    }

    @Override
    public final Port getTrack(int idx) {
        return null;
    }

    @Override
    public final int getTrackCount() {
        return 2;
    }

    @Override
    public final PacketInfo doRelease() {
        throw null;
    }

    protected NullNode() {
        super(null);
    }
}
