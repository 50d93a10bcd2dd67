package pipeline;

import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Processor;
import app.codec.Session;
import app.codec.StateMachine;
import app.codec.Task2;
import app.strings.ReviewConfig;
import app.tagging.Tag;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import egl2.EglManager;
import statemachine.Executor2;
import registry.CommonStatus;
import task2.CallbackTask;
import task2.ChainedTask;
import task2.SyncTask;
import task2.TaskPool;
import unnamed.NameBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Video render stage that hands frame rendering and its control actions
 * to a single worker thread.
 */
public final class SessionController extends VideoRenderStage implements Processor, Session.Callback2 {

    /** One recyclable frame-render job. */
    public static final class FrameJob extends TaskPool.PooledTask {
        public final SessionController owner;
        public OutputBuffer frame;

        public FrameJob(SessionController owner) {
            this.owner = owner;
        }

        /**
         * Runs on the worker. It re-checks the conditions pushFrame checked, because state can
         * change between queueing and running. The frame is either released here or passed to the
         * session, never both.
         */
        @Override
        public final void execute() {
            final SessionController owner = this.owner;
            if (!owner.currentState.isSuccess()) {
                frame.release();
                return;
            }
            if (owner.frameReady.get()) {
                frame.release();
                return;
            }
            if (owner.isState(StateMachine.NodeState.STATE_STOP)) {
                frame.release();
                return;
            }
            // The session's result becomes currentState, so after one failure every later frame is
            // dropped.
            owner.currentState = owner.videoOutput.port.getSession().signal(frame);
        }

        /**
         * Releases the frame this job holds, so frame must be set when this runs.
         */
        @Override
        public final void onReuse() {
            frame.release();
        }

        /**
         * Characters from 33 to 127 go through DB.hW; a negative result is raised by 94, then 33
         * is added back. All other characters are copied unchanged.
         */
        @Override
        public final String getName() {
            final char[] chars = new char[24];
            for (int i = 0; i < 24; i++) {
                int code = "HipmzivJvsrxQihmeTegoeki".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            return new String(chars);
        }

        @Override
        public final Object getResult() {
            return null;
        }
    }

    /** Creates the pooled frame jobs. */
    public static final class SessionPoolFactory implements TaskPool.Factory, Tag {
        public final SessionController owner;

        public SessionPoolFactory(SessionController owner) {
            this.owner = owner;
        }

        @Override
        public final TaskPool.PooledTask create() {
            return new FrameJob(owner);
        }
    }

    /** Marks incoming frames to be dropped and cancels the pooled jobs. */
    public static final class ResetTask extends ChainedTask.BlockingTask {
        public Boolean result = Boolean.TRUE;
        public final SessionController owner;

        public ResetTask(SessionController owner) {
            this.owner = owner;
        }

        /**
         * Sets frameReady first so pushFrame and queued FrameJobs drop frames, then cancels the
         * pooled jobs. deliverToPin clears the flag again.
         */
        @Override
        public final void perform() {
            final SessionController owner = this.owner;
            owner.frameReady.set(true);
            owner.pool.cancelAll();
            result = Boolean.TRUE;
        }

        @Override
        public final String getName() {
            final char[] chars = new char[10];
            for (int i = 0; i < 10; i++) {
                int code = "WiioEgxmsr".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            return new String(chars);
        }

        @Override
        public final Object getResult() {
            return result;
        }
    }

    /** Queued on the worker at start; carries the start latch. */
    public static final class FlushTask extends CallbackTask {
        public final SessionController owner;

        public FlushTask(SessionController owner, CompletionLatch latch) {
            this.owner = owner;
            this.callback = latch;
        }

        /**
         * This task has no work of its own; it carries the start latch to the worker as its
         * callback.
         */
        @Override
        public final void perform() {
            // empty
        }

        @Override
        public final String getName() {
            final StringBuilder builder = new StringBuilder().append(owner.name);
            final char[] chars = new char[11];
            for (int i = 0; i < 11; i++) {
                int code = ">WxstEgxmsr".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            return NameBuilder.appendChars(chars, builder);
        }

        @Override
        public final Object getResult() {
            return null;
        }
    }

    /**
     * Runs videoOutput.flush() on the worker through runTask and keeps the Boolean result.
     */
    public static final class ActionTask implements Task2, Tag {
        public Boolean result = Boolean.FALSE;
        public final SessionController owner;

        public ActionTask(SessionController owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            result = owner.videoOutput.flush();
        }

