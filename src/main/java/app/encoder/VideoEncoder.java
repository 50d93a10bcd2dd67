/*
 * Wraps an Android MediaCodec video encoder that runs in asynchronous callback mode, takes its
 * input through a Surface, and hands each encoded output buffer to its sink as a SurfaceEncoder.
 * Lifecycle steps are packaged as EncoderTask runnables that share the encoder's flags, locks and
 * codec reference. The steps are configure, start, restart, resume, drain, end of stream and
 * release. A caller runs a task and blocks on awaitCompletion before reading its result field.
 * codecLock serializes stopping, releasing and output delivery. countLock guards a count of free
 * input slots that output callbacks refill.
 */
package app.encoder;

import app.game.MotionUtilsKt;

import app.media.buffer.BufferFlags;

import app.strings.ReviewConfig;

import app.tagging.Tag;

import androidx.appcompat.widget.DB;

import audio.timing.CompletionLatch;

import audio.timing.TimeStamp;

import pipeline.SurfaceEncoder;

import statemachine.Executor2;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

/**
 * Registered as the codec's callback in configureCodec, so the codec reports errors, formats and
 * output buffers through the overrides below.
 */
public final class VideoEncoder extends MediaCodec.Callback implements Tag {

    /**
     * The worker's name is produced by shiftDecode from a fixed string.
     */
    public final Executor2 executor;

    /**
     * Replaced on every configureCodec and set to null by RestartTask and ReleaseTask. Callers
     * must configure again before any task touches it.
     */
    public MediaCodec codec;
    public MediaFormat mediaFormat;
    public Surface inputSurface;
    /**
     * While true, onOutputBufferAvailable drops output. RestartTask sets it and ResumeTask clears
     * it.
     */
    public volatile boolean released = false;
    /**
     * Set only after a successful codec start. RestartTask and ResumeTask use it to decide whether
     * to stop or start the codec.
     */
    public volatile boolean started = false;
    /**
     * Cleared by ConfigureTask. While set, output is dropped and end of stream is not signalled.
     */
    public volatile boolean paused = false;
    /**
     * Set by onError and reset by configureCodec. While set, stopCodec leaves the codec unstopped.
     */
    public volatile boolean errored = false;
    /**
     * Reused for every output buffer: each frame overwrites it with that buffer's presentation
     * time.
     */
    public final TimeStamp clock = new TimeStamp(0);
    public final Object codecLock = new Object();
    public final Object countLock = new Object();
    /**
     * Free input slots. tryTakeInputSlot decrements it and each output callback increments it.
     * Always access it under countLock.
     */
    public int pendingInputs;
    /**
     * Static, so one probe result is shared by every VideoEncoder. It is 0 until the first
     * successful probe.
     */
    public static int maxInputBuffers;

    /**
     * Declared as VideoSink but cast to SurfaceEncoder in the callbacks and tasks. Any other
     * implementation fails with ClassCastException there.
     */
    public final VideoSink sink;

    public VideoEncoder(VideoSink pipeline) {

        this.executor = new Executor2(shiftDecode("Ew}rgQihmeGshigWyvjegiIrgshiv"));
        this.sink = pipeline;
    }

