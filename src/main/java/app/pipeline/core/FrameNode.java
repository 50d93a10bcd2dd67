/*
 * Base class for single-input pipeline nodes that process buffers on their own Executor2 worker.
 * Each buffer that arrives through the one PipeNode port is placed in a pooled PoolItem and
 * submitted to the worker, which calls the subclass's processFrame. If the pooled item's previous
 * result does not report isKeyFrame, that result is returned instead and the new buffer is
 * dropped. Start, reset, timestamp and stop requests run as SyncTasks bound to the same worker.
 * doPrepare starts the worker, doStart cancels pending items and pauses the worker, and doRelease
 * shuts it down.
 */
package app.pipeline.core;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import java.util.Vector;

import task2.TaskPool;

import task2.SyncTask;

import statemachine.CryptoInfo;

import statemachine.Executor2;

import audio.timing.TimeStamp;

import audio.timing.CompletionLatch;

import audio.timing.AudioTimeUtils;

import registry.CommonStatus;

import app.codec.PacketInfo;

import app.codec.OutputBuffer;

import app.codec.FormatResult;

import app.codec.Port;

import app.codec.Task2;

import app.tagging.Tag;

import graph.node.ReleasableNode;

import app.game.MotionUtilsKt;

public abstract class FrameNode extends BaseNode {
    /**
     * Supplies reusable PoolItem instances made by PoolItemFactory; doPrepare resets the pool, and
     * doStart and resetTimestamp cancel its pending items.
     */
    public final TaskPool pool;
    public final PipeNode pipe;
    /**
     * Copied into each queued frame. It is changed through setTimestampTask and zeroed by
     * doPrepare.
     */
    public final TimeStamp timestamp;
    public final Executor2 worker;
    /**
     * Each SyncTask pairs a Task2 with the worker. Callers use run followed by getResult and cast
     * the result to the type the task stores.
     */
    public final SyncTask startTask;
    public final SyncTask resetTask;
    public final SyncTask setTimestampTask;
    public final SyncTask stopTask;

    @Override
    public final int getPortCount() {
        return 1;
    }

    @Override
    public final Port getPort(int index) {
        // Index 0 is the only port; any other index, including a negative one, yields null.
        return index != 0 ? null : pipe;
    }

    public FrameNode(String name) {
        super(name);
        pool = new TaskPool(new PoolItem.PoolItemFactory(this));
        pipe = new PipeNode(this);
        timestamp = new TimeStamp(0L);
        worker = new Executor2(this.name);
        startTask = new SyncTask(ReviewConfig.decodeString("IrhSjWxvieqEgxmsr"), worker, new StartTask(this), false);
        resetTask = new SyncTask(ReviewConfig.decodeString("JpywlEgxmsr"), worker, new ResetTask(this), false);
        setTimestampTask = new SyncTask(ReviewConfig.decodeString("Ri{WikqirxEgxmsr"), worker, new SetTimestampTask(this), false);
        stopTask = new SyncTask(ReviewConfig.decodeString("WxstEgxmsr"), worker, new StopTask(this), false);
    }

    /**
     * Hook called by PipeNode.setConnected with the pin held before the change; the base version
     * does nothing.
     */
    public void onStateChanged(CryptoInfo crypto, boolean state) {}

    public abstract Vector<CryptoInfo> getSupportedFormats();

    public abstract FormatResult matchFormat(CryptoInfo crypto);

    @Override
    public PacketInfo doStart(CompletionLatch latch) {
        pool.cancelAll();
        if (worker.isRunning()) {
            worker.pause();
        }
        // StopTask always stores CommonStatus.SUCCESS, so the branch below depends only on how
        // SUCCESS answers isKeyFrame.
        stopTask.run();
        PacketInfo result = (PacketInfo) stopTask.getResult();
        // The latch is signalled on both paths, so a waiter is released whichever value is
        // returned.
        if (!result.isKeyFrame()) {
            latch.signal(this);
            return result;
        }
        latch.signal(this);
        return CommonStatus.SUCCESS;
    }

    @Override
    public PacketInfo doPrepare() {
        pool.reset();
        timestamp.value = 0L;
        // The pool and timestamp are reset before the worker starts, so the first queued frame
        // does not pick up an old time.
        worker.start();
        return CommonStatus.SUCCESS;
    }

    @Override
    public PacketInfo doRelease() {
        worker.shutdown();
        return CommonStatus.SUCCESS;
    }

