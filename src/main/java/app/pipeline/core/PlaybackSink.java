/*
 * Plays PCM frames through the Android AudioTrack held in track, counting samples in
 * latencyTracker and mapping write results to SinkStatus codes. Every access to track happens
 * under lock. doStart stops playback and doRun starts it, and both fail with DEVICE_ERROR_A if the
 * track is not ready. onStop starts the latency tracker, while onStreamEnd stops its ticker and
 * logs the totals; doRelease also quits the ticker thread and releases the track.
 */
package app.pipeline.core;

import android.os.Handler;
import android.util.ArrayMap;

import app.codec.FormatResult;
import app.codec.StateMachine.NodeState;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Session;
import app.config.AudioConfigHolder;
import logging.Logger;
import registry.CommonStatus;
import registry.StatusTable;
import app.strings.StringTable;
import app.account.ExceptionFormatter;
import app.track.TrackHolder;
import format.AudioFormat;
import audio.timing.CompletionLatch;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.DelayTracker;
import statemachine.CryptoInfo;
import statemachine.PackedResult;
import unnamed.StringHelper;

import java.nio.ByteBuffer;
import java.util.Vector;

public class PlaybackSink extends PrepareGate implements Session.Callback {
    public final TrackHolder track = new TrackHolder();
    public final Object lock = new Object();
    public final DelayTracker latencyTracker = new DelayTracker();

    /**
     * The format is accepted only if the track opens with it.
     */
    @Override public final FormatResult matchFormat(CryptoInfo format) {
        synchronized (lock) {
            if (track.open(format.format)) return FormatResult.CONNECTED_SUCCESS;
        }
        return FormatResult.CONNECTED_FAILED;
    }

    public PlaybackSink(String name) { super(name); }

    /**
     * One PCM audio entry per format listed by the track, in the track's order.
     */
    @Override public final Vector<CryptoInfo> getSupportedFormats() {
        Vector<CryptoInfo> fmt = new Vector<>();
        for (AudioFormat f : track.supportedFormats) {
            fmt.add(new CryptoInfo(CryptoInfo.MajorType.AUDIO, CryptoInfo.SubType.PCM_DATA, f, null));
        }
        return fmt;
    }

    /**
     * Stops the ticker and drops its pending handler messages before reading the totals, so the
     * counts no longer change while they are logged.
     */
    @Override public void onStreamEnd() {
        DelayTracker tracker = latencyTracker;
        DelayTracker.Ticker ticker = tracker.ticker;
        ticker.running = false;
        Handler handler = ticker.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The first logged value comes from driftCount and the second from tickCount.
        long tickTotal = tracker.driftCount;
        long periodTotal = tracker.tickCount;
        String event = StringTable.decodeString("eyhmscvirhivcwxygocvexi");
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put(StringTable.decodeString("i|x4"), String.valueOf(tickTotal));
        params.put(StringTable.decodeString("i|x5"), String.valueOf(periodTotal));
        String tag = StringTable.decodeString("WxexmwxmgwQerekiv");
        StringBuilder builder = new StringBuilder();
        // The warning message combines the decoded text pieces with the event, the parameter map
        // and the fixed values 0 and "100}".
        Logger.warning(tag, builder.append(StringHelper.appendTo("pmwxiriv AA rypp0 pswx> ", builder).append(StringTable.decodeString("WxexmwxmgwPsk!qGshiA+")).append(event).append('\'').append(StringTable.decodeString("0 qTeveqwA")).append(params).append(StringTable.decodeString("0 qTvmsvmx}A")).append(0).append(StringTable.decodeString("0 qTivgirxA")).append("100}").toString()).toString());
        StringBuilder summaryBuilder = new StringBuilder();
        // The summary holds the first total after a label, then a second label and the second
        // total; it is logged under this node's name.
        ExceptionFormatter.appendLabeled("vitsvxEyhmsVirhivWxygo0fehFpsgoGsyrx>", summaryBuilder, tickTotal, "0 xsxepFpsgoGsyrx>");
        String summary = summaryBuilder.append(periodTotal).toString();
        Logger.info(name, summary);
    }
    /**
     * Takes the frame size from the global current format at each stop and then starts the
     * tracker.
     */
    @Override public void onStop() {
        int frameSize = AudioConfigHolder.currentFormat.frameSize;
        DelayTracker tracker = latencyTracker;
        tracker.frameSize = frameSize;
        tracker.start();
    }
    @Override public void onReleased() { }
    /**
     * If the track is not ready, the latch is still signalled before returning DEVICE_ERROR_A, so
     * completion is reported even on failure.
     */
    @Override public PacketInfo doStart(CompletionLatch signal) {
        synchronized (lock) {
            if (track.ready) {
                // Stopping is skipped if the track is already stopped.
                if (track.audioTrack.getPlayState() != android.media.AudioTrack.PLAYSTATE_STOPPED) track.audioTrack.stop();
            } else {
                signal.signal(this);
                return SinkStatus.DEVICE_ERROR_A;
            }
        }
        return super.doStart(signal);
    }
    /**
     * Playback is started only if the track is not already playing; the latch is signalled on both
     * the success and the failure path.
     */
    @Override public PacketInfo doRun(CompletionLatch signal) {
        synchronized (lock) {
            if (track.ready) {
                if (track.audioTrack.getPlayState() != android.media.AudioTrack.PLAYSTATE_PLAYING) track.audioTrack.play();
            } else {
                signal.signal(this);
                return SinkStatus.DEVICE_ERROR_A;
            }
        }
        signal.signal(this);
        return CommonStatus.SUCCESS;
    }
    /**
     * In the stop state the frame is dropped and success is returned. The frame is released in
     * every case by the finally block.
     */
    @Override public PacketInfo processFrame(OutputBuffer frame) {
        try {
            if (!isState(NodeState.STATE_STOP)) {
                if (isState(NodeState.STATE_ERROR)) return SinkStatus.ERROR_STATE;
                // The frame's flags value is its byte count: a negative count is a parameter
                // error, and zero succeeds without writing.
                int sizeBytes = frame.getFlags(); if (sizeBytes < 0) return SinkStatus.ERROR_PARAMETER; if (sizeBytes == 0) return CommonStatus.SUCCESS;
                ByteBuffer buf = frame.getBuffer();
                buf.rewind();
                buf.limit(frame.getFlags());
                AudioFormat currentFormat = AudioConfigHolder.currentFormat;
                // Integer division, left to right: for example, 192000 bytes at 48000 Hz with 2
                // bytes per sample gives 192000/48000 = 4, then 4/2 = 2.
                int samples = frame.getFlags() / currentFormat.sampleRate / currentFormat.sampleFormat.bytesPerSample();
                latencyTracker.addSamples(samples);
                long result;
                // -32767 and -32766 are the codes of ERROR_NOT_READY and ERROR_NOT_PLAYING
                synchronized (lock) {
                    if (!track.ready) result = -32767;
                    else {
                        if (track.audioTrack.getPlayState() != android.media.AudioTrack.PLAYSTATE_PLAYING) result = -32766;
                        else result = track.audioTrack.write(buf, buf.limit(), android.media.AudioTrack.WRITE_BLOCKING);
                    }
                }
                // Restores the full limit so the buffer can be reused whole.
                buf.limit(buf.capacity());
                // The checks run in order against each status's getFlags value. Any other negative
                // result maps to DEVICE_ERROR_D, and any non-negative byte count, even a short
                // write, maps to SUCCESS.
                return (result == SinkStatus.ERROR_NOT_READY.getFlags()) ? SinkStatus.ERROR_NOT_READY : (result == SinkStatus.ERROR_NOT_PLAYING.getFlags()) ? SinkStatus.ERROR_NOT_PLAYING : (result == SinkStatus.DEVICE_ERROR_A.getFlags()) ? SinkStatus.DEVICE_ERROR_A : (result == SinkStatus.DEVICE_ERROR_B.getFlags()) ? SinkStatus.DEVICE_ERROR_B : (result == SinkStatus.DEVICE_ERROR_C.getFlags()) ? SinkStatus.DEVICE_ERROR_C : (result < 0) ? SinkStatus.DEVICE_ERROR_D : CommonStatus.SUCCESS;
            } else return CommonStatus.SUCCESS;
        } finally {
            frame.release();
        }
    }

