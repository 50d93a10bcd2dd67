package pipeline;

import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import audio.timing.TimeStamp;
import graph.node.ReleasableNode;
import statemachine.CryptoInfo;

import java.util.Vector;

/**
 * The input port of a one-in, one-out filter: buffers go to the filter's processInput2 and the
 * upstream notices to its pin methods. By default it takes any format, one buffer at a time.
 */
public abstract class InputPortBase extends ReleasableNode {

    public final AnimationUtils2 filter;
    public final int index;

    public InputPortBase(AnimationUtils2 filter, int index) {
        super(filter);
        this.filter = filter;
        this.index = index;
    }

    @Override
    public Vector<CryptoInfo> getPins() {
        return null;
    }

    @Override
    public FormatResult validatePin(CryptoInfo format) {
        return FormatResult.CONNECTED_SUCCESS;
    }

    @Override
    public int getMinSize() {
        return 1;
    }

    @Override
    public int getAlignment() {
        return 1;
    }

    @Override
    public PacketInfo releaseImpl(OutputBuffer buffer) {
        return filter.processInput2(buffer);
    }

    @Override
    public boolean admit(TimeStamp timeStamp) {
        return filter.deliverToPin(index, timeStamp);
    }

    @Override
    public boolean isReady() {
        return filter.flushPin(index);
    }

    @Override
    public boolean isFull() {
        return filter.stopPin(index);
    }
}