    /**
     * Runs on the caller's thread and returns immediately; the frame itself is processed later on
     * the worker.
     */
    public PacketInfo queueBuffer(OutputBuffer buffer) {
        PoolItem task = (PoolItem) pool.obtain();
        PacketInfo frameResult = task.result;

        // The obtained item still holds the result of its last processFrame run, or SUCCESS if the
        // item is new. If that result does not report isKeyFrame, it goes back to the caller, the
        // item is reset to SUCCESS and recycled, and the new buffer is released without being
        // processed.
        if (!frameResult.isKeyFrame()) {
            task.result = CommonStatus.SUCCESS;
            buffer.release();
            pool.recycle(task);
            return frameResult;
        } else {
            task.buffer = buffer;
            // The node timestamp is copied by value, so a later setTimestamp does not alter frames
            // already queued.
            task.timestamp.value = timestamp.value;
            worker.submit(task);
            return CommonStatus.SUCCESS;
        }
    }

    public abstract PacketInfo processFrame(OutputBuffer buffer);

    /**
     * Can be overridden. The base version only cancels pending pool items, and ResetTask calls it
     * when resetTask runs.
     */
    public void resetTimestamp() {
        pool.cancelAll();
    }

    public boolean setTimestamp(TimeStamp newTimestamp) {
        ((SetTimestampTask) setTimestampTask.task.wrapped).timestamp.value = newTimestamp.value;
        // The new value is first staged in the SetTimestampTask, which copies it into the node's
        // timestamp when setTimestampTask runs.
        setTimestampTask.run();
        return (Boolean) setTimestampTask.getResult();
    }

    public boolean reset2() {
        // 逐字符移位还原字符串
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int c = "vigimziJpywl".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String tag = new String(chars);

        // The string built above is logged at error level under the node's name before the reset
        // runs.
        MotionUtilsKt.logError(name, tag);

        resetTask.run();
        // ResetTask always reports true, so an override of resetTimestamp cannot change this
        // return value.
        boolean result = (Boolean) resetTask.getResult();

        return result;
    }

    public int getPrefetchCount(CryptoInfo crypto) {
        return 4;
    }

    public void notifyStart() {}

    /**
     * The size reported through PipeNode.getAlignment. Audio uses AudioTimeUtils.alignToFrame
     * applied to TimeStamp.fromSeconds(50L) for the format. Video uses three bytes per pixel, so
     * 1280 x 720 gives 2,764,800. Any other major type gives 0.
     */
    public int getFrameSize(CryptoInfo crypto) {
        CryptoInfo.MajorType type = crypto.majorType;

        if (type == CryptoInfo.MajorType.AUDIO) {
            return (int) AudioTimeUtils.alignToFrame(TimeStamp.fromSeconds(50L), crypto.format);
        } else {
            return type == CryptoInfo.MajorType.VIDEO ? crypto.size.width * crypto.size.height * 3 : 0;
        }
    }

    /**
     * Pooled unit of work for one buffer. It holds the buffer, a copy of the timestamp and the
     * result of processing, and it keeps that result after running so that queueBuffer can read it
     * when the item is obtained again.
     */
    public static final class PoolItem extends TaskPool.PooledTask {
        public final FrameNode owner;
        public OutputBuffer buffer;
        public final TimeStamp timestamp = new TimeStamp(0L);
        public PacketInfo result;

        public PoolItem(FrameNode pNode) {
            this.result = CommonStatus.SUCCESS;
            this.owner = pNode;
        }

        /**
         * Called when the pool reuses the item. It releases the buffer left from the last use, so
         * it expects buffer to be set.
         */
        @Override
        public final void onReuse() {
            buffer.release();
            buffer = null;
        }

        @Override
        public final void execute() {
            // Runs on the worker. The subclass's processFrame receives the buffer, and its return
            // value is kept for queueBuffer to inspect later.
            result = owner.processFrame(buffer);
        }

