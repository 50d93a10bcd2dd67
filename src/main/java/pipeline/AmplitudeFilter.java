/*
 * Scales PCM samples by a settable gain, in place in each buffer, and offers the input's audio
 * format unchanged on its output. process does nothing when gain is 1, negative or NaN. Otherwise
 * it chooses the 16-bit or float modifier by sample format and passes the buffer's flags as the
 * length. The input port accepts 16-bit or float PCM audio at any sample rate, and it logs any
 * other sample format before rejecting it.
 */
package pipeline;

import format.AudioFormat;
import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioAmplitudeModifier;
import logging.AppLog;
import statemachine.CryptoInfo;
import statemachine.PackedResult;
import registry.CommonStatus;
import registry.StatusTable;
import strings.StringTable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;

public final class AmplitudeFilter extends BaseFilter {

    public final AudioAmplitudeModifier modifier = new AudioAmplitudeModifier();

    @Override
    public final OutputPortBase createOutputPort() {
        return new AmplitudeOutputPort(this);
    }

    @Override
    public final InputPortBase createInputPort() {
        return new AmplitudeInputPort(this, 0);
    }

    /**
     * Volatile so another thread can change it between frames. The default of -1 fails the gain >=
     * 0 test, so buffers pass through untouched until a non-negative value is set.
     */
    public volatile float gain = -1.0f;

    @Override
    public final PacketInfo process(OutputBuffer outputBuffer) {
        boolean result = false;
        ByteBuffer buffer = outputBuffer.getBuffer();
        ((Buffer) buffer).rewind();
        // Writing the test as !(gain >= 0f) also catches NaN, which a plain gain < 0 test would
        // let through.
        if (gain == 1.0f || !(gain >= 0f)) {
            return CommonStatus.SUCCESS;
        }
        switch (outputBuffer.getCryptoInfo().format.sampleFormat) {
            case PCM_16_BIT:
                result = modifier.modifyInt16ByteBuffer(buffer, gain, outputBuffer.getFlags());
                break;
            case PCM_FLOAT:
                result = modifier.modifyFloatByteBuffer(buffer, gain, outputBuffer.getFlags());
                break;
            default:
                // Any sample format other than 16-bit or float returns the codec error.
                return ErrorCode2.ERROR;
        }
        if (result) {
            return CommonStatus.SUCCESS;
        }
        return ErrorCode2.ERROR;
    }

    public static final class ErrorCode2 extends PackedResult {

        /**
         * A codec error tagged with this class's module code and subtype 1. process returns it for
         * unsupported formats and for modifications that fail.
         */
        public static final ErrorCode2 ERROR = new ErrorCode2(
            CommonStatus.CODEC_ERROR.getCode(), StatusTable.INSTANCE.codeFor(AmplitudeFilter.class.getName()),
            (short) 1, (short) 0);

        public ErrorCode2(long macroCode, short moduleCode, short subtype, short extra) {
            super(macroCode, moduleCode, subtype, extra);
        }

    }

    public AmplitudeFilter(String name) {
        super(name, PortDirection.UP_STREAM);
    }

    public static final class AmplitudeOutputPort extends OutputPort {

        public final AmplitudeFilter filter;

        public AmplitudeOutputPort(AmplitudeFilter filter) {
            super(filter, 0);
            this.filter = filter;
        }

        @Override
        public final Vector<CryptoInfo> getPins() {
            // Offers no format, and returns null, until the input side is connected.
            if (!filter.connection.isConnected()) {
                return null;
            }
            AudioFormat audioFormat = new AudioFormat();
            // The single offered format is built from a new AudioFormat that AudioFormat.copy
            // fills from the connected input's format.
            AudioFormat.copy(audioFormat, filter.connection.pin.format);
            CryptoInfo format = new CryptoInfo(CryptoInfo.MajorType.AUDIO, CryptoInfo.SubType.PCM_DATA,
                audioFormat, null);
            Vector<CryptoInfo> vector = new Vector<>();
            vector.add(format);
            return vector;
        }

    }

    public static final class AmplitudeInputPort extends InputPort {

        public AmplitudeInputPort(AnimationUtils2 filter, int index) {
            super(filter, index);
        }

        @Override
        public final FormatResult validatePin(CryptoInfo cryptoInfo) {
            if (cryptoInfo.majorType != CryptoInfo.MajorType.AUDIO) {
                return FormatResult.MAJOR_TYPE_NOT_MATCHED;
            }
            if (cryptoInfo.subType != CryptoInfo.SubType.PCM_DATA) {
                return FormatResult.SUB_TYPE_NOT_MATCHED;
            }
            AudioFormat.SampleFormat sampleFormat = cryptoInfo.format.sampleFormat;
            if (sampleFormat == AudioFormat.SampleFormat.PCM_16_BIT || sampleFormat == AudioFormat.SampleFormat.PCM_FLOAT) {
                return FormatResult.CONNECTED_SUCCESS;
            }
            AppLog.logError(StringTable.decode("EqtpmxyhiQshmj}Tvsgiwwsv"),
                StringTable.decode("rs wyttsvx fmxTivWeqtpi A ") + cryptoInfo.format.sampleFormat.name());
            return FormatResult.BIT_WIDTH_NOT_MATCHED;
        }

    }

}
