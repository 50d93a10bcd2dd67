/*
 * A filter that also implements Session.Callback2. It is built with a null id and a null direction
 * and creates one placeholder input port and one placeholder output port, both with id 0.
 */
package pipeline;

import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Session;

public final class PlaceholderNode extends BaseFilter implements Session.Callback2 {
    protected PlaceholderNode() {
        super(null, null);
    }

    @Override
    public OutputPortBase createOutputPort() {
        // Both port classes only pass their parent and id to the base port classes and add nothing
        // else.
        return new PlaceholderOutputPort(this,0);
    }

    @Override
    public InputPortBase createInputPort() {
        return new PlaceholderInputPort(this,0);
    }

    @Override
    public PacketInfo process(OutputBuffer t) {
        throw null;
    }

    @Override
    public void onStart7() {
        throw null;
    }

    @Override
    public void onStop() {
        throw null;
    }

    /**
     * The release callback has no work to do, so it returns straight away.
     */
    @Override
    public void onReleased() {

    }

    @Override
    public PacketInfo doPrepare() {
        throw null;
    }

    public static final class PlaceholderInputPort extends BaseFilter.InputPort{
        public PlaceholderInputPort(AnimationUtils2 parent, int subType) {
            super(parent, subType);
        }
    }

    public static final class PlaceholderOutputPort extends BaseFilter.OutputPort{

        public PlaceholderOutputPort(AnimationUtils2 parent, int subType) {
            super(parent, subType);
        }
    }

}