        /**
         * Builds the name from a fixed string. Each character from 33 to 127 passes through DB.hW,
         * a negative result is raised by 94, and 33 is added back. The other tasks' getName
         * methods use the same loop.
         */
        @Override
        public final String getName() {
            // 逐字符移位还原字符串
            char[] chars = new char[12];
            for (int i = 0; i < 12; i++) {
                int c = "VirhivEgxmsr".charAt(i);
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
        public final Object getResult() {
            return result;
        }

        public static final class PoolItemFactory implements TaskPool.Factory, Tag {
            public final FrameNode owner;

            @Override
            public final TaskPool.PooledTask create() {
                return new PoolItem(owner);
            }

            public PoolItemFactory(FrameNode node) {
                this.owner = node;
            }
        }
    }

    /**
     * The work behind resetTask. done starts as true and is set to true again after
     * resetTimestamp.
     */
    public static final class ResetTask implements Task2, Tag {
        public final FrameNode owner;
        public boolean done = true;

        @Override
        public final Object getResult() {
            return done;
        }

        @Override
        public final void run() {
            owner.resetTimestamp();
            done = true;
        }

        @Override
        public final String getName() {
            // 逐字符移位还原字符串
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

        public ResetTask(FrameNode node) {
            this.owner = node;
        }
    }

    /**
     * The work behind setTimestampTask. FrameNode.setTimestamp writes the staged value into its
     * timestamp before running it.
     */
    public static final class SetTimestampTask implements Task2, Tag {
        public final FrameNode owner;
        public final TimeStamp timestamp = new TimeStamp(0L);
        public boolean done = true;

        @Override
        public final Object getResult() {
            return done;
        }

        @Override
        public final void run() {
            owner.timestamp.value = timestamp.value;
            done = true;
        }

        @Override
        public final String getName() {
            // 逐字符移位还原字符串
            char[] chars = new char[16];
            for (int i = 0; i < 16; i++) {
                int c = "Ri{WikqirxEgxmsr".charAt(i);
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

        public SetTimestampTask(FrameNode node) {
            this.owner = node;
        }
    }

    /**
     * The work behind startTask. It calls notifyStart, and PipeNode.isFull is what triggers it.
     */
    public static final class StartTask implements Task2, Tag {
        public final FrameNode owner;
        public boolean started = true;

        @Override
        public final Object getResult() {
            return started;
        }

        @Override
        public final void run() {
            owner.notifyStart();
            started = true;
        }

        @Override
        public final String getName() {
            // 逐字符移位还原字符串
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

        public StartTask(FrameNode node) {
            this.owner = node;
        }
    }

    /**
     * The work behind stopTask. result stays null until run is called and holds SUCCESS
     * afterwards.
     */
    public static final class StopTask implements Task2, Tag {
        public final FrameNode owner;
        public CommonStatus result;

        @Override
        public final Object getResult() {
            return result;
        }

        @Override
        public final void run() {
            result = CommonStatus.SUCCESS;
        }

        @Override
        public final String getName() {
            // 逐字符移位还原字符串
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

        public StopTask(FrameNode node) {
            this.owner = node;
        }
    }

    /**
     * The node's single port. It maps each port call onto the owning FrameNode, so subclasses
     * change behaviour through FrameNode's hooks.
     */
    public static final class PipeNode extends ReleasableNode {
        public final FrameNode owner;
        public CryptoInfo format;

        @Override
        public final boolean setConnected(boolean connected, Port.Output listener) {
            // onStateChanged sees the pin held before this call, and only then does the superclass
            // setConnected run. The method returns the requested flag.
            CryptoInfo current = pin;
            owner.onStateChanged(current, connected);
            super.setConnected(connected, listener);
            return connected;
        }

        @Override
        public final void setPin(CryptoInfo crypto) {
            // format is kept alongside pin because getAlignment and getMinSize pass it to the
            // owner.
            format = crypto;
            pin = crypto;
        }

        @Override
        public final Vector<CryptoInfo> getPins() {
            return owner.getSupportedFormats();
        }

        @Override
        public final FormatResult validatePin(CryptoInfo crypto) {
            return owner.matchFormat(crypto);
        }

        @Override
        public final boolean isFull() {
            // Runs startTask, whose notifyStart hook is what ListenerPipe uses to call onStart on
            // its output listeners.
            owner.startTask.run();
            return (Boolean) owner.startTask.getResult();
        }

        @Override
        public final boolean isReady() {
            return owner.reset2();
        }

        @Override
        public final boolean admit(TimeStamp timestamp) {
            // Delegates to setTimestamp, which PrepareGate overrides to resume its worker.
            return owner.setTimestamp(timestamp);
        }

        @Override
        public final int getAlignment() {
            return owner.getFrameSize(format);
        }

        @Override
        public final int getMinSize() {
            return owner.getPrefetchCount(format);
        }

        @Override
        public final PacketInfo releaseImpl(OutputBuffer buffer) {
            return owner.queueBuffer(buffer);
        }

        public PipeNode(FrameNode node) {
            super(node);
            this.owner = node;
        }
    }
}