    // Shifts every printable ASCII character back by four within the printable range.
    private static String shiftDecode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            // Only characters 33 to 127 are mapped. Spaces, control characters and non-ASCII
            // characters are copied unchanged.
            if (c <= 127 && c >= 33) {
                // Subtracting 37 removes the base 33 and the shift of four in one step. Java's %
                // keeps the sign of the dividend, so a negative remainder is lifted by 94. For
                // example, '!' (33) gives -4, then 90, then 123.
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    /**
     * Holds codecLock so a stop cannot overlap output delivery or a restart. Requires codec to be
     * non-null.
     */
    public static void stopCodec(VideoEncoder enc) {
        synchronized (enc.codecLock) {
            if (!enc.errored)
                enc.codec.stop();
        }
    }

    /**
     * Builds a fresh asynchronous encoder from mediaFormat and returns true on success or false on
     * failure. It does not start the codec; StartTask does that.
     */
    public static boolean configureCodec(VideoEncoder enc) {
        // The probe runs while maxInputBuffers is 0 or less. A failed probe leaves it at 0, so the
        // next call tries again.
        if (maxInputBuffers <= 0) {
            // One-time probe for the number of input buffers the encoder offers.
            int surfaceCapability = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
            // Saves the value under the key that the probe overwrites. This read is outside the
            // try, so a failure here propagates to the caller.
            int savedValue = enc.mediaFormat.getInteger(ReviewConfig.decodeString("gspsv1jsvqex"));
            boolean probeFailed = false;
            try {
                // The fixed value applies only during the probe; both exit paths below restore
                // savedValue.
                enc.mediaFormat.setInteger(ReviewConfig.decodeString("gspsv1jsvqex"), 2135033992);
                enc.codec = MediaCodec.createEncoderByType(enc.mediaFormat.getString(ReviewConfig.decodeString("qmqi")));
                MediaCodecInfo.CodecCapabilities capabilities =
                        enc.codec.getCodecInfo().getCapabilitiesForType(
                                enc.mediaFormat.getString(ReviewConfig.decodeString("qmqi")));
                // The codec is configured and started only if its capabilities list the Surface
                // color format. The input-buffer count is then read from the running codec.
                for (int i = 0; i < capabilities.colorFormats.length; i++)
                    if (capabilities.colorFormats[i] == surfaceCapability) {
                        enc.codec.configure(enc.mediaFormat,
                                null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        enc.codec.start();
                        maxInputBuffers = enc.codec.getInputBuffers().length;
                        enc.codec.stop();
                        break;
                    }
                // If no Surface-capable format was found, the count stays 0. MAX_VALUE marks the
                // probe as done and makes tryTakeInputSlot practically always succeed.
                if (maxInputBuffers == 0)
                    maxInputBuffers = Integer.MAX_VALUE;
                enc.codec.release();
            } catch (Exception e) {
                e.printStackTrace();
                MotionUtilsKt.logError(ReviewConfig.decodeString("Ew}rgQihmeGshigWyvjegiIrgshiv"), ReviewConfig.decodeString("uyiv}Qe|MrtyxFyjjivGsyrxMjRiih ivvsv A ") + e.getMessage() + ReviewConfig.decodeString("0 gsrjmk A ") + enc.mediaFormat);
                probeFailed = true;
            } finally {
                // On success, the saved value is restored here; on failure, it is restored after
                // the try block. mediaFormat therefore leaves the method without the probe value.
                if (!probeFailed)
                    enc.mediaFormat.setInteger(shiftDecode("gspsv1jsvqex"), savedValue);
            }
            if (probeFailed)
                enc.mediaFormat.setInteger(ReviewConfig.decodeString("gspsv1jsvqex"), savedValue);
        }

        try {
            enc.codec = MediaCodec.createEncoderByType(enc.mediaFormat.getString(ReviewConfig.decodeString("qmqi")));
            // The callback is set before configure, which MediaCodec requires for asynchronous
            // mode.
            enc.codec.setCallback(enc);
            enc.codec.configure(enc.mediaFormat,
                    null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // createInputSurface must come after configure and before start. ResumeTask later
            // hands this surface to the sink.
            enc.inputSurface = enc.codec.createInputSurface();

            enc.errored = false;
            // Each configure resets the slots. For example, if the probe found 4 buffers, four
            // tryTakeInputSlot calls succeed and the fifth returns false until an output arrives.
            enc.pendingInputs = maxInputBuffers;

            MotionUtilsKt.logInfo(ReviewConfig.decodeString("Ew}rgQihmeGshigWyvjegiIrgshiv"), ReviewConfig.decodeString("vigviexiQihmeGshig wyggiww"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            MotionUtilsKt.logError(ReviewConfig.decodeString("Ew}rgQihmeGshigWyvjegiIrgshiv"), ReviewConfig.decodeString("vigviexiQihmeGshig ivvsv A ") + e.getMessage() + ReviewConfig.decodeString("0 gsrjmk A ") + enc.mediaFormat);
            return false;
        }
    }


    /**
     * Returns false without blocking when no slot is free. A true result consumes one slot.
     */
    public final boolean tryTakeInputSlot() {
        synchronized (countLock) {
            if (pendingInputs <= 0) return false;
            pendingInputs--;
        }
        return true;
    }


    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException ex) {
        // Set first so that a later stopCodec skips stopping the failed codec.
        errored = true;
        ex.printStackTrace();

        // Builds the log tag one character at a time. Characters outside 33 to 127 are copied as
        // they are.
        char[] chars = new char[29];
        for (int i = 0; i < 29; i++) {
            int c = "Ew}rgQihmeGshigWyvjegiIrgshiv".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        MotionUtilsKt.logError(new String(chars), ex.toString());
    }

    /**
     * Input arrives through inputSurface, so there are no input buffers to queue here.
     */
    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int index) {
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {

        // The slot is returned before the checks below, so it is refilled even when this output is
        // dropped.
        synchronized (countLock) {
            pendingInputs++;
        }

        synchronized (codecLock) {
            try {
                ByteBuffer buffer = codec.getOutputBuffer(index);
                // Both early returns still pass through finally, so the buffer index goes back to
                // the codec. Without that, the codec would run out of output buffers.
                if (released) return;
                if (paused) return;

                boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                BufferFlags flags = BufferFlags.of(info.flags);
                // The presentation time is written into the shared clock before submitFrame
                // receives it.
                clock.setMillis(info.presentationTimeUs);
                ((SurfaceEncoder) sink).submitFrame(buffer, flags, info.offset, info.size, clock, end);
            } finally {
                // render is false because the codec was configured without an output surface.
                // After this call the buffer belongs to the codec again, so submitFrame must
                // finish with it first.
                codec.releaseOutputBuffer(index, false);
            }
        }
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        SurfaceEncoder enc = (SurfaceEncoder) sink;
        // Sets the sink's drainRequested flag before the new format is published.
        enc.drainRequested = true;

        // If the reported format lacks this key, the sink's configured rate is filled in.
        if (!format.containsKey(ReviewConfig.decodeString("jveqi1vexi")))
            format.setInteger(ReviewConfig.decodeString("jveqi1vexi"), enc.videoConfig.rate);

        // The possibly amended format is exposed to the sink through frameContext.
        enc.frameContext.value = format;
    }

    public static final class ConfigureTask extends EncoderTask {
        /**
         * Starts as TRUE and is overwritten by the run. Read it only after awaitCompletion.
         */
        public Boolean result = Boolean.TRUE;

        public final VideoEncoder encoder;

        public ConfigureTask(VideoEncoder enc) {
            this.encoder = enc;
        }

        @Override
        public final void execute() {
            try {
                result = VideoEncoder.configureCodec(encoder);
                // paused is cleared only when configureCodec returns without throwing, including
                // when it returns false.
                encoder.paused = false;
            } catch (Exception e) {
                e.printStackTrace();
                result = Boolean.FALSE;
            }
        }
    }

    public static final class StartTask extends EncoderTask {
        public final VideoEncoder encoder;

        public StartTask(VideoEncoder enc) {
            this.encoder = enc;
        }

        @Override
        public final void execute() {
            try {
                encoder.codec.start();
            } catch (Exception e) {
                // A failed start is logged with its full stack trace, and started stays false.
                String tag = MotionUtilsKt.tagFor(shiftDecode("Ew}rgQihmeGshigWyvjegiIrgshiv"));
                StringWriter writer = new StringWriter();
                PrintWriter printer = new PrintWriter(writer, true);
                e.printStackTrace(printer);
                printer.flush();
                writer.flush();
                Log.e(tag, writer.toString());
                return;
            }
            encoder.started = true;
        }
    }

    /**
     * Tears down the current codec and builds a new one. The new codec is left unstarted for
     * ResumeTask.
     */
    public static final class RestartTask extends EncoderTask {
        public boolean finished = false;

        public final VideoEncoder encoder;

        public RestartTask(VideoEncoder enc) {
            this.encoder = enc;
        }

        @Override
        public final void execute() {
            // Stops only a codec that was started. stopCodec also skips the stop when errored is
            // set.
            if (encoder.started)
                VideoEncoder.stopCodec(encoder);

            // codecLock keeps any output callback from running during teardown. released stays
            // true afterwards, so output is dropped until ResumeTask clears it.
            synchronized (encoder.codecLock) {
                encoder.released = true;
                VideoEncoder enc = encoder;
                enc.inputSurface.release();
                enc.codec.release();
                enc.codec = null;
                enc.inputSurface = null;

                // finished reports whether the replacement codec was configured.
                finished = VideoEncoder.configureCodec(encoder);
            }
        }
    }

    /**
     * Restarts the codec after RestartTask and reopens output delivery.
     */
    public static final class ResumeTask extends EncoderTask {
        public boolean resumed = false;

        public final VideoEncoder encoder;

        public ResumeTask(VideoEncoder enc) {
            this.encoder = enc;
        }

        @Override
        public final void execute() {
            // started is never reset by RestartTask, so a codec that was running before the
            // restart is started again here.
            if (encoder.started)
                encoder.codec.start();

            SurfaceEncoder enc = ((SurfaceEncoder) encoder.sink);
            enc.outputSurface = enc.encoderWorker.inputSurface;
            // For an asynchronous sink this is always true. For a synchronous sink, it is the
            // result of draining its output port.
            resumed = !enc.synchronous || enc.outputPort.drain();
            // Cleared last, so output produced before the sink is rewired is dropped, though its
            // buffers are still returned to the codec.
            encoder.released = false;
        }
    }

    public static final class DrainTask extends EncoderTask {
        public final VideoEncoder encoder;

        public DrainTask(VideoEncoder enc) {
            this.encoder = enc;
        }

        /**
         * The caller fills query before the task runs; drainUntil drains against that time.
         */
        public final TimeStamp query = new TimeStamp(0);
        public boolean result = false;

        @Override
        public final void execute() {
            result = ((SurfaceEncoder) encoder.sink).outputPort.drainUntil(query);
        }

    }

    public static final class EndOfStreamTask extends EncoderTask {
        public final VideoEncoder encoder;

        public EndOfStreamTask(VideoEncoder enc) {
            this.encoder = enc;
        }

        public boolean signaled = false;

        @Override
        public final void execute() {
            // signalEndOfInputStream applies to Surface input. It is skipped while paused, but
            // signaled becomes true either way.
            if (!encoder.paused) encoder.codec.signalEndOfInputStream();
            signaled = true;
        }

    }

    /**
     * Releases the surface and codec and leaves both null. Unlike RestartTask, it holds no lock
     * and leaves released unchanged.
     */
    public static final class ReleaseTask extends EncoderTask {
        public final VideoEncoder encoder;

        public ReleaseTask(VideoEncoder enc) {
            this.encoder = enc;
        }

        @Override
        public final void execute() {
            VideoEncoder enc = encoder;
            enc.inputSurface.release();
            enc.codec.release();
            enc.codec = null;
            enc.inputSurface = null;
        }
    }

    /**
     * Not an EncoderTask. Completion is reported through a CompletionLatch rather than
     * awaitCompletion.
     */
    public static final class ShutdownTask implements Runnable, Tag {
        public final CompletionLatch executor;

        public final VideoEncoder encoder;

        public ShutdownTask(VideoEncoder enc, CompletionLatch token) {
            this.encoder = enc;
            executor = token;
        }

        @Override
        public final void run() {
            CompletionLatch token = executor;
            try {
                VideoEncoder.stopCodec(encoder);
            } finally {
                // Signalled in finally, so the waiting side is released even when stop throws.
                token.signal(this);
            }
        }
    }


    /**
     * Base for one-shot tasks: the latch counts from 1, so each instance can be run and awaited
     * only once.
     */
    public abstract static class EncoderTask implements Runnable, Tag {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void run() {
            CountDownLatch l = latch;
            try {
                execute();
            } finally {
                // Counting down in finally means awaitCompletion returns even when execute throws.
                l.countDown();
            }
        }

        public abstract void execute();

        /**
         * If the wait is interrupted, the exception is printed and the method returns early. The
         * task's result fields may then still hold their initial values.
         */
        public final void awaitCompletion() {
            try {
                latch.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
