/*
 * Audio node that runs PCM float frames through a ThemeMatcher on its own executor and tells
 * registered output listeners about each processed frame. Frames arrive through the single input
 * connector on port 0. Its releaseImpl wraps each buffer in a pooled FrameJob and submits it to
 * the executor, where the matcher processes it under the shared lock and listeners receive the
 * frame's end time. doPrepare copies remote thresholds into matcherConfig and starts the executor.
 * Connecting the input initializes the matcher with the negotiated format and whatever
 * matcherConfig holds at that moment. doStart discards queued frame jobs, and doRelease shuts the
 * executor down and releases the matcher.
 */
package app.pipeline.core;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.Task2;
import app.pipeline.listeners.OutputListener;
import app.pipeline.listeners.OutputRegistry;
import app.report3.AnimationUtils2;
import app.tagging.Tag;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import com.sydatro.Infrastructure.media.core.engine.config.RemoteConfigHolder;
import com.sydatro.Infrastructure.media.core.engine.config.entity.processor.ThemeMatcherConfig;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ThemeMatcher;
import graph.node.ReleasableNode;
import format.AudioFormat;
import statemachine.CryptoInfo;
import statemachine.Executor2;
import statemachine.FormatUtil;
import statemachine.PackedResult;
import registry.CommonStatus;
import registry.StatusTable;
import task2.CallbackTask;
import task2.TaskPool;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Vector;

public final class ThemeMatchProcessor extends BaseNode implements OutputRegistry {

    // --- Contract Implementation: Output Management ---

    @Override
    public final void addOutputListener(OutputListener listener) {
        // There is no duplicate check, so a listener added twice is called twice for every frame
        // and on every start notification.
        callbacks.add(listener);
    }

    // --- Contract Implementation: Lifecycle ---

    @Override
    public final PacketInfo doPrepare() {
        // Load thresholds from remote config into the matcher parameters
        ThemeMatcherConfig themeConfig = RemoteConfigHolder
                .getInstance()
                .getRemoteConfig()
                .getProcessorConfig()
                .getThemeMatcherConfig();

        // The copy is positional as written: maxScore takes the std threshold, minScore mean-high,
        // threshold mean-low, window medium-high, offset medium-low and decay the exist threshold.
        matcherConfig.maxScore = themeConfig.getStdThreshold();
        matcherConfig.minScore = themeConfig.getMeanHighThreshold();
        matcherConfig.threshold = themeConfig.getMeanLowThreshold();
        matcherConfig.window = themeConfig.getMediumHighThreshold();
        matcherConfig.offset = themeConfig.getMediumLowThreshold();
        matcherConfig.decay = themeConfig.getExistThreshold();

        // The executor is started only when it is not already running, so calling prepare again
        // does not start it a second time.
        if (!pipeline.isRunning()) {
            pipeline.start();
        }
        return CommonStatus.SUCCESS;
    }

    @Override
    public final PacketInfo doRun(CompletionLatch clock) {
        // The latch is signalled right after the task is queued, so the run reports completion
        // before startTask has run on the executor.
        pipeline.submit(startTask);
        clock.signal(this);
        return CommonStatus.SUCCESS;
    }

    @Override
    public final PacketInfo doStart(CompletionLatch completion) {
        // Drop pending frame jobs and queue a task that completes the start
        jobPool.cancelAll();

        BooleanResult startupTask = new BooleanResult();
        startupTask.value = Boolean.TRUE;
        startupTask.callback = completion;
        pipeline.submit(startupTask);

        return CommonStatus.SUCCESS;
    }

    @Override
    public final PacketInfo doRelease() {
        pipeline.shutdown();
        if (matcher != null)
            matcher.release();
        return CommonStatus.SUCCESS;
    }

    // --- Contract Implementation: Port Management ---

    @Override
    public final Port getPort(int index) {
        // Only index 0 maps to the input connector; any other index yields null, consistent with a
        // track count of 1.
        return (index == 0) ? connector : null;
    }

