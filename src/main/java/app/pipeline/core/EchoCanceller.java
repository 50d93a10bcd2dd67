/*
 * Finds the delay between two audio streams, near on port 0 and far on port 1, and reports
 * progress to registered OutputListeners. Each buffer released into a port goes into a pooled
 * ProcessTask, which is queued on taskQueue. When that task runs, it feeds the buffer to the
 * shared DelayEstimator under processLock. It then reports the earlier of the two streams' end
 * times. processInput hands out an InitTask, which creates the estimator. If one already exists,
 * InitTask records its delay period in delayHistory and rebuilds it. Volatile flags set by the
 * ports decide when listeners are told to start and when the estimator is flushed.
 */
package app.pipeline.core;

import androidx.appcompat.widget.DB;

import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.Processor;
import app.codec.Task2;
import app.pipeline.listeners.OutputListener;
import app.pipeline.listeners.OutputRegistry;
import registry.CommonStatus;
import app.tagging.Tag;
import task2.CallbackTask;
import task2.ChainedTask.BaseTask;
import task2.ChainedTask.BlockingTask;
import task2.SyncTask;
import task2.TaskPool;
import format.AudioFormat;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.DelayEstimator;
import graph.node.ReleasableNode;
import statemachine.CryptoInfo;
import statemachine.FormatUtil;
import statemachine.Executor2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Vector;

public final class EchoCanceller extends BaseNode implements OutputRegistry, Processor {
    /**
     * Port index 0 feeds the estimator's first (near) argument; getTrack and ProcessTask rely on
     * this numbering.
     */
    public final InputPort nearPort = new InputPort(this, 0);
    public final InputPort farPort = new InputPort(this, 1);
    public final Executor2 taskQueue;
    /**
     * Pool of reusable ProcessTask objects, built by WorkerFactory; cancelAll is called before
     * starts, flushes and re-initialisation.
     */
    public final TaskPool workerQueue = new TaskPool(new WorkerFactory(this));
    /**
     * Created lazily by InitTask; ProcessTask calls it without a null check, so InitTask must run
     * before any buffer is processed.
     */
    public DelayEstimator delayEstimator = null;
    /**
     * Set by each port's isFull and cleared only in doPrepare; when both are true, listeners are
     * notified.
     */
    public volatile boolean nearReady = false;
    public volatile boolean farReady = false;
    /**
     * Guards every call into delayEstimator that reads or feeds it, so processing and delay reads
     * never overlap.
     */
    public final Object processLock = new Object();
    /**
     * Guards nearDone and farDone, which admit sets and isReady checks together.
     */
    public final Object portLock = new Object();
    public volatile boolean nearDone;
    public volatile boolean farDone;
    /**
     * Holds the end time (presentation time plus duration) of the last near buffer processed;
     * farDelay does the same for the far stream.
     */
    public final TimeStamp nearDelay = new TimeStamp(0);
    public final TimeStamp farDelay = new TimeStamp(0);
    /**
     * Not synchronized; listeners are expected to be added before processing starts, since tasks
     * iterate it by index.
     */
    public final ArrayList<OutputListener> callbacks = new ArrayList<>(2);
    /**
     * One shared instance, queued again each time isFull sees both ports ready.
     */
    public final CallbackRunner callbackTask = new CallbackRunner(this);
    public final Object delayLock = new Object();
    /**
     * Delay periods recorded by isFull and InitTask, guarded by delayLock.
     */
    public final ArrayList<TimeStamp> delayHistory = new ArrayList<>();

