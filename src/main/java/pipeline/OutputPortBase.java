package pipeline;

import app.codec.Codec;
import app.codec.FormatResult;
import app.codec.Gate;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import audio.timing.TimeStamp;
import graph.node.PinConnector;
import graph.node.ReleasableNode;
import registry.CommonStatus;
import statemachine.CryptoInfo;
import statemachine.FormatUtil;

import java.util.Vector;

/**
 * The output port of a one-in, one-out filter. By default it offers the format its filter's input
 * was connected with, and passes buffers and notices on to the input it is connected to.
 */
public abstract class OutputPortBase extends PinConnector {

    public final AnimationUtils2 filter;
    public final int index;

    public OutputPortBase(AnimationUtils2 filter, int index) {
        super(filter);
        this.filter = filter;
        this.index = index;
    }

    @Override
    public Vector<CryptoInfo> getPins() {
        if (!filter.connection.isConnected()) {
            return null;
        }
        Vector<CryptoInfo> formats = new Vector<>();
        formats.add(filter.connection.pin);
        return formats;
    }

    @Override
    public FormatResult validatePin(CryptoInfo format) {
        return FormatResult.fromMatch(FormatUtil.match(format, getPins()));
    }

    /** As many buffers ahead as the filter's input allocator prefetches. */
    @Override
    public int getPinSize(CryptoInfo format) {
        Codec allocator = filter.connection.getAllocator();
        return allocator == null ? 0 : allocator.getPrefetch();
    }

    @Override
    public int getBufferSize() {
        return 2;
    }

    /** Hands the buffer to the connected input; without one the buffer is released. */
    public PacketInfo route(OutputBuffer buffer) {
        if (!isConnected()) {
            buffer.release();
            return CommonStatus.SUCCESS;
        }
        return ((ReleasableNode) node).handleRelease(buffer);
    }

    public boolean deliverData(TimeStamp timeStamp) {
        Gate gate = isConnected() ? node.getGate() : null;
        return gate != null && gate.admit(timeStamp);
    }

    public boolean isFlushed() {
        Gate gate = isConnected() ? node.getGate() : null;
        return gate != null && gate.isReady();
    }

    public boolean isStopped() {
        Gate gate = isConnected() ? node.getGate() : null;
        return gate != null && gate.isFull();
    }
}
