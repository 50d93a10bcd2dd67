/*
 * Starts the host session's engine and reports the result. execute returns if the engine is
 * already running. Otherwise it passes the session's start time and minimum duration to the
 * optional start and stop callbacks, logs the start time, rebuilds the engine's task chain from
 * each processor's input task for that time, and runs the chain. An explicit false from the chain
 * fails the task. It then withdraws any pending scheduler action, posts a tick at time zero, seeks
 * the scheduler, resets the processors and calls engine.start. A key-frame response triggers
 * onStarted; any other response goes to fail with the response timestamp.
 */
package app.transcode;

import Builders.CharArrayAppender;

import app.game.MotionUtilsKt;

import app.strings.ReviewConfig;

import app.codec.PacketInfo;
import app.codec.Processor;
import app.codec.StateMachine;

import app.report3.MediaEngine;
import app.report3.ReportUploader;

import app.pipeline.listeners.Tag;

import app.callbacks3.ResultListener;

import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;

import com.sydatro.Infrastructure.media.sdk.utils.TaskQueue;

import task2.ChainedTask;

import pipeline.AvatarFragment;

import java.util.Arrays;
import java.util.Iterator;

public final class RunTask extends TaskQueue.Task {
    public final Object data;
    public final MediaTask host;

    public RunTask(MediaTask service) {
        this.host = service;
        this.data = null;
    }

    @Override
    public final void execute() {
        if (this.host.engine.isInState(StateMachine.NodeState.STATE_RUNNING)) {
            return;
        }
        // The cast means this task works only when the host is a Session; any other MediaTask
        // makes it throw ClassCastException.
        Session realInst = (Session) this.host;
        Session.Callbacks callbacks = realInst.callbacks;
        Tag startCb = callbacks.startCallback;
        // Each callback is optional, but a non-null one must be an AvatarFragment or the cast
        // fails.
        if (startCb != null) {
            ((AvatarFragment) startCb).setRange(realInst.startTime, realInst.minDuration);
        }
        Tag stopCb = callbacks.stopCallback;
        if (stopCb != null) {
            ((AvatarFragment) stopCb).setRange(realInst.startTime, realInst.minDuration);
        }
        MediaTask service = this.host;
        MediaEngine engine = service.engine;
        TimeStamp startTime = service.startTime;
        String str = engine.tag;
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("wiio> ")).append(startTime.toSeconds()).append(ReviewConfig.decodeString("0 ")).append(engine.hashCode());
        MotionUtilsKt.logInfo(str, sb.toString());
        if (Arrays.asList(new StateMachine.NodeState[]{StateMachine.NodeState.STATE_NONE, StateMachine.NodeState.STATE_STOP, StateMachine.NodeState.STATE_RELEASE, StateMachine.NodeState.STATE_ERROR}).contains(engine.state)) {
            engine.prepare();
            throw null;
        }
        // Clearing first keeps tasks from an earlier start out of the chain. One task per
        // processor is then appended, in processor order.
        engine.chain.tasks.clear();
        for (int i = 0; i < engine.processors.size(); i++) {
            Processor processor = (Processor) engine.processors.get(i);
            ChainedTask chainedTask = engine.chain;
            ChainedTask.BaseTask baseTask = processor.processInput(startTime);
            chainedTask.tasks.add(baseTask);
        }
        engine.chain.run();
        // When reporting is on, the uploader's recorded version is set to -1 while holding the
        // uploader's lock.
        if (engine.reportEnabled) {
            ReportUploader reportUploader = engine.reportUploader;
            synchronized (reportUploader.lock) {
                reportUploader.uploadedVersion.value = -1L;
            }
        }
        Boolean result = engine.chain.result;
        // A null result does not count as failure; only an explicit false stops the start, and -1
        // is reported as the code.
        if (result != null && !result.booleanValue()) {
            MediaTask service2 = this.host;
            service2.fail(this.data, new String(decode("irkmri wiio ivvsv")), -1L);
            return;
        }
        MediaEngine.Scheduler mjds = engine.scheduler;
        // A scheduled action left over from before is taken off the engine's handler, and the
        // field is cleared so it is not removed twice.
        if (mjds.pendingTask != null) {
            MediaEngine e = mjds.engine;
            String str2 = e.tag;
            MotionUtilsKt.logInfo(str2, new String(decode("gergipJmrmwlihEgxmsr wyggiww")));
            e.handler.removeTask(mjds.pendingTask);
            mjds.pendingTask = null;
        }
        MediaEngine.Scheduler scheduler = engine.scheduler;
        // The tick comes from the scheduler's pool, so its time is zeroed before posting in case
        // it still holds a value from earlier use.
        MediaEngine.Scheduler.Tick tick = (MediaEngine.Scheduler.Tick) scheduler.pool.acquire();
        TimeStamp tickTime = tick.time;
        tickTime.value = 0L;
        scheduler.engine.handler.postTask(tick);
        // The seek follows the posted tick, and the processor reset follows the seek.
        engine.scheduler.seekTo(startTime);
        for (int i2 = 0; i2 < engine.processors.size(); i2++) {
            ((Processor) engine.processors.get(i2)).reset();
        }
        getName().concat(ReviewConfig.decodeString("cWxevx"));
        // A latch with count one goes to start, but unlike StopTask this method never waits on it.
        CompletionLatch latch = new CompletionLatch(1);
        PacketInfo resp = this.host.engine.start(latch);
        if (resp.isKeyFrame()) {
            MediaTask service3 = this.host;
            Object data = this.data;
            StringBuilder builder = new StringBuilder();
            builder.append(service3.hashCode());
            CharArrayAppender.append(decode(" srWxexiGlerki\uff1a"), builder);
            String stateMessage = builder.append(StateMachine.NodeState.STATE_RUNNING).toString();
            MotionUtilsKt.logInfo(service3.logTag, stateMessage);
            for (Iterator iterator = service3.listeners.iterator(); iterator.hasNext();) {
                ResultListener listener = (ResultListener) iterator.next();
                listener.onStarted(data);
            }
        } else {
            MediaTask service4 = this.host;
            // The response timestamp serves as the error code on failure.
            service4.fail(this.data, ReviewConfig.decodeString("irkmri wxevx ivvsv"), resp.getTimestamp());
        }
    }

    // Undoes the rotation applied to the printable ASCII characters of an embedded text.
    private static char[] decode(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < cs.length; i++) {
            int charAt = encoded.charAt(i);
            // Same mapping as in ReleaseTask: codes 33..127 are shifted down by 37 and wrapped
            // into 33..126, and all other characters are kept.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int wrapped = charAt % 94;
                if (wrapped < 0) {
                    wrapped += 94;
                }
                charAt = wrapped + 33;
            }
            cs[i] = (char) charAt;
        }
        return cs;
    }
}
