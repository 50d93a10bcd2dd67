package pipeline;

import app.codec.Codec;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import registry.CommonStatus;
import statemachine.NamedComponent;

/**
 * A filter with one input port and one output port: a buffer that reaches the input is handed to
 * processInput2, and the timing, flush and end-of-stream notices of the input are passed on to
 * whatever the output is connected to.
 */
public abstract class AnimationUtils2 extends NamedComponent {

    public final PortDirection direction;
    /** The input port. */
    public final InputPortBase connection;
    /** The output port. */
    public final OutputPortBase routing;

    public AnimationUtils2(String name, PortDirection direction) {
        super(name);
        this.direction = direction;
        this.connection = createInputPort();
        this.routing = createOutputPort();
    }

    public abstract OutputPortBase createOutputPort();

    public abstract InputPortBase createInputPort();

    /** Handles a buffer that arrived at the input port. */
    public abstract PacketInfo processInput2(OutputBuffer buffer);

    @Override
    public int getPortCount() {
        return 2;
    }

    @Override
    public Port getPort(int index) {
        if (index == 0) {
            return connection;
        }
        return routing;
    }

    public boolean deliverToPin(int pinIndex, TimeStamp timeStamp) {
        return routing.deliverData(timeStamp);
    }

    public boolean flushPin(int pinIndex) {
        return routing.isFlushed();
    }

    public boolean stopPin(int pinIndex) {
        return routing.isStopped();
    }

    @Override
    public PacketInfo doStart(CompletionLatch completionLatch) {
        Codec allocator = routing.allocator;
        if (allocator != null) {
            allocator.release();
        }
        completionLatch.signal(this);
        return CommonStatus.SUCCESS;
    }

    @Override
    public PacketInfo doRun(CompletionLatch completionLatch) {
        Codec allocator = routing.allocator;
        if (allocator != null) {
            allocator.decommit();
        }
        completionLatch.signal(this);
        return CommonStatus.SUCCESS;
    }
}
