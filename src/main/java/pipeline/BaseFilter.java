/*
 * Base for single-stream filters. Subclasses implement process, and processInput2 uses its result
 * to decide whether to release the buffer, keep it, or route it downstream.
 */
package pipeline;

import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import statemachine.PackedResult;
import registry.CommonStatus;
import registry.StatusTable;

public abstract class BaseFilter extends AnimationUtils2 {

    public abstract PacketInfo process(OutputBuffer outputBuffer);

    public static final class ResultCode extends PackedResult {

        /**
         * DEFERRED and FINISHED share the success code and differ only in subtype, 1 and 2.
         * processInput2 compares them by identity, so only these exact instances trigger their
         * branches.
         */
        public static final ResultCode DEFERRED = new ResultCode(CommonStatus.SUCCESS, (short) 1);

        public static final ResultCode FINISHED = new ResultCode(CommonStatus.SUCCESS, (short) 2);

        public ResultCode(CommonStatus code, short subtype) {
            super(code.getCode(), StatusTable.INSTANCE.codeFor(BaseFilter.class.getName()), subtype, (short) 0);
        }

    }

    @Override
    public final PacketInfo processInput2(OutputBuffer outputBuffer) {
        PacketInfo result = process(outputBuffer);
        if (!result.isKeyFrame()) {
            outputBuffer.release();
            return result;
        }
        // FINISHED keeps the buffer without releasing or routing it. DEFERRED, or a buffer whose
        // flags are 0, is released. Any other result sends the buffer to routing.
        if (result == ResultCode.FINISHED) {
            return result;
        }
        if (result == ResultCode.DEFERRED || outputBuffer.getFlags() == 0) {
            outputBuffer.release();
            return result;
        }
        return routing.route(outputBuffer);
    }

    public BaseFilter(String name, PortDirection direction) {
        super(name, direction);
    }

    public static class OutputPort extends OutputPortBase {

        public OutputPort(AnimationUtils2 filter, int index) {
            super(filter, index);
        }

    }

    public static class InputPort extends InputPortBase {

        public InputPort(AnimationUtils2 filter, int index) {
            super(filter, index);
        }

    }

}