    @Override
    public final int getTrackCount() {
        return 1;
    }

    // --- Internal Types ---

    public static final class BooleanResult extends CallbackTask {

        /**
         * Set to TRUE by doStart and again by perform; getResult hands back this same object.
         */
        public Boolean value;

        @Override
        public final String getName() {
            char[] chars = new char[10];
            for (int i = 0; i < 10; i++) {
                int c = "WxstEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    // Each printable ASCII character of the literal (33 to 127) is passed through
                    // DB.hW and wrapped into the 33-based range of 94; other characters are copied
                    // as they are.
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }

        @Override
        public final void perform() {
            value = Boolean.TRUE;
        }

        @Override
        public final Object getResult() {
            return value;
        }

    }

    public static final class ProcessorFormat extends PackedResult {

        /**
         * Error report that pairs the PROCESSOR_ERROR code with this class's entry in the status
         * table; StartTask reports it to the host.
         */
        public static final ProcessorFormat FORMAT = new ProcessorFormat(
                CommonStatus.PROCESSOR_ERROR.getCode(),
                StatusTable.INSTANCE.codeFor(ThemeMatchProcessor.class.getName()),
                (short) 1,
                (short) 0);

        public ProcessorFormat(long code, short ordinal, short flags, short secondary) {
            super(code, ordinal, flags, secondary);
        }

    }

    /*
     * Input connector that hands incoming frames to the processor's pipeline.
     */
    public static final class ThemeMatchConnector extends ReleasableNode {

        // Formats offered while the connector is not yet connected
        public static final AudioFormat[] formats = new AudioFormat[]{
                new AudioFormat(AudioFormat.SampleFormat.PCM_FLOAT, 4000, 1)
        };

        /**
         * The owning processor, whose connector, matcher, executor and job pool this connector
         * drives directly.
         */
        public final ThemeMatchProcessor owner;

        public ThemeMatchConnector(ThemeMatchProcessor owner) {
            super(owner);
            this.owner = owner;
        }

        @Override
        public final Vector<CryptoInfo> getPins() {
            // Before connection, one AUDIO/PCM_DATA entry is built per element of formats (a
            // single float PCM entry here). After connection, only the pin already negotiated is
            // offered.
            Vector<CryptoInfo> supportedFormats = new Vector<CryptoInfo>();
            if (!owner.connector.isConnected()) {
                for (int i = 0; i < formats.length; i++) {
                    supportedFormats.add(
                            new CryptoInfo(
                                    CryptoInfo.MajorType.AUDIO,
                                    CryptoInfo.SubType.PCM_DATA,
                                    formats[i], null));
                }
            } else {
                supportedFormats.add(owner.connector.pin);
            }
            return supportedFormats;
        }

        @Override
        public final FormatResult validatePin(CryptoInfo proposed) {
            Vector<CryptoInfo> list = getPins();
            // An empty candidate list cannot match anything, so the connection fails at once.
            if (list.isEmpty()) {
                return FormatResult.CONNECTED_FAILED;
            }

            // The first match returns success. Otherwise result holds the outcome against the last
            // candidate; with the single unconnected format, a mismatch reports that one
            // comparison's reason.
            FormatUtil.MatchResult result = FormatUtil.MatchResult.MEDIA_FORMAT_MATCHED;
            for (int i = 0; i < list.size(); ++i) {
                CryptoInfo format = list.get(i);
                result = FormatUtil.match(proposed, format);
                if (result == FormatUtil.MatchResult.MEDIA_FORMAT_MATCHED) {
                    return FormatResult.CONNECTED_SUCCESS;
                }
            }
            return FormatResult.fromMatchResult(result);
        }

