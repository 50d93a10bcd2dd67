/*
 * Wraps an Android MediaCodec audio decoder as a two-port pipeline filter that turns compressed
 * audio packets into PCM. doRun creates, configures and starts the codec from the MediaFormat
 * carried by the input connection. Each packet then goes through InputPort.releaseImpl, which
 * feeds it to the codec and drains output. stopPin queues end-of-stream and drains what remains,
 * and doRelease frees the codec. The shared MediaDecoder holds the codec, its lock and the
 * outputDone, interrupted and stopped flags. Start, run, stop and release coordinate only through
 * those flags.
 */
package pipeline;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;

import app.codec.Codec;
import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.StateMachine;
import registry.CommonStatus;
import registry.StatusTable;
import format.AudioFormat;
import audio.timing.AudioClock;
import audio.timing.AudioTimeUtils;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import media.buffer.BufferFlags;
import media.decoder.DecoderTag;
import media.decoder.MediaDecoder;
import statemachine.CryptoInfo;
import statemachine.FormatUtil;
import statemachine.PackedResult;

public final class AudioDecoder extends MultiPinFilter implements DecoderTag {

    public final InputPort inputPort = new InputPort(this);
    public final OutputPort outputPort = new OutputPort(this);
    public final MediaDecoder codec = new MediaDecoder();
    /**
     * Set by stopPin and read in doRun, so a codec started after a stop request is flushed
     * straight away.
     */
    public final AtomicBoolean flushPending = new AtomicBoolean(false);
    /**
     * Holds the output audio format and the latest delivered timestamp, and is reset on each
     * prepare.
     */
    public final AudioClock bufferQueue = new AudioClock();
    /**
     * When not a success value, releaseImpl returns it at once without touching the packet data.
     */
    public PacketInfo status = CommonStatus.SUCCESS;

    public AudioDecoder(final String arg) {
        super(arg);
    }

    @Override
    public PacketInfo doStart(final CompletionLatch completionLatch) {
        // Clears the owner and raises both flags before stopping the codec, so drain loops that
        // read interrupted leave their next pass and releaseImpl skips decoding.
        codec.owner = null;
        codec.interrupted.set(true);
        codec.stopped.set(true);
        // Holding the lock means the codec cannot be swapped or released by doRun or doRelease
        // while stop runs.
        synchronized (codec.lock) {
            final MediaCodec mediaCodec = codec.mediaCodec;
            if (mediaCodec != null)
                mediaCodec.stop();
        }
        return super.doStart(completionLatch);
    }

    @Override
    public Vector<OutputPin> getOutputPins() {
        final Vector<OutputPin> pins = new Vector<>();
        // Only inputPort is listed here; OutputPort.getPins reads element 0 of this list to find
        // the compressed input format.
        pins.add(inputPort);
        return pins;
    }

    @Override
    public boolean flushPin(final int pinIndex) {
        codec.flush();
        return super.flushPin(pinIndex);
    }

    @Override
    public boolean stopPin(final int index) {
        // Stays set for a later doRun, which then flushes the newly started codec.
        flushPending.set(true);
        final AtomicBoolean outputDone = codec.outputDone;
        if (codec.mediaCodec == null) { // codec invalid
            // With no codec there is nothing left to drain, so output is marked done and the
            // owner's output port is told directly.
            outputDone.set(true);
            DecoderTag owner = codec.owner;
            if (owner != null)
                ((AudioDecoder) owner).outputPort.isStopped();
        } else {
            // queue an end-of-stream buffer once, draining output until done or interrupted
            boolean queued = false;
            // getAndSet(false) consumes an interrupt, so one interrupt ends this loop only once.
            // The end-of-stream buffer is queued until decode reports SUCCESS, then only draining
            // continues until outputDone is set.
            while (!outputDone.get() && !codec.interrupted.getAndSet(false)) {
                if (!queued)
                    queued = codec.decode(null, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM, new TimeStamp(0L)) == MediaDecoder.Result.SUCCESS;
                codec.drainOutput();
            }
        }
        return true;
    }

    @Override
    public Vector<InputPin> getInputPins() {
        final Vector<InputPin> pins = new Vector<>();
        pins.add(outputPort);
        return pins;
    }

    @Override
    public boolean deliverToPin(final int pinIndex, final TimeStamp timeStamp) {
        // Records the timestamp of each delivered buffer in the clock before passing it on.
        bufferQueue.updateTime(timeStamp);
        return super.deliverToPin(pinIndex, timeStamp);
    }

