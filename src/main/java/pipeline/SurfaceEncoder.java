/*
 * Drives a video encoder whose work runs on the encoderWorker executor. Each lifecycle step
 * submits one worker task and waits for it: doPrepare configures, doRun starts, deliverToPin
 * drains, stopPin signals end of stream and doRelease releases and shuts the executor down.
 * Byte-buffer frames enter through submitFrame and encodeFrame, are copied into buffers from
 * outputPort's allocator and are enqueued on its connection. Surface frames come from inputPort's
 * allocator, which binds them to outputSurface, and its releaseImpl stamps a presentation time and
 * swaps EGL buffers. Frames submitted before deliverToPin sets started are kept in pendingFrames
 * and encoded first once it has.
 */
package pipeline;

import android.media.MediaFormat;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Vector;

import format.AudioFormat;
import app.buffer.BufferFlags;
import app.codec.Codec;
import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.StateMachine;
import app.codec.Task2;
import app.codec.Processor;
import app.decoder.BaseCodec;
import app.decoder.ByteBufferCodec;
import app.encoder.VideoEncoder;
import app.encoder.VideoSink;
import app.media6.MediaFormatHolder;
import app.media6.SurfaceSink;
import app.settings3.FrameSettings;
import registry.CommonStatus;
import registry.StatusTable;
import app.strings.StringTable;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import egl.EglCore;
import egl.EglSurface;
import statemachine.CryptoInfo;
import statemachine.Executor2;
import statemachine.PackedResult;
import statemachine.StateSurfacePair;
import task2.ChainedTask;
import task2.SyncTask;
import app.tagging.Tag;

