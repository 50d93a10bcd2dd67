/*
 * Holds back buffers until a countdown runs out. timer starts at 0, and doPrepare resets it to 0,
 * which lets every buffer pass. Once timer is set to a positive value, process subtracts each
 * buffer's duration and returns DEFERRED until the timer reaches zero or below.
 */
package pipeline;

import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import registry.CommonStatus;
import audio.timing.TimeStamp;

public final  class DelayNode extends BaseFilter {
    public  final TimeStamp timer;

    public DelayNode(String id, PortDirection type) {
        super(id, type);
        timer = new TimeStamp(0L);
    }

    @Override
    public OutputPortBase createOutputPort() {
        return new DelayOutputPort(this,0);
    }

    @Override
    public InputPortBase createInputPort() {
        return new DelayInputPort(this,0);
    }

    @Override
    public PacketInfo process(OutputBuffer ctx){
        TimeStamp max = timer;
        do {
            // The check comes before the subtraction: with timer 100 and 40-unit buffers, the
            // buffers at 100, 60 and 20 are deferred (leaving -20), and the fourth buffer passes.
            if(max.value == 0||max.isNegative())
                break;
            timer.subtract(ctx.getDuration());
            return BaseFilter.ResultCode.DEFERRED;
        } while (false);
        return CommonStatus.SUCCESS;
    }

    @Override
    public PacketInfo doPrepare(){

        TimeStamp value = timer;
        value.value = 0L;
        return CommonStatus.SUCCESS;
    }


    public static final class DelayOutputPort extends BaseFilter.OutputPort {
        public DelayOutputPort(AnimationUtils2 filter,int id) {
            super(filter,id);
        }
    }

    public static final class DelayInputPort extends BaseFilter.InputPort {
        public DelayInputPort(AnimationUtils2 filter,int id) {
            super(filter,id);
        }
    }

}
