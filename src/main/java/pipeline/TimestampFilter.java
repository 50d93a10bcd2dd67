/*
 * An encoder stage that stores the media time of each queued input in lastTime and drops any
 * encoded output stamped earlier than it; doPrepare resets that time to 0.
 */
package pipeline;

import app.codec.PacketInfo;
import audio.timing.TimeStamp;
import egl2.EglManager;
import media.codec.CodecOutput;

import java.nio.ByteBuffer;

public final class TimestampFilter extends VideoEncoder {
    public TimeStamp startTime = new TimeStamp(0L);
    public final TimeStamp lastTime = new TimeStamp(0L);

    public TimestampFilter(String file_path, EglManager target) {
        super(file_path, target);
    }

    @Override
    public final boolean queueInput(TimeStamp effectiveMediaTime) {
        lastTime.value = effectiveMediaTime.value;
        return super.queueInput(effectiveMediaTime);
    }

    @Override
    public final CodecOutput.OutputResult onOutputBuffer(ByteBuffer buffer, int index, int maxSize, int flags, TimeStamp timestamp) {
        // An output stamped 4000 is dropped while lastTime holds 5000.
        if (timestamp.isBefore(lastTime)) {
            return CodecOutput.OutputResult.DROP;
        }
        lastTime.add(startTime);
        return super.onOutputBuffer(buffer, index, maxSize, flags, timestamp);
    }

    @Override
    public final PacketInfo doPrepare() {
        // The reset comes before the superclass prepares, so a time left from a previous session
        // cannot drop new outputs.
        lastTime.value = 0L;
        return super.doPrepare();
    }

}