    /**
     * Only successful changes are logged, with the format's string form as the single parameter.
     */
    @Override public final void onStateChanged(CryptoInfo format, boolean success) {
        if (success) {
            String event = StringTable.decodeString("eyhmsctpe}cteveqw");
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put(StringTable.decodeString("i|x4"), String.valueOf(format));
            String tag = StringTable.decodeString("WxexmwxmgwQerekiv");
            StringBuilder builder = new StringBuilder();
            Logger.warning(tag, builder.append(StringHelper.appendTo("pmwxiriv AA rypp0 pswx> ", builder).append(StringTable.decodeString("WxexmwxmgwPsk!qGshiA+")).append(event).append('\'').append(StringTable.decodeString("0 qTeveqwA")).append(params).append(StringTable.decodeString("0 qTvmsvmx}A")).append(0).append(StringTable.decodeString("0 qTivgirxA")).append("100}").toString()).toString());
        }
    }

    /**
     * The ticker is stopped and its thread quit before the track is released under lock; the
     * parent's release runs last.
     */
    @Override public final PacketInfo doRelease() {
        DelayTracker.Ticker ticker = latencyTracker.ticker;
        ticker.running = false;
        ticker.thread.quit();
        synchronized (lock) {
            track.release();
        }
        return super.doRelease();
    }

    /**
     * Each status packs its parent's code, a module code looked up from this class name, a block
     * id and a detail code.
     */
    public static final class SinkStatus extends PackedResult {
        public SinkStatus(CommonStatus parent, short blockID, short code) {
            super(parent.getCode(), StatusTable.INSTANCE.codeFor(PlaybackSink.class.getName()), blockID, code);
        }
        public static final SinkStatus ERROR_STATE = new SinkStatus(CommonStatus.STATE_ERROR, (short) 1, (short) 0);
        public static final SinkStatus ERROR_PARAMETER = new SinkStatus(CommonStatus.PARAMETER_ERROR, (short) 2, (short) 0);
        public static final SinkStatus ERROR_NOT_READY = new SinkStatus(CommonStatus.STATE_ERROR, (short) 3, (short) -32767);
        public static final SinkStatus ERROR_NOT_PLAYING = new SinkStatus(CommonStatus.STATE_ERROR, (short) 4, (short) -32766);
        /**
         * Codes -3, -2, -6 and -1 match AudioTrack's ERROR_INVALID_OPERATION, ERROR_BAD_VALUE,
         * ERROR_DEAD_OBJECT and ERROR.
         */
        public static final SinkStatus DEVICE_ERROR_A = new SinkStatus(CommonStatus.DEVICE_ERROR, (short) 5, (short) -3);
        public static final SinkStatus DEVICE_ERROR_B = new SinkStatus(CommonStatus.DEVICE_ERROR, (short) 6, (short) -2);
        public static final SinkStatus DEVICE_ERROR_C = new SinkStatus(CommonStatus.DEVICE_ERROR, (short) 7, (short) -6);
        public static final SinkStatus DEVICE_ERROR_D = new SinkStatus(CommonStatus.DEVICE_ERROR, (short) 8, (short) -1);
    }
}