    @Override
    public Port getTrack(final int pinIndex) {
        // Index 0 is the compressed input side and 1 is the PCM output side; any other index gives
        // null, matching getTrackCount of 2.
        if ( 0 == pinIndex )
            return inputPort;
        else if ( 1 == pinIndex )
            return outputPort;
        return null;
    }

    @Override
    public int getTrackCount() {
        return 2;
    }

    @Override
    public PacketInfo doPrepare() {
        bufferQueue.reset();
        return status = CommonStatus.SUCCESS;
    }

    @Override
    public PacketInfo doRun(final CompletionLatch completionLatch) {
        // In preview state no codec is set up and control goes straight to the superclass run.
        if (isNotState(StateMachine.NodeState.STATE_PREVIEW)) {
            final MediaFormat format = (MediaFormat) inputPort.connectedFormat.extraData;
            // the format key is stored shifted and restored here
            final char[] keyChars = new char[4];
            // Each printable character (33 to 126) is rotated back by 4 within that 94-character
            // range to form the format key. For example '!' (33) gives -4, which wraps to 90, and
            // 90 + 33 = 123 '{'. Characters outside the range are copied unchanged.
            for (int index = 0; index < 4; index++) {
                int ch = "qmqi".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0)
                        shifted += 94;
                    ch = shifted + 33;
                }
                keyChars[index] = (char) ch;
            }
            final String decoderType = format.getString(new String(keyChars));
            PacketInfo result = DecoderError.CODEC_ERROR;
            // An empty or missing decoder type leaves result as CODEC_ERROR and doRun returns it
            // without calling the superclass.
            if (!TextUtils.isEmpty(decoderType)) {
                boolean started = true;
                try {
                    final MediaCodec previous = codec.mediaCodec;
                    // A codec kept from an earlier run is reset so it can be configured again
                    // instead of being recreated.
                    if (previous != null)
                        previous.reset();
                    synchronized (codec.lock) {
                        if (codec.mediaCodec == null)
                            codec.mediaCodec = MediaCodec.createDecoderByType(decoderType);
                        codec.mediaCodec.configure(format, null, null, 0);
                        codec.mediaCodec.start();
                        // The flags are cleared only after start succeeds, so the drain and feed
                        // loops can run again.
                        codec.outputDone.set(false);
                        codec.interrupted.set(false);
                        codec.stopped.set(false);
                        codec.bufferInfo.set(0, 0, 0L, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Dropping the codec after any failure means stopPin takes its no-codec path
                    // and the next doRun creates a fresh one.
                    codec.mediaCodec = null;
                    started = false;
                }
                if (started) {
                    if (flushPending.get())
                        codec.flush();
                    codec.owner = this;
                    result = CommonStatus.SUCCESS;
                }
            }
            if (!result.isSuccess())
                return result;
        }
        return super.doRun(completionLatch);
    }

    @Override
    public PacketInfo doRelease() {
        Codec allocator = outputPort.allocator;
        if (allocator != null)
            allocator.release();
        codec.stopped.set(true);
        synchronized (codec.lock) {
            final MediaCodec mediaCodec = codec.mediaCodec;
            if (mediaCodec != null) {
                // The field is cleared inside the lock before release, so code that holds the lock
                // sees null and not a released codec.
                codec.mediaCodec = null;
                mediaCodec.release();
            }
        }
        return CommonStatus.SUCCESS;
    }

    public static final class InputPort extends OutputPin {

        public final AudioDecoder decoder;

        public InputPort(final AudioDecoder decoder) {
            super(decoder, 0);
            this.decoder = decoder;
        }