        @Override
        public final boolean setConnected(boolean connected, Port.Output k) {
            if (connected) {
                // On connect, the matcher is initialized from the connected pin's format and the
                // current config. If that fails, false is returned without calling super, so the
                // base connection state is never set.
                AudioFormat format = owner.connector.pin.format;
                ThemeMatcher.MatcherConfig cfg = owner.matcherConfig;
                if (!owner.matcher.init(format, cfg)) {
                    return false;
                }
            }
            // On disconnect no matcher work is done; super is still called and false is returned.
            super.setConnected(connected, k);
            return connected;
        }

        @Override
        public final int getMinSize() {
            return 4;
        }

        @Override
        public final int getAlignment() {
            return 0;
        }

        @Override
        public final boolean isFull() {
            // Each call queues the same ReadyNotifier instance on the executor and still answers
            // true.
            owner.pipeline.submit(owner.readyTask);
            return true;
        }

        @Override
        public final boolean admit(TimeStamp time) {
            // The flag is written under readyLock so it is seen consistently by isReady, which
            // reads it under the same lock.
            synchronized (owner.readyLock) {
                owner.ready = true;
            }
            return true;
        }

        @Override
        public final PacketInfo releaseImpl(OutputBuffer buffer) {
            // A pooled job carries the buffer to the executor thread; that job releases the frame
            // after processing, so the buffer is not released here.
            FrameJob task = (FrameJob) owner.jobPool.obtain();
            task.frame = buffer;
            owner.pipeline.submit(task);
            return CommonStatus.SUCCESS;
        }

        @Override
        public final boolean isReady() {
            synchronized (owner.readyLock) {
                // Once admit has set ready, each call cancels queued frame jobs and queues a fresh
                // FlushTask. Nothing here clears ready, so every later call flushes again.
                if (owner.ready) {
                    owner.jobPool.cancelAll();
                    owner.pipeline.submit(new FlushTask(owner));
                }
            }
            return true;
        }

    }

    public static final class JobFactory implements TaskPool.Factory, Tag {

        public final ThemeMatchProcessor owner;

        public JobFactory(ThemeMatchProcessor owner) {
            this.owner = owner;
        }

        @Override
        public final TaskPool.PooledTask create() {
            // Called by the pool whenever it needs a new job; every job is bound to this owner.
            return new FrameJob(owner);
        }

    }

    public static final class ReadyNotifier implements Task2, Tag {

        public final ThemeMatchProcessor owner;
        public boolean result = true;

