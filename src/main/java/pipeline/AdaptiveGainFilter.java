/*
 * Runs audio through an adaptive gain controller built from remote processor settings, rewriting
 * each buffer's sample data and byte count in place. The input port admits only PCM audio at 16,
 * 32 or 48 kHz in 16-bit or float samples. When the port connects, it initialises the controller
 * with the format stored by setPin. processFrame, flushPin and releaseResources then all use that
 * one controller, and process and flush hold the same lock so a flush cannot interleave with a
 * frame in progress.
 */
package pipeline;

import format.AudioFormat;
import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import com.sydatro.Infrastructure.media.core.engine.config.RemoteConfigHolder;
import com.sydatro.Infrastructure.media.core.engine.config.entity.processor.AdaptiveGainController1Config;
import com.sydatro.Infrastructure.media.core.engine.media.audio.effect.AdaptiveGainController1;
import statemachine.CryptoInfo;
import registry.CommonStatus;
import audio.timing.TimeStamp;

public final class AdaptiveGainFilter extends BufferedSource2 {

    @Override
    public final OutputPortBase createOutputPort() {
        return new AdaptiveGainOutputPort(this);
    }

    @Override
    public final InputPortBase createInputPort() {
        return new AdaptiveGainInputPort(this);
    }

    /**
     * Created once in the constructor and initialised again by the input port each time it
     * connects.
     */
    public final AdaptiveGainController1 gainController;

    public final Object lock = new Object();

    /**
     * Together with elapsedTimeStamp, passed to the buffer's presentation time on each frame that
     * is not pass-through; only elapsedTimeStamp.value goes to the controller.
     */
    public final TimeStamp observedTimeStamp = new TimeStamp(0L);

    public final TimeStamp elapsedTimeStamp = new TimeStamp(0L);

    @Override
    public final PacketInfo processFrame(OutputBuffer outputBuffer, boolean passThrough) {
        AudioFormat format = outputBuffer.getCryptoInfo().format;
        // Counts here are in samples, not bytes, because the buffer's flags and index are divided
        // by the sample width. With a 2-byte sample width, flags of 1920 give 960. In pass-through
        // mode the controller gets -1 instead of a count.
        int inputBytes = passThrough ? -1 : outputBuffer.getFlags() / format.sampleFormat.bytesPerSample();
        int availableBytes = outputBuffer.getIndex() / format.sampleFormat.bytesPerSample();
        if (!passThrough) {
            outputBuffer.getPresentationTime().addTo(observedTimeStamp, elapsedTimeStamp);
        }
        int currentBytes;
        // flushPin takes the same lock, so process and flush never run on the controller at the
        // same time.
        synchronized (lock) {
            currentBytes = gainController.process(outputBuffer.getBuffer(), inputBytes, availableBytes, elapsedTimeStamp.value);
        }
        // A result of zero or less leaves the buffer's flags unchanged and returns the
        // buffered-source success status rather than the common one.
        if (currentBytes <= 0) {
            return BufferedSource2.BufferStatus.success;
        }
        // Turns the returned sample count back into bytes: 960 samples at 2 bytes each set flags
        // to 1920.
        outputBuffer.setFlags(format.sampleFormat.bytesPerSample() * currentBytes);
        return CommonStatus.SUCCESS;
    }

    @Override
    public final boolean usesBuffering() {
        return false;
    }

    @Override
    public final boolean flushPin(int pinIndex) {
        // The controller's state is cleared before the base class flushes the pin.
        synchronized (lock) {
            gainController.flush();
        }
        return super.flushPin(pinIndex);
    }

    @Override
    public final PacketInfo releaseResources() {
        gainController.release();
        return CommonStatus.SUCCESS;
    }

    public AdaptiveGainFilter(String name, PortDirection direction) {
        super(name, direction);
        AdaptiveGainController1Config config = RemoteConfigHolder.getInstance()
            .getRemoteConfig().getProcessorConfig().getAdaptiveGainController1Config();
        // Copies six settings from the remote processor config into the controller's own parameter
        // object before the controller is built.
        AdaptiveGainController1.Config params = new AdaptiveGainController1.Config();
        params.targetLevelDB = config.getTargetLevelDB();
        params.streamAnalogLevel = config.getStreamAnalogLevel();
        params.compressionGainDB = config.getCompressionGainDB();
        params.enableLimiter = config.isEnableLimiter();
        params.analogLevelMin = config.getAnalogLevelMin();
        params.analogLevelMax = config.getAnalogLevelMax();
        gainController = new AdaptiveGainController1(params);
    }

    public static final class AdaptiveGainOutputPort extends BufferedSourceListener {

        public AdaptiveGainOutputPort(BufferedSource2 filter) {
            super(filter);
        }

    }

    public static final class AdaptiveGainInputPort extends BufferedSourceBase {

        public CryptoInfo inputFormat;

        public final AdaptiveGainFilter filter;

        public AdaptiveGainInputPort(AdaptiveGainFilter filter) {
            super(filter, 0);
            this.filter = filter;
        }

        /**
         * The checks run in order, so the first mismatch decides the result. For example, a 44100
         * Hz stream is rejected for its sample rate even if its sample format is also unsupported.
         */
        @Override
        public final FormatResult validatePin(CryptoInfo cryptoInfo) {
            if (cryptoInfo.majorType != CryptoInfo.MajorType.AUDIO) {
                return FormatResult.MAJOR_TYPE_NOT_MATCHED;
            }
            if (cryptoInfo.subType != CryptoInfo.SubType.PCM_DATA) {
                return FormatResult.SUB_TYPE_NOT_MATCHED;
            }
            int sampleRate = cryptoInfo.format.sampleRate;
            if (sampleRate != 48000 && sampleRate != 16000 && sampleRate != 32000) {
                return FormatResult.SAMPLE_RATE_NOT_MATCHED;
            }
            AudioFormat.SampleFormat sampleFormat = cryptoInfo.format.sampleFormat;
            if (sampleFormat != AudioFormat.SampleFormat.PCM_16_BIT && sampleFormat != AudioFormat.SampleFormat.PCM_FLOAT) {
                return FormatResult.BIT_WIDTH_NOT_MATCHED;
            }
            return FormatResult.CONNECTED_SUCCESS;
        }

        @Override
        public final boolean setConnected(boolean active, Port.Output context) {
            if (!active || filter.gainController.init(inputFormat.format)) {
                super.setConnected(active, context);
                return active;
            }
            return false;
        }

        @Override
        public final void setPin(CryptoInfo cryptoInfo) {
            inputFormat = cryptoInfo;
            this.pin = cryptoInfo;
        }

    }

}