        @Override
        public final String getName() {
            final char[] chars = new char[19];
            for (int i = 0; i < 19; i++) {
                int code = "IrhSjWxvieqVyrrefpi".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            return new String(chars);
        }

        @Override
        public final Object getResult() {
            return result;
        }
    }

    /**
     * Runs videoOutput.reset() on the worker through startTask2 and keeps the Boolean result.
     */
    public static final class CapabilityCheckTask implements Task2, Tag {
        public Boolean result = Boolean.FALSE;
        public final SessionController owner;

        public CapabilityCheckTask(SessionController owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            result = owner.videoOutput.reset();
        }

        @Override
        public final String getName() {
            final char[] chars = new char[13];
            for (int i = 0; i < 13; i++) {
                int code = "JpywlVyrrefpi".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            return new String(chars);
        }

        @Override
        public final Object getResult() {
            return result;
        }
    }

    /**
     * Carries the position for the flush task; the same instance is reused
     * for every call.
     */
    public static final class ParamTask implements Task2, Tag {
        public Boolean result = Boolean.FALSE;
        public final TimeStamp param = new TimeStamp(0L);
        public final SessionController owner;

        public ParamTask(SessionController owner) {
            this.owner = owner;
        }

        /**
         * deliverToPin writes param before each run, so the seek uses the last position written.
         */
        @Override
        public final void run() {
            result = owner.videoOutput.seek(param);
        }

        @Override
        public final String getName() {
            final char[] chars = new char[19];
            for (int i = 0; i < 19; i++) {
                int code = "IrhSjWxvieqVyrrefpi".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            return new String(chars);
        }

        @Override
        public final Object getResult() {
            return result;
        }
    }

    public final Executor2 worker;
    public final SyncTask startTask2;
    public final SyncTask flushTask;
    public final SyncTask runTask;
    public final ResetTask resetTask = new ResetTask(this);

    public final TaskPool pool = new TaskPool(new SessionPoolFactory(this));

    /* Frame jobs held back while draining; handed to the worker in onStop(). */
    public final ArrayList pendingRunnables = new ArrayList<>();

    /* Set while incoming frames are to be dropped. */
    public final AtomicBoolean frameReady = new AtomicBoolean(false);
    /**
     * Set by doRun. While true, new frame jobs go to pendingRunnables instead of the worker, and
     * each accepted frame counts towards drainThreshold.
     */
    public final AtomicBoolean draining = new AtomicBoolean(false);
    /**
     * Set by doStart so pushFrame drops frames; doRun clears it.
     */
    public final AtomicBoolean finishing = new AtomicBoolean(false);
    public final AtomicInteger drainCount = new AtomicInteger(0);
    /**
     * Guards pendingRunnables. It is also the monitor that stopPin waits on and onStop notifies.
     */
    public final Object lock = new Object();

    /* Signalled once enough frames have arrived while draining. */
    public CompletionLatch callback;

    /* Presentation time of the last pushed frame. */
    public final TimeStamp timestamp = new TimeStamp(0L);
    /**
     * Frames to count before a drain ends. For example, after doRun the 23rd accepted frame clears
     * draining and signals the latch.
     */
    public final int drainThreshold = 23;

    /**
     * Result of the last session signal. Once this is not a success, pushFrame and FrameJob drop
     * every frame, and pushFrame returns this value.
     */
    public PacketInfo currentState = CommonStatus.SUCCESS;

    /**
     * All three SyncTasks are given this worker, the same one that frame jobs are executed on.
     */
    public SessionController(String name, int width, int height, EglManager egl) {
        super(name, width, height, egl);
        worker = new Executor2(name.concat(ReviewConfig.decodeString("cHipmziv")));
        worker.start();
        startTask2 = new SyncTask(ReviewConfig.decodeString("JpywlEgxmsr"), worker, new CapabilityCheckTask(this), false);
        runTask = new SyncTask(ReviewConfig.decodeString("IrhSjWxvieqEgxmsr"), worker, new ActionTask(this), false);
        flushTask = new SyncTask(ReviewConfig.decodeString("Ri{WikqirxEgxmsr"), worker, new ParamTask(this), false);
    }

    /**
     * finishing is set before flushStage so frames pushed in the meantime are dropped. cancelAll
     * then discards pooled jobs, and FlushTask takes the latch onto the worker. Returns without
     * waiting.
     */
    @Override
    public final PacketInfo doStart(CompletionLatch latch) {
        finishing.set(true);
        flushStage();

        pool.cancelAll();
        final Runnable flushTask = new FlushTask(this, latch);
        worker.submit(flushTask);
        return CommonStatus.SUCCESS;
    }