        public ReadyNotifier(ThemeMatchProcessor owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            char[] chars = new char[17];
            for (int i = 0; i < 17; i++) {
                int c = "IrhSjWxvieqEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }

        @Override
        public final void run() {
            owner.matcher.getDelayPeriod();
            // Every listener gets onStart in registration order, on the executor thread.
            for (int i = 0; i < owner.callbacks.size(); i++) {
                OutputListener callback = owner.callbacks.get(i);
                callback.onStart();
            }
            result = true;
        }

        @Override
        public final Object getResult() {
            return result;
        }

    }

    public static final class StartTask implements Task2, Tag {

        public final ThemeMatchProcessor owner;
        public boolean result = true;

        public StartTask(ThemeMatchProcessor owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                int c = "PsehQmhmEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }

        @Override
        public final void run() {
            // The flag is reset on every run. If it is still false at the end, the host, cast to
            // AnimationUtils2, receives FORMAT as an error report.
            result = false;

            if (!TextUtils.isEmpty(null)) {
                ThemeMatcher matcher = owner.matcher;
                throw null;
            }

            if (!result) {
                ((AnimationUtils2) owner.host).reportError(ProcessorFormat.FORMAT);
            }
        }

        @Override
        public final Object getResult() {
            return result;
        }

    }

    // --- Internal Task Types ---

    public static final class FrameJob extends TaskPool.PooledTask {

        public final ThemeMatchProcessor owner;
        public OutputBuffer frame;

        public FrameJob(ThemeMatchProcessor owner) {
            this.owner = owner;
        }

        @Override
        public final void onReuse() {
            if (frame != null) {
                frame.release();
                frame = null;
            }
        }

        @Override
        public final void execute() {
            try {
                // Limit the buffer to the valid data
                ByteBuffer buffer = frame.getBuffer();
                // Position goes back to 0 and the limit becomes getFlags(). For example, with
                // capacity 4096 and flags 1024, the matcher sees bytes 0 to 1023 only.
                buffer.rewind();
                buffer.limit(frame.getFlags());

                // Process frame through the theme matching engine
                synchronized (owner.lock) {
                    // The matcher call is made while holding owner.lock.
                    owner.matcher.process(buffer);
                }

                // The limit is restored to full capacity so the buffer can be refilled at its
                // whole size after this frame.
                buffer.limit(buffer.capacity());
                // The frame's end time is derived from its presentation time and duration into the
                // shared frameTime, which each frame overwrites. Listeners must copy the value if
                // they keep it.
                frame.getPresentationTime().addTo(frame.getDuration(), owner.frameTime);

                for (int i = 0; i < owner.callbacks.size(); i++) {
                    OutputListener callback = owner.callbacks.get(i);
                    callback.onOutput(owner.frameTime);
                }
            } finally {
                // The frame is released even when processing or a listener throws.
                frame.release();
            }
        }

        @Override
        public final String getName() {
            char[] chars = new char[19];
            for (int i = 0; i < 19; i++) {
                int c = "Hipe}IwxmqexiEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }

    }

    public static final class FlushTask implements Task2, Tag {

        public final ThemeMatchProcessor owner;

        public FlushTask(ThemeMatchProcessor owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            char[] chars = new char[11];
            for (int i = 0; i < 11; i++) {
                int c = "JpywlEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }

        @Override
        public final void run() {
            // Guards flush on the matcher; flush runs on the executor without taking owner.lock.
            ThemeMatcher matcher = owner.matcher;
            if (matcher != null) {
                matcher.flush();
            }
        }

        @Override
        public final Object getResult() {
            return null;
        }

    }

    // --- Internal State ---

    public final ThemeMatchConnector connector;
    /**
     * Executor on which prepare, start, frame, flush and notify tasks all run in the order they
     * are submitted.
     */
    public final Executor2 pipeline;
    public final TaskPool jobPool;
    public final Object lock;
    public final ThemeMatcher.MatcherConfig matcherConfig;
    public final ThemeMatcher matcher;
    /**
     * Set by the connector's admit and read by isReady, both under readyLock; only the constructor
     * sets it to false.
     */
    public volatile boolean ready;
    public final Object readyLock;
    /**
     * A single reusable timestamp handed to listeners after each frame.
     */
    public final TimeStamp frameTime;
    public final ArrayList<OutputListener> callbacks;
    public final ReadyNotifier readyTask;
    public final StartTask startTask;

    public ThemeMatchProcessor(String name) {
        super(name);

        // The connector is created first and keeps this processor as its owner for every later
        // callback.
        connector = new ThemeMatchConnector(this);

        lock = new Object();
        matcherConfig = new ThemeMatcher.MatcherConfig();
        matcher = new ThemeMatcher();

        // The executor name comes from shifting each printable ASCII character of the literal down
        // by 37 modulo 94 and adding 33; other characters are kept as they are.
        char[] chars = new char[39];
        for (int i = 0; i < 39; i++) {
            int c = "Hipe}Iwxmqexi[mxlQMHMXliqiQexglVirhiviv".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String executorName = new String(chars);
        pipeline = new Executor2(executorName);

        JobFactory factory = new JobFactory(this);
        // The pool builds FrameJobs through this factory when obtain finds no free job to reuse.
        jobPool = new TaskPool(factory);
        ready = false;
        readyLock = new Object();
        frameTime = new TimeStamp(0L);
        callbacks = new ArrayList<OutputListener>(2);

        // These single instances are resubmitted on each use, so their result fields reflect only
        // their latest run.
        readyTask = new ReadyNotifier(this);
        startTask = new StartTask(this);
    }

}