    public EchoCanceller(String name) {
        super(name);
        // Shift printable ASCII characters back to build the queue name
        char[] chars = new char[13];
        // Each character from 33 to 127 is moved down by 37 and wrapped into 33..126; others pass
        // through. For example, 33 gives -4, Java's % keeps -4, adding 94 gives 90, and adding 33
        // gives 123.
        for (int i = 0; i < 13; i++) {
            int c = "Hipe}Iwxmqexi".charAt(i);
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
        // taskQueue is final, so it must be assigned here; doPrepare starts it later.
        taskQueue = new Executor2(new String(chars));
    }

    /**
     * Pending pooled tasks are dropped first. The latch goes into a queued FlagTask's callback
     * instead of being signalled here as BaseNode does, so start completion follows the work
     * already on taskQueue.
     */
    @Override public final PacketInfo doStart(CompletionLatch signal) {
        workerQueue.cancelAll();
        FlagTask task = new FlagTask();
        task.value = Boolean.TRUE;
        task.callback = signal;
        taskQueue.submit(task);
        return CommonStatus.SUCCESS;
    }
    @Override public final void reset() {}
    /**
     * Stops the queue before releasing the estimator. The field is read once into a local so the
     * null check and release act on the same object.
     */
    @Override public final PacketInfo doRelease() {
        taskQueue.shutdown();
        DelayEstimator estimator = delayEstimator;
        if (estimator != null) estimator.release();
        return CommonStatus.SUCCESS;
    }

    /**
     * Index 0 is near and 1 is far; any other index gives null, matching the count of 2 from
     * getTrackCount.
     */
    @Override public final Port getTrack(int wayIndex) {
        switch (wayIndex) {
            case 0:
                return nearPort;
            case 1:
                return farPort;
        }
        return null;
    }
    @Override public final void addOutputListener(OutputListener listener) { callbacks.add(listener); }

    @Override public final int getTrackCount() {
        return 2;
    }
    /**
     * The time is ignored; each call builds a fresh InitTask, which either creates or rebuilds the
     * estimator when it runs.
     */
    @Override public final BaseTask processInput(TimeStamp time) { return new InitTask(this); }

    /**
     * Clears both ready flags so listeners are notified only after both ports report full again.
     * The queue is started only if it is not already running, so preparing twice does not restart
     * it.
     */
    @Override public final PacketInfo doPrepare() {
        nearReady = false;
        farReady = false;
        if (!taskQueue.isRunning()) taskQueue.start();
        return CommonStatus.SUCCESS;
    }

    /**
     * Carries the start latch through taskQueue; value is already TRUE when doStart submits it,
     * and perform sets it again.
     */
    public static final class FlagTask extends CallbackTask {
        @Override public final String getName() {
            // Shift printable ASCII characters back to build the task name
            char[] chars = new char[10];
            for (int i = 0; i < 10; i++) {
                int c = "WxstEgxmsr".charAt(i);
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
        public Boolean value;
        /**
         * Completion is reported only through value; the latch stored in callback is handled by
         * the task base.
         */
        @Override public final void perform() {
            value = Boolean.TRUE;
        }
        @Override public final Object getResult() { return value; }
    }

    /**
     * Queued by InputPort.isReady once both streams are marked done; flushing does nothing if no
     * estimator exists yet.
     */
    public static final class FlushTask implements Task2, Tag {
        public final EchoCanceller owner;
        public FlushTask(EchoCanceller owner) {
            this.owner = owner;
        }
        @Override public final String getName() {
            // Shift printable ASCII characters back to build the task name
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
        @Override public final void run() {
            DelayEstimator estimator = owner.delayEstimator;
            if (estimator != null) estimator.flush();
        }
        @Override public final Object getResult() { return null; }
    }

    /**
     * Runs synchronously as the result of processInput and reports success through done in both
     * branches.
     */
    public static final class InitTask extends BlockingTask {
        public final EchoCanceller owner;

        public InitTask(EchoCanceller owner) {
            this.owner = owner;
        }

        @Override public final String getName() {
            // Shift printable ASCII characters back to build the task name
            char[] chars = new char[10];
            for (int i = 0; i < 10; i++) {
                int c = "WiioEgxmsr".charAt(i);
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
        public boolean done;
        @Override public final void perform() {
            // An existing estimator is rebuilt instead of being replaced in place. Pooled tasks
            // are cancelled, the current delay period is saved to history, and then ReinitTask
            // runs.
            if (owner.delayEstimator != null) {
                owner.workerQueue.cancelAll();
                TimeStamp delay;
                // processLock keeps this read from overlapping a ProcessTask feeding the
                // estimator.
                synchronized (owner.processLock) {
                    delay = owner.delayEstimator.getDelayPeriod();
                }
                synchronized (owner.delayLock) {
                    owner.delayHistory.add(delay);
                }
                // Shift printable ASCII characters back to build the task name
                char[] chars = new char[20];
                // The same shift-by-37, wrap-into-33..126 conversion as the constructor, used here
                // to name the SyncTask.
                for (int i = 0; i < 20; i++) {
                    int c = "GlerkiHipe}Iwxmqexsv".charAt(i);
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
                String taskName = new String(chars);
                // run() is called directly, so the rebuild goes through taskQueue before perform
                // returns and done is set.
                new SyncTask(taskName, owner.taskQueue, new ReinitTask(owner), false).run();
                done = true;
                return;
            }
            // First run: build the estimator from the formats negotiated on the near and far pins.
            // Both ports must already be connected.
            owner.delayEstimator = new DelayEstimator();
            owner.delayEstimator.init(owner.nearPort.pin.format, owner.farPort.pin.format);
            owner.delayEstimator.reset();
            done = true;
        }

        @Override public final Object getResult() { return done; }

        /**
         * Releases any current estimator and replaces it with a fresh one built from the pins'
         * current formats.
         */
        public static final class ReinitTask implements Task2, Tag {
            @Override public final String getName() {
                // Shift printable ASCII characters back to build the task name
                char[] chars = new char[20];
                for (int i = 0; i < 20; i++) {
                    int c = "GlerkiHipe}Iwxmqexsv".charAt(i);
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
            public final EchoCanceller owner;

            public ReinitTask(EchoCanceller owner) {
                this.owner = owner;
            }

            @Override public final void run() {
                EchoCanceller owner = this.owner;
                DelayEstimator estimator = owner.delayEstimator;
                if (estimator != null) estimator.release();
                owner.delayEstimator = new DelayEstimator();
                owner.delayEstimator.init(owner.nearPort.pin.format, owner.farPort.pin.format);
                owner.delayEstimator.reset();
                // Sets this task's own done field, not InitTask's.
                done = true;
            }
            public boolean done;
            @Override public final Object getResult() { return done; }
        }
    }

    /**
     * Calls onStart on every listener in the order they were added; queued from isFull whenever
     * both ports are ready.
     */
    public static final class CallbackRunner implements Task2, Tag {
        @Override public final String getName() {
            // Shift printable ASCII characters back to build the task name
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
        public final EchoCanceller owner;

        public CallbackRunner(EchoCanceller owner) {
            this.owner = owner;
        }

        @Override public final void run() {
            for (int i = 0; i < owner.callbacks.size(); i++) owner.callbacks.get(i).onStart();
            done = true;
        }
        /**
         * Starts true, so getResult is true even before the first run.
         */
        public boolean done = true;
        @Override public final Object getResult() { return done; }
    }

    /**
     * One end of the node; index selects which stream it feeds and which done/ready flags it sets.
     */
    public static final class InputPort extends ReleasableNode {
        /**
         * Offered when neither port is connected yet: mono 16-bit PCM at 48, 32 or 16 kHz.
         */
        public static final AudioFormat[] INPUT_FORMATS = new AudioFormat[] {
                new AudioFormat(AudioFormat.SampleFormat.PCM_16_BIT, 48000, 1),
                new AudioFormat(AudioFormat.SampleFormat.PCM_16_BIT, 32000, 1),
                new AudioFormat(AudioFormat.SampleFormat.PCM_16_BIT, 16000, 1),
        };

        public final EchoCanceller owner;
        public final int index;

        public InputPort(EchoCanceller owner, int index) {
            super(owner);
            this.owner = owner;
            this.index = index;
        }

        /**
         * Marks this port's stream as done under portLock and always accepts.
         */
        @Override public final boolean admit(TimeStamp time) {
            synchronized (owner.portLock) {
                if (index == 0) owner.nearDone = true;
                else if (index == 1) owner.farDone = true;
            }
            return true;
        }

        /**
         * Once both streams are done, pending pooled work is dropped and a flush is queued. The
         * flags are not cleared here, so each later call while both are set queues another flush.
         * Always reports ready.
         */
        @Override public final boolean isReady() {
            synchronized (owner.portLock) {
                if (owner.farDone && owner.nearDone) {
                    owner.workerQueue.cancelAll();
                    owner.taskQueue.submit(new FlushTask(owner));
                }
            }
            return true;
        }

        /**
         * With no candidate formats the connection fails at once. Otherwise it succeeds on the
         * first exact match. If none matches, the result from the last candidate is converted; for
         * example, with two mismatching candidates, the second one's result is returned.
         */
        @Override public final FormatResult validatePin(CryptoInfo pin) {
            Vector<CryptoInfo> formats = getPins();
            if (formats.isEmpty()) return FormatResult.CONNECTED_FAILED;

            FormatUtil.MatchResult result = FormatUtil.MatchResult.MEDIA_FORMAT_MATCHED;
            for (int i = 0; i < formats.size(); i++) {
                result = FormatUtil.match(pin, formats.get(i));
                if (result == FormatUtil.MatchResult.MEDIA_FORMAT_MATCHED) return FormatResult.CONNECTED_SUCCESS;
            }

            return FormatResult.fromMatch(result);
        }

        @Override public final int getMinSize() { return 4; }

        @Override public final int getAlignment() { return 0; }

        /**
         * After one port connects, only that port's pin format is offered, with near checked
         * first, so the second port must match the first exactly.
         */
        @Override public final Vector<CryptoInfo> getPins() {
            Vector<CryptoInfo> fmt = new Vector<>();
            if (owner.nearPort.isConnected()) fmt.add(owner.nearPort.pin);
            else if (owner.farPort.isConnected()) fmt.add(owner.farPort.pin);
            else {
                for (int i = 0; i < INPUT_FORMATS.length; i++)
                    fmt.add(new CryptoInfo(CryptoInfo.MajorType.AUDIO, CryptoInfo.SubType.PCM_DATA, INPUT_FORMATS[i], null));
            }
            return fmt;
        }

        /**
         * The cast holds because WorkerFactory only creates ProcessTask. The buffer and this
         * port's index go with the task, and its processing is deferred to taskQueue.
         */
        @Override public final PacketInfo releaseImpl(OutputBuffer data) {
            ProcessTask task = (ProcessTask) owner.workerQueue.obtain();
            task.input = data;
            task.index = index;
            owner.taskQueue.submit(task);
            return CommonStatus.SUCCESS;
        }

        /**
         * Marks this port ready. When both are ready, it records the current delay period (if an
         * estimator exists) and queues the listener start task. Flags are reset only by doPrepare,
         * so each later call queues again. Always returns true.
         */
        @Override public final boolean isFull() {
            if (index == 0) owner.nearReady = true;
            if (index == 1) owner.farReady = true;
            if (owner.nearReady && owner.farReady) {
                if (owner.delayEstimator != null) {
                    synchronized (owner.delayLock) {
                        owner.delayHistory.add(owner.delayEstimator.getDelayPeriod());
                    }
                }
                owner.taskQueue.submit(owner.callbackTask);
            }
            return true;
        }
    }

    /**
     * Pooled task that feeds one buffer to the estimator and publishes the combined progress time.
     */
    public static final class ProcessTask extends TaskPool.PooledTask {
        @Override public final String getName() {
            // Shift printable ASCII characters back to build the task name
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
        public ProcessTask(EchoCanceller owner) {
            this.owner = owner;
        }
        public final EchoCanceller owner;
        public OutputBuffer input;
        public int index = 0;
        /**
         * Releases any buffer still attached before the task is handed out again, and resets the
         * port index.
         */
        @Override public final void onReuse() {
            if (input != null) {
                input.release();
                input = null;
            }
            index = 0;
        }
        /**
         * The buffer's flags value is used as its valid byte count. The limit is restored to
         * capacity afterwards so the buffer can be reused whole.
         */
        @Override public final void execute() {
            try {
                ByteBuffer buf = input.getBuffer();
                buf.rewind();
                buf.limit(input.getFlags());
                synchronized (owner.processLock) {
                    // The estimator takes both streams in one call; the stream not being fed is
                    // passed as null.
                    if (index == 0) owner.delayEstimator.process(buf, null);
                    else if (index == 1) owner.delayEstimator.process(null, buf);
                }
                buf.limit(buf.capacity());

                // Adds the buffer's duration to its presentation time and stores the resulting end
                // time in this stream's TimeStamp.
                if (index == 0) input.getPresentationTime().addTo(input.getDuration(), owner.nearDelay);
                else input.getPresentationTime().addTo(input.getDuration(), owner.farDelay);
                // Progress is the earlier of the two end times, so listeners only see time both
                // streams have reached; on a tie, nearDelay is used.
                TimeStamp time = owner.nearDelay.isAtMost(owner.farDelay) ? owner.nearDelay : owner.farDelay;
                for (int i = 0; i < owner.callbacks.size(); i++) owner.callbacks.get(i).onOutput(time);
            } finally {
                input.release();
                index = 0;
            }
        }
    }

    /**
     * Factory for workerQueue; each pooled task is bound to this canceller.
     */
    public static final class WorkerFactory implements TaskPool.Factory, Tag {
        public final EchoCanceller owner;

        public WorkerFactory(EchoCanceller owner) {
            this.owner = owner;
        }

        @Override public final TaskPool.PooledTask create() {
            return new ProcessTask(owner);
        }
    }
}