    /**
     * Runs CapabilityCheckTask through startTask2 and returns its Boolean; inputIndex is not used.
     */
    @Override
    public final boolean flushPin(int inputIndex) {
        startTask2.run();
        return (Boolean) startTask2.getResult();
    }

    /**
     * Clears frameReady so frames flow again after a reset, then runs the shared ParamTask with
     * the new position.
     */
    @Override
    public final boolean deliverToPin(int inputIndex, TimeStamp position) {
        frameReady.set(false);
        // Copies the value rather than the TimeStamp, because param is a final instance reused on
        // every call.
        final TimeStamp param = ((ParamTask) flushTask.runner.task).param;
        param.value = position.value;
        flushTask.run();
        return (Boolean) flushTask.getResult();
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onStart7() {
    }

    /**
     * Always returns the same ResetTask; the position is not used.
     */
    @Override
    public final ChainedTask.BaseTask processInput(TimeStamp position) {
        return resetTask;
    }

    @Override
    public final void onStop() {
        // Hands the held-back frame jobs to the worker, in order.
        synchronized (lock) {
            final Iterator it = pendingRunnables.iterator();
            while (it.hasNext()) {
                worker.submit((Runnable) it.next());
                it.remove();
            }
            // Wakes stopPin, which waits on lock after a drain.
            lock.notifyAll();
        }
    }

    @Override
    public final void onReleased() {
    }

    /**
     * The checks run in order. A failed state returns that failure; a reset or start in progress
     * drops the frame but reports SUCCESS. An accepted frame is handed to a job.
     */
    @Override
    public final PacketInfo pushFrame(OutputBuffer frame) {
        if (!currentState.isSuccess()) {
            frame.release();
            return currentState;
        }
        if (frameReady.get() || finishing.get()) {
            frame.release();
            return CommonStatus.SUCCESS;
        }
        // Recorded before queueing, so timestamp holds the last accepted frame even when its job
        // is held back.
        timestamp.value = frame.getPresentationTime().value;
        final FrameJob job = (FrameJob) pool.obtain();
        job.frame = frame;
        // While draining, jobs are held in pendingRunnables under lock and reach the worker only
        // in onStop.
        if (draining.get()) {
            final Object lock = this.lock;
            synchronized (lock) {
                pendingRunnables.add(job);
            }
        } else {
            worker.submit(job);
        }
        // Only accepted frames reach this point, so dropped frames never count towards the drain.
        maybeFinishDrain();
        return CommonStatus.SUCCESS;
    }

    /**
     * Counts only while draining. For example, with drainCount at 22 the next call makes it 23,
     * which meets drainThreshold. Draining then ends, and the latch from doRun is signalled once
     * and cleared, so callback must be set.
     */
    public final void maybeFinishDrain() {
        if (!draining.get()) {
            return;
        }
        drainCount.incrementAndGet();
        if (drainCount.get() >= drainThreshold) {
            draining.set(false);
            callback.signal(this);
            callback = null;
        }
    }

    /**
     * Enters drain mode. finishing is cleared so pushFrame accepts frames again, the latch is kept
     * for maybeFinishDrain, and the count restarts at 0. The latch is not signalled here.
     */
    @Override
    public final PacketInfo doRun(CompletionLatch latch) {
        clearFrames();
        draining.set(true);
        finishing.set(false);
        callback = latch;
        drainCount.set(0);
        pool.cancelAll();
        return CommonStatus.SUCCESS;
    }

    /**
     * A running drain is forced to finish by calling maybeFinishDrain until draining clears, which
     * signals the doRun latch. The method then waits for onStop before flushing through runTask.
     * Any exception from the wait is ignored and the flush goes ahead.
     */
    @Override
    public final boolean stopPin(int outputIndex) {
        synchronized (lock) {
            if (draining.get()) {
                while (draining.get()) {
                    maybeFinishDrain();
                }
                // Waits until onStop() has handed the held-back jobs to the worker.
                try {
                    lock.wait();
                } catch (Exception ignored) {
                }
            }
        }
        runTask.run();
        return (Boolean) runTask.getResult();
    }

    /**
     * Shuts the worker down first, then releases the base stage.
     */
    @Override
    public final PacketInfo doRelease() {
        worker.shutdown();
        return super.doRelease();
    }
}