public final class SurfaceEncoder
        extends MultiPinFilter
        implements VideoSink, Processor {


    public final SurfaceInputPort inputPort = new SurfaceInputPort(this);
    public final EncoderOutputPort outputPort = new EncoderOutputPort(this);
    /**
     * Set to true by the constructor; EncoderFlushTask only drains when this is false.
     */
    public final boolean synchronous;
    public final FrameSettings videoConfig;
    public final VideoEncoder encoderWorker = new VideoEncoder(this);
    public final MediaFormatHolder frameContext
            = new MediaFormatHolder();
    /**
     * Held by doStart and releaseImpl, so setting finished and presenting a surface frame do not
     * interleave.
     */
    public final Object lock = new Object();
    /**
     * Private direct copies of frames submitted before started, encoded in arrival order once
     * started.
     */
    public final ArrayList<PendingFrame> pendingFrames = new ArrayList<>();
    /**
     * Base time from deliverToPin; each pending frame's own time is added to it when that frame is
     * encoded.
     */
    public final TimeStamp pendingTime = new TimeStamp(0L);

    public volatile boolean started = false;
    public volatile boolean drainRequested = false;
    /**
     * Once true, releaseImpl stops presenting and leaves its wait for an input slot.
     */
    public volatile boolean finished = false;
    /**
     * Null until doPrepare sets it to success. submitFrame, doStart and releaseImpl dereference
     * it, so doPrepare must run first. A failed value makes later submits return early.
     */
    public PacketInfo lastResult;
    /**
     * Taken from the encoder's input surface after configuration and cleared by drainEncoder and
     * startWorker. The allocator copies it into each frame it hands out.
     */
    public volatile Surface outputSurface;

    public SurfaceEncoder(
            String label,
            FrameSettings videoConfig) {
        super(label);
        this.videoConfig = videoConfig;
        this.synchronous = true;
    }

    @Override
    public final PacketInfo doStart(CompletionLatch request) {
        // Under the lock, finished is set first so releaseImpl stops presenting frames. If
        // lastResult has failed, the base doStart handles the request. Otherwise PrepareTask is
        // submitted without waiting for it, and success is returned at once.
        synchronized (lock) {
            this.finished = true;
            startWorker();
            if (!lastResult.isSuccess())
                return super.doStart(request);
            flushPins();
            this.encoderWorker.paused = true;
            // The worker is paused before PrepareTask is queued with the start request.
            VideoEncoder.PrepareTask task = this.encoderWorker.new PrepareTask(request);
            encoderWorker.executor.submit(task);
        }
        return CommonStatus.SUCCESS;
    }

    @Override
    public final Vector<OutputPin> getOutputPins() {
        Vector<OutputPin> nodes = new Vector<>();
        nodes.add(inputPort);
        return nodes;
    }

    @Override
    public final boolean flushPin(int id) {
        // Without a drain request the base flush runs; with one, the encoder is flushed and
        // resumed on its worker.
        if (!this.drainRequested) {
            return super.flushPin(id);
        }
        return drainEncoder();
    }

    @Override
    public final Vector<InputPin> getInputPins() {
        Vector<InputPin> nodes = new Vector<>();
        nodes.add(outputPort);
        return nodes;
    }

    public final boolean drainEncoder() {
        // Clearing the surface first means frames allocated during the flush carry no surface.
        // ResumeTask runs only when FlushTask succeeded, and the method returns false otherwise.
        this.outputSurface = null;
        Executor2 executor = this.encoderWorker.executor;
        VideoEncoder.FlushTask task = this.encoderWorker.new FlushTask();
        executor.submit(task);
        task.awaitCompletion();
        boolean result = false;
        if (task.succeeded) {
            VideoEncoder.ResumeTask resume
                    = this.encoderWorker.new ResumeTask();
            executor.submit(resume);
            resume.awaitCompletion();
            result = resume.resumed;
        }
        return result;
    }

    /**
     * Copies bytes [offset, offset + length) of mediaFrame into a fresh allocator frame. For
     * example, offset 16 and length 100 set position 16 and limit 116, so 100 bytes are put. A
     * null frame yields allocatorError while the codec runs and plain success once it has stopped.
     */
    public final PacketInfo encodeFrame(
            java.nio.ByteBuffer mediaFrame,
            BufferFlags frameInfo,
            int offset,
            int length,
            TimeStamp time,
            boolean keyFrame) {

        EncoderOutputPort vidInput = this.outputPort;
        Codec codec = vidInput.codec;
        OutputBuffer encoderFrame = codec.get();
        if (encoderFrame == null)
            return codec.isRunning() ?
                    EncoderStatus.allocatorError :
                    CommonStatus.SUCCESS;

        ((Buffer) mediaFrame).position(offset);
        ((Buffer) mediaFrame).limit(offset + length);
        ((Buffer) encoderFrame.getBuffer()).rewind();
        ((Buffer) encoderFrame.getBuffer()).limit(encoderFrame.getBuffer().capacity());
        encoderFrame.getBuffer().put(mediaFrame);
        encoderFrame.setPresentationTime(time);
        encoderFrame.setFlags(length);
        encoderFrame.setState(frameInfo);
        encoderFrame.applyFormat(this.frameContext);

        PacketInfo result = CommonStatus.SUCCESS;
        // Empty frames are not enqueued, though a key frame still triggers the flush below.
        if (encoderFrame.getFlags() > 0) {
            result = vidInput.connection.getQueue().enqueue(encoderFrame);
            if (!result.isSuccess())
                return result;
        }

        // The flush runs after the enqueue, so the key frame itself is included in it.
        if (keyFrame) {
            vidInput.flush();
        }

        return result;
    }

    public final void submitFrame(
            final java.nio.ByteBuffer mediaFrame,
            BufferFlags frameInfo,
            int offset,
            final int length,
            TimeStamp time,
            boolean keyFrame) {

        // After any failure, incoming frames are dropped until doPrepare resets lastResult.
        if (!lastResult.isSuccess())
            return;

        if (!started) {
            PendingFrame buffered = new PendingFrame();
            // The copy is sized to exactly length bytes, so it can later be encoded from offset 0
            // over its full capacity.
            buffered.buffer = java.nio.ByteBuffer.allocateDirect(length);
            ((Buffer) mediaFrame).rewind();
            ((Buffer) mediaFrame).position(offset);
            ((Buffer) mediaFrame).limit(length + offset);
            ((Buffer) buffered.buffer).rewind();
            buffered.buffer.put(mediaFrame);
            buffered.time.value = time.value;
            buffered.keyFrame = keyFrame;
            buffered.frameInfo = frameInfo;
            this.pendingFrames.add(buffered);
        } else {
            // Pending frames are encoded before the current one, keeping submission order. Only
            // the last result of the loop survives in lastResult.
            if (!this.pendingFrames.isEmpty()) {
                TimeStamp prevTime = new TimeStamp(0L);
                do {
                    // prevTime is reset to pendingTime on each pass: a pendingTime of 5000 and a
                    // frame time of 33 give 5033.
                    prevTime.value = this.pendingTime.value;
                    PendingFrame frame = this.pendingFrames.remove(0);
                    prevTime.add(frame.time);
                    java.nio.ByteBuffer buffer = frame.buffer;
                    this.lastResult = encodeFrame(
                            buffer,
                            frame.frameInfo,
                            0,
                            buffer.capacity(),
                            prevTime,
                            frame.keyFrame
                    );
                } while (!this.pendingFrames.isEmpty());
            }

            this.lastResult = encodeFrame(
                    mediaFrame,
                    frameInfo,
                    offset,
                    length,
                    time,
                    keyFrame
            );
        }
    }

    @Override
    public final boolean deliverToPin(int id, TimeStamp audioTime) {
        // Setting started before the drain means later submitFrame calls encode directly instead
        // of queuing.
        started = true;
        this.pendingTime.value = audioTime.value;
        // The drain runs on the worker thread, and the caller blocks until it reports its result.
        VideoEncoder.DrainTask task = this.encoderWorker.new DrainTask();
        this.encoderWorker.executor.submit(task);
        task.awaitCompletion();
        return task.result;
    }

    public final void startWorker() {
        StateSurfacePair pair
                = (StateSurfacePair) this.inputPort.pinHolder.pair;

        // the task name is stored shifted and restored at runtime
        char[] chars = new char[27];
        // Characters from 33 to 127 are moved back by 37 and wrapped into the 94 codes starting at
        // 33; other characters are kept. For example, code 33 gives -4, wraps to 90 and becomes
        // 123.
        for (int i = 0; i < 27; i++) {
            int charAt = "FpsgomrkYthexiWyvjegiEgxmsr".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        String taskName = new String(chars);
        Executor2 executor = pair.executor;

        // creates a task to assign the surface to the filter
        // and runs it in place
        SurfaceAssignTask assign
                = new SurfaceAssignTask(this);
        // Because the target's surface is set to null before run, running this task clears
        // outputSurface.
        SyncTask task = new SyncTask(taskName, executor, assign, true);
        ((SurfaceAssignTask) task.request.target).surface = null;
        task.run();
    }

    @Override
    public final void reset() {

    }

    @Override
    public final Port getPort(int id) {
        // Index 0 maps to inputPort and 1 to outputPort, matching the count of 2 from
        // getPortCount; any other index gives null.
        if (id == 0) {
            return inputPort;
        }
        if (id == 1) {
            return outputPort;
        }
        return null;
    }

    @Override
    public final int getPortCount() {
        return 2;
    }

    @Override
    public final ChainedTask.BaseTask processInput(TimeStamp time) {
        // A new flush task is made on each call; its outcome is decided when perform runs.
        return new EncoderFlushTask(this);
    }

    @Override
    public final PacketInfo doPrepare() {

        PacketInfo result = CommonStatus.SUCCESS;
        if (!result.isSuccess())
            return result;

        // Discards frames and flags left from a previous run, and sets lastResult to success so
        // that submitFrame accepts frames again.
        this.pendingFrames.clear();
        this.started = false;
        this.pendingTime.value = 0L;
        this.drainRequested = false;
        this.finished = false;
        this.lastResult = result;

        // create media format for the encoder config
        MediaFormat mediaFormat =
                MediaFormat.createVideoFormat(
                        StringTable.decode("zmhis3ezg"),
                        this.videoConfig.width,
                        this.videoConfig.height);

        mediaFormat.setInteger(
                StringTable.decode("gspsv1jsvqex"),
                2130708361);

        mediaFormat.setInteger(
                StringTable.decode("fmxvexi"),
                this.videoConfig.rotation);

        mediaFormat.setInteger(
                StringTable.decode("jveqi1vexi"),
                this.videoConfig.frameRate);

        mediaFormat.setInteger(
                StringTable.decode("m1jveqi1mrxivzep"),
                this.videoConfig.bitrate);

        // The profile key is written only for values 0 to 2; any other value leaves the key out.
        if (this.videoConfig.profile >= 0 &&
                this.videoConfig.profile <= 2) {
            mediaFormat.setInteger(StringTable.decode("fmxvexi1qshi"),
                    this.videoConfig.profile);
        }

        // configure encoder on its thread
        Executor2 executor = this.encoderWorker.executor;
        // The executor is started before ConfigureTask is queued, since every later task depends
        // on it running.
        executor.start();
        this.encoderWorker.mediaFormat = mediaFormat;
        VideoEncoder.ConfigureTask task
                = this.encoderWorker.new ConfigureTask();
        executor.submit(task);
        task.awaitCompletion();

        // On success the encoder's input surface becomes the target for frames from inputPort's
        // allocator; on failure the result is codecError.
        if (task.result) {
            this.outputSurface =
                    this.encoderWorker.inputSurface;
            result = CommonStatus.SUCCESS;
        } else {
            result = SurfaceEncoder.EncoderStatus.codecError;
        }
        return result;
    }

    @Override
    public final PacketInfo doRun(CompletionLatch request) {

        VideoEncoder.StartTask task
                = this.encoderWorker.new StartTask();

        // The encoder is started and awaited before the base run logic proceeds.
        this.encoderWorker.executor.submit(task);
        task.awaitCompletion();
        return super.doRun(request);
    }

    @Override
    public final PacketInfo doRelease() {

        PacketInfo result = CommonStatus.SUCCESS;

        if (!result.isSuccess())
            return result;

        // execute release on the worker thread
        VideoEncoder.ReleaseTask done
                = encoderWorker.new ReleaseTask();
        Executor2 executor = encoderWorker.executor;
        // Shutdown happens only after the release task has completed, so the release runs on the
        // worker while it is still up.
        executor.submit(done);
        done.awaitCompletion();
        executor.shutdown();

        return CommonStatus.SUCCESS;
    }

    @Override
    public final boolean stopPin(int id) {

        Diagnostics.Log.logInfo(
                StringTable.decode("Ew}rgQihmeGshigWyvjegiIrgshiTvsgiwwsv"),
                StringTable.decode("vigimziIrhSjWxvieq"));

        // The end-of-stream signal runs on the worker, and its signaled flag becomes this method's
        // result.
        VideoEncoder.EndOfStreamTask task = this.encoderWorker.new EndOfStreamTask();
        this.encoderWorker.executor.submit(task);
        task.awaitCompletion();
        return task.signaled;
    }

    /**
     * Task handed out by processInput; it drains the encoder only for a non-synchronous encoder
     * with a drain request pending.
     */
    public static final class EncoderFlushTask
            extends ChainedTask.BlockingTask {

        public EncoderFlushTask(SurfaceEncoder owner) {
            this.encoder = owner;
        }

        @Override
        public final String getName() {
            // the name is stored shifted and restored at runtime
            char[] chars = new char[10];
            for (int i = 0; i < 10; i++) {
                int charAt = "WiioEgxmsr".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            return new String(chars);
        }

        public final SurfaceEncoder encoder;
        /**
         * Boxed result reported by getResult, and true unless a drain in perform returns false.
         */
        public Boolean success = Boolean.TRUE;

        @Override
        public final Object getResult() {
            return this.success;
        }

        @Override
        public final void perform() {
            if (!this.encoder.synchronous) {
                if (this.encoder.drainRequested) {
                    success = this.encoder.drainEncoder();
                    return;
                }
            }
            success = Boolean.TRUE;
        }
    }

    /**
     * One buffered byte-buffer frame; its time is an offset added to pendingTime when the frame is
     * encoded.
     */
    public static final class PendingFrame
            implements Tag {
        public final TimeStamp time
                = new TimeStamp(0L);
        public java.nio.ByteBuffer buffer;
        public boolean keyFrame = false;
        public BufferFlags frameInfo;
    }

    public static final class EncoderStatus
            extends PackedResult {

        /**
         * Each status packs its common code, the status-table code for this class and a local code
         * from 1 to 3.
         */
        public static final EncoderStatus deviceError
                = new EncoderStatus(CommonStatus.DEVICE_ERROR, (short) 1);
        public static final EncoderStatus allocatorError
                = new EncoderStatus(CommonStatus.ALLOCATOR_ERROR, (short) 2);
        public static final EncoderStatus codecError
                = new EncoderStatus(CommonStatus.CODEC_ERROR, (short) 3);

        public EncoderStatus(CommonStatus common, short code) {
            super(
                    common.getCode(),
                    StatusTable.INSTANCE.codeFor(SurfaceEncoder.class.getName()),
                    code,
                    (short) 0
            );
        }
    }

    /**
     * Sets the encoder's outputSurface from its surface field when run; it produces no result.
     */
    public static final class SurfaceAssignTask
            implements Task2, Tag {

        public SurfaceAssignTask(SurfaceEncoder encoder) {
            this.encoder = encoder;
        }

        @Override
        public final String getName() {
            // the name is stored shifted and restored at runtime
            char[] chars = new char[27];
            for (int i = 0; i < 27; i++) {
                int charAt = "FpsgomrkYthexiWyvjegiEgxmsr".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            return new String(chars);
        }

        public final SurfaceEncoder encoder;
        public Surface surface = null;

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            this.encoder.outputSurface = this.surface;
        }
    }

    public static final class SurfaceInputPort
            extends OutputPin {


        public SurfaceInputPort(SurfaceEncoder encoder) {
            super(encoder, 0);
            this.encoder = encoder;
        }

        public final SurfaceEncoder encoder;

        @Override
        public final Vector<CryptoInfo> getPins() {
            return null;
        }

        @Override
        public final FormatResult validatePin(CryptoInfo offer) {
            // Only offers whose sub type is SURFACE_WINDOW and whose extra is non-null connect;
            // the sub type is checked first.
            if (offer.subType != CryptoInfo.SubType.SURFACE_WINDOW)
                return FormatResult.SUB_TYPE_NOT_MATCHED;
            if (offer.extra == null)
                return FormatResult.FORMAT_TYPE_NOT_OFFER;
            return FormatResult.CONNECTED_SUCCESS;
        }


        @Override
        public final int getMinSize() {
            return 10;
        }

        @Override
        public final Codec createAllocator(CryptoInfo request) {
            // Each connection gets a fresh allocator bound to the request's crypto info.
            BaseCodec allocator = new SurfaceFrameSource();
            allocator.setCryptoInfo(request);
            return allocator;
        }

        /**
         * Allocator whose frames carry a SurfaceSink bound to the encoder's current surface and
         * frame size.
         */
        public final class SurfaceFrameSource
                extends ByteBufferCodec {

            @Override
            public final OutputBuffer get() {
                // The sink is refreshed on every get, so a reused buffer picks up a surface
                // changed since it was created.
                OutputBuffer frame = super.get();
                if (frame != null) {
                    SurfaceSink input = (SurfaceSink) frame.getListener();
                    input.surface = encoder.outputSurface;
                    FrameSettings config = encoder.videoConfig;
                    input.width = config.width;
                    input.height = config.height;
                }
                return frame;
            }

            @Override
            public final BaseCodec.PooledBuffer newBuffer(int id, CryptoInfo request) {
                SurfaceSink input = new SurfaceSink();
                input.surface = encoder.outputSurface;
                return new BaseCodec.PooledBuffer(this, request, id, input);
            }
        }

        @Override
        public final int getAlignment() {
            return 0;
        }

        @Override
        public final PacketInfo releaseImpl(OutputBuffer frame) {
            // The finally block releases the frame on every return path, including the early
            // preview and failure exits.
            try {
                if (this.encoder.isState(
                        StateMachine.NodeState.STATE_PREVIEW))
                    return CommonStatus.SUCCESS;
                if (!this.encoder.lastResult.isSuccess()) {
                    return this.encoder.lastResult;
                }
                synchronized (this.encoder.lock) {
                    if (!this.encoder.finished) {
                        EglCore encoderThread = ((SurfaceSink) frame.getListener()).eglCore;
                        long timeStamp = frame.getPresentationTime().value;
                        EglSurface eglSurface = encoderThread.eglSurface;
                        EGLSurface surface = eglSurface.surface;
                        // The frame's presentation time value is attached to the EGL surface
                        // before the swap, so it goes with that frame.
                        EGLExt.eglPresentationTimeANDROID(eglSurface.context.display, surface, timeStamp);
                        // wait until the encoder accepts input or the filter is stopped
                        while (!this.encoder.finished &&
                                !this.encoder.encoderWorker.tryTakeInputSlot()) {
                            try {
                                Thread.sleep(1L);
                            } catch (Exception ignored) {
                            }
                        }

                        boolean swapped = false;
                        if (encoderThread.swapBuffers()) {
                            swapped = true;
                        }

                        // The swap result becomes the shared lastResult, so a failed swap stops
                        // later submitFrame calls and surface releases.
                        this.encoder.lastResult
                                = swapped ? CommonStatus.SUCCESS : EncoderStatus.deviceError;

                        return this.encoder.lastResult;
                    }
                    return this.encoder.lastResult;
                }
            } finally {
                frame.release();
            }
        }
    }

    public static final class EncoderOutputPort
            extends InputPin {

        public final SurfaceEncoder encoder;

        public EncoderOutputPort(SurfaceEncoder encoder) {
            super(encoder, 0);
            this.encoder = encoder;
        }

        @Override
        public final Vector<CryptoInfo> getPins() {
            // The single format offered is H.264 video with an empty audio format and no extra
            // data.
            CryptoInfo request = new CryptoInfo(
                    CryptoInfo.MajorType.VIDEO,
                    CryptoInfo.SubType.H264,
                    new AudioFormat(),
                    null);
            Vector<CryptoInfo> v = new Vector<>();
            v.add(request);
            return v;
        }

        @Override
        public final FormatResult validatePin(CryptoInfo offer) {
            // The result records the furthest check reached: an empty list gives CONNECTED_FAILED,
            // a major type mismatch MAJOR_TYPE_NOT_MATCHED, and a sub type mismatch
            // SUB_TYPE_NOT_MATCHED.
            FormatResult result = FormatResult.CONNECTED_FAILED;
            for (CryptoInfo supported : this.getPins()) {
                result = FormatResult.MAJOR_TYPE_NOT_MATCHED;
                if (supported.majorType != offer.majorType)
                    continue;
                result = FormatResult.SUB_TYPE_NOT_MATCHED;
                if (supported.subType != offer.subType)
                    continue;
                return FormatResult.CONNECTED_SUCCESS;
            }
            return result;
        }

        @Override
        public final int getPinSize(CryptoInfo result) {
            // Width times height times 3, halved: 1280 by 720 gives 1382400 bytes.
            return (encoder.videoConfig.width *
                    encoder.videoConfig.height * 3) >> 1;
        }

        @Override
        public final int getBufferSize() {
            return 15;
        }
    }
}
