/*
 * A placeholder single-stream filter that creates input and output ports at index 0; its process
 * and flush both throw.
 */
package pipeline;

import app.codec.OutputBuffer;
import app.codec.PacketInfo;

public final class StubVideoFilter extends BaseFilter {

    @Override
    public final OutputPortBase createOutputPort() {
        return new StubOutputPort(this, 0);
    }

    @Override
    public final InputPortBase createInputPort() {
        return new StubInputPort(this, 0);
    }

    /**
     * Any buffer that processInput2 passes here ends in an exception.
     */
    @Override
    public final PacketInfo process(OutputBuffer outputBuffer) {
        throw null;
    }

    public static final class StubOutputPort extends OutputPort {

        public StubOutputPort(AnimationUtils2 filter, int index) {
            super(filter, index);
        }

    }

    public static final class StubInputPort extends InputPort {

        public StubInputPort(AnimationUtils2 filter, int index) {
            super(filter, index);
        }

    }

    /**
     * Passes null for both the name and the direction.
     */
    protected StubVideoFilter() {
        super(null, null);
    }

    /**
     * Throws on every call, like process.
     */
    public final PacketInfo flush() {
        throw null;
    }

}
