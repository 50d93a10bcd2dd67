/*
 * A FrameNode that can drop incoming frames while a prepare step is under way. processInput
 * returns one of two chained tasks. In the prepared state, the task only calls onPrepared.
 * Otherwise, the task takes the shared lock, sets discarding, records whether the worker was
 * running, calls onPrepared, cancels pending frames and pauses the worker. While discarding is
 * set, queueBuffer releases each buffer and reports SUCCESS. The next setTimestamp clears both
 * flags and resumes the worker if it had been running.
 */
package app.pipeline.core;

import androidx.appcompat.widget.DB;

import app.codec.Processor;

import app.codec.StateMachine;

import app.codec.OutputBuffer;

import app.codec.PacketInfo;

import app.codec.Task2;

import app.tagging.Tag;

import audio.timing.TimeStamp;

import registry.CommonStatus;

import task2.ChainedTask;

public abstract class PrepareGate extends FrameNode implements Processor {
    public final PrepareTask prepareTask;
    public final PrepareResultTask prepareResultTask;
    /**
     * Guards discarding and workerRunning together. Every write shown happens under this lock,
     * except those in doPrepare and the constructor.
     */
    public final Object lock;
    public volatile boolean discarding;
    public volatile boolean workerRunning;

    @Override
    public PacketInfo doPrepare() {
        // Clears any discard state left over, so a fresh prepare starts out accepting frames.
        discarding = false;
        workerRunning = false;
        return super.doPrepare();
    }

    @Override
    public PacketInfo queueBuffer(OutputBuffer buffer) {
        synchronized (lock) {
            if (discarding) {
                // A dropped buffer is released here and never reaches the pool, and the caller
                // still sees SUCCESS.
                buffer.release();
                return CommonStatus.SUCCESS;
            }
        }
        return super.queueBuffer(buffer);
    }

    @Override
    public boolean setTimestamp(TimeStamp timestamp) {
        // The timestamp is applied through the base class first. The gate then reopens, and the
        // worker resumes only if PrepareRunner had found it running.
        boolean result = super.setTimestamp(timestamp);
        synchronized (lock) {
            if (workerRunning) {
                worker.resume();
            }
            discarding = false;
            workerRunning = false;
        }
        return result;
    }

    public void onPrepared() {
    }

    public PrepareGate(String name) {
        super(name);
        prepareTask = new PrepareTask(this);
        prepareResultTask = new PrepareResultTask(this);
        lock = new Object();
        discarding = false;
        workerRunning = false;
    }

    // Processor接口实现
    @Override
    public final void reset() {
    }

    @Override
    public ChainedTask.BaseTask processInput(TimeStamp timestamp) {
        // Whichever task is returned has already recorded the timestamp. Running that task
        // performs the step, and both tasks signal their latch at the end.
        if (isState(StateMachine.NodeState.STATE_PREPARED)) {
            prepareTask.timestamp.value = timestamp.value;
            return prepareTask;
        } else {
            prepareResultTask.prepare.timestamp.value = timestamp.value;
            return prepareResultTask;
        }
    }

    public static final class PrepareRunner implements Task2, Tag {
        public final PrepareGate owner;
        public final TimeStamp timestamp = new TimeStamp(0L);
        public Boolean result = false;

        @Override
        public final String getName() {
            // 逐字符移位还原字符串
            char[] chars = new char[16];
            for (int i = 0; i < 16; i++) {
                int c = "ViepQihmeWiiomrk".charAt(i);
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
            // All steps happen within one hold of the lock, so a queueBuffer that takes the lock
            // afterwards already sees discarding set. workerRunning is read before the pause, so
            // it records the state that setTimestamp later restores.
            synchronized (owner.lock) {
                owner.discarding = true;
                owner.workerRunning = owner.worker.isRunning();
                owner.onPrepared();
                owner.pool.cancelAll();
                if (owner.worker.isRunning()) {
                    owner.worker.pause();
                }
                // result is never set back to false, so getResult keeps returning true after the
                // first run.
                result = true;
            }
        }

        @Override
        public final Object getResult() {
            return result;
        }

        public PrepareRunner(PrepareGate gate) {
            owner = gate;
        }
    }

    public static final class PrepareResultTask extends ChainedTask.BaseTask {
        public final PrepareRunner prepare;

        public PrepareResultTask(PrepareGate gate) {
            super();
            prepare = new PrepareRunner(gate);
        }

        @Override
        public final String getName() {
            // 逐字符移位还原字符串
            char[] chars = new char[22];
            for (int i = 0; i < 22; i++) {
                int c = "WiioEgxmsrEjxivWxevxih".charAt(i);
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
            prepare.run();
            // The latch is signalled after the runner has finished and released the lock.
            latch.signal(this);
        }

        @Override
        public final Object getResult() {
            // Reports the runner's Boolean, which is false until the first run.
            return prepare.result;
        }
    }

    public static final class PrepareTask extends ChainedTask.BaseTask {
        public final PrepareGate owner;
        public final TimeStamp timestamp = new TimeStamp(0L);

        @Override
        public final String getName() {
            // 逐字符移位还原字符串
            char[] chars = new char[24];
            for (int i = 0; i < 24; i++) {
                int c = "WiioEgxmsrFijsviWxevxmrk".charAt(i);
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
            owner.onPrepared();
            latch.signal(this);
        }

        @Override
        public final Object getResult() {
            // Always TRUE, whether or not run has been called.
            return Boolean.TRUE;
        }

        public PrepareTask(PrepareGate gate) {
            super();
            owner = gate;
        }
    }

}