        @Override
        public PacketInfo releaseImpl(OutputBuffer outputBuffer) {
            AudioDecoder decoder = this.decoder;
            try {
                // The packet buffer is still released in the finally block on this early return.
                if (!decoder.status.isSuccess())
                    return decoder.status;
                ((Buffer) outputBuffer.getBuffer()).rewind();
                BufferFlags bufferFlag = outputBuffer.getState();
                int flag = 0;
                if (bufferFlag == BufferFlags.KEY_FRAME)
                    flag = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                else if (bufferFlag == BufferFlags.MEDIA_HEADER)
                    flag = MediaCodec.BUFFER_FLAG_CODEC_CONFIG;
                else if (bufferFlag == BufferFlags.MEDIA_END_OF_STREAM)
                    flag = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                final MediaDecoder codec = decoder.codec;
                final ByteBuffer data = outputBuffer.getBuffer();
                // The value from getFlags() is passed to the codec as the input length.
                final int length = outputBuffer.getFlags();
                final TimeStamp presentationTime = outputBuffer.getPresentationTime();
                MediaDecoder.Result queued = MediaDecoder.Result.FAILURE;
                // Once stopped, the packet is dropped, yet SUCCESS is still returned.
                if (!codec.stopped.get()) {
                    MediaDecoder.Result drained = queued;
                    // feed the input until it is taken, draining output in between
                    while (!codec.interrupted.getAndSet(false)) {
                        final boolean inputDone = queued == MediaDecoder.Result.SUCCESS || queued == MediaDecoder.Result.END_OF_STREAM;
                        // Stops only when the input was accepted and the most recent drain also
                        // reported SUCCESS or END_OF_STREAM. Otherwise it keeps retrying input and
                        // draining until an interrupt is consumed.
                        if (inputDone && (drained == MediaDecoder.Result.SUCCESS || drained == MediaDecoder.Result.END_OF_STREAM))
                            break;
                        if (!inputDone)
                            queued = codec.decode(data, length, flag, presentationTime);
                        drained = codec.drainOutput();
                    }
                }
            } finally {
                // Runs on every path, so each incoming buffer is returned to its pool exactly once
                // here.
                outputBuffer.release();
            }
            return CommonStatus.SUCCESS;
        }

        @Override
        public Vector<CryptoInfo> getPins() {
            return null;
        }

        @Override
        public int getMinSize() {
            return 2;
        }

        @Override
        public int getAlignment() {
            return 0;
        }

        @Override
        public FormatResult validatePin(CryptoInfo format) {
            // Checks run in a fixed order, and the first failing check decides the result: null,
            // then major type, then subtype, then the MediaFormat in extraData that doRun needs.
            if (format == null)
                return FormatResult.CONNECTED_FAILED;
            if (format.majorType != CryptoInfo.MajorType.AUDIO)
                return FormatResult.MAJOR_TYPE_NOT_MATCHED;
            if (format.subType != CryptoInfo.SubType.BINARY_DATA)
                return FormatResult.SUB_TYPE_NOT_MATCHED;
            if (format.extraData == null)
                return FormatResult.EXTRA_DATA_NOT_OFFER;
            return FormatResult.CONNECTED_SUCCESS;
        }

    }

    public static final class OutputPort extends InputPin {

        public final AudioDecoder decoder;

        public OutputPort(final AudioDecoder decoder) {
            super(decoder, 0);
            this.decoder = decoder;
        }

        @Override
        public boolean bindAllocator(Codec allocator, CryptoInfo format) {
            AudioClock ref = decoder.bufferQueue;
            // Copies the agreed output format into the shared clock before the superclass binds
            // the allocator. It always reports success.
            AudioFormat.copy(ref.format, format.format);
            super.bindAllocator(allocator, format);
            return true;
        }

        @Override
        public FormatResult validatePin(CryptoInfo format) {
            return FormatResult.fromCode(FormatUtil.match(format, getPins()));
        }

        @Override
        public int getPinSize(CryptoInfo format) {
            // Buffer size is derived from a 50-second TimeStamp through
            // AudioTimeUtils.alignToFrame for this format.
            return (int) AudioTimeUtils.alignToFrame(TimeStamp.fromSeconds(50L), format.format);
        }

        @Override
        public int getBufferSize() {
            return 2;
        }

        @Override
        public Vector<CryptoInfo> getPins() {
            // The offered PCM format copies sample format, sample rate and channel count from the
            // input connection. It is null until that connection has a format.
            CryptoInfo format = decoder.getOutputPins().get(0).connectedFormat;
            if (format == null || format.format == null)
                return null;
            final AudioFormat source = format.format;
            final AudioFormat normal = new AudioFormat(source.sampleFormat, source.sampleRate, source.channelCount);
            CryptoInfo pcmFormat = new CryptoInfo(CryptoInfo.MajorType.AUDIO, CryptoInfo.SubType.PCM_DATA, normal, null);
            Vector<CryptoInfo> formats = new Vector<>();
            formats.add(pcmFormat);
            return formats;
        }

    }

    public static final class DecoderError extends PackedResult {

        public static final DecoderError ALLOCATOR_ERROR = new DecoderError(CommonStatus.ALLOCATOR_ERROR, (short) 1);
        public static final DecoderError CODEC_ERROR = new DecoderError(CommonStatus.CODEC_ERROR, (short) 2);

        public DecoderError(final CommonStatus status, final short code) {
            // Packs the common status value, the module code that StatusTable gives for this class
            // name, the error-specific code and a trailing zero.
            super(status.getValue(), StatusTable.INSTANCE.codeFor(AudioDecoder.class.getName()), code, (short) 0);
        }

    }

}
