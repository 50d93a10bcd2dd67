/*
 * Stops the host engine and notifies listeners only after the stop has finished. execute returns
 * if the engine is already stopped; otherwise it calls engine.stop with a one-count latch. On a
 * key-frame response it blocks on that latch, logs how many status listeners there are, sends the
 * session's statusMessage to each while holding lock3, logs the state change, and calls onStopped
 * on each result listener. Any other response goes to fail with the response timestamp.
 */
package app.transcode;

import Builders.CharArrayAppender;

import app.game.MotionUtilsKt;

import app.strings.ReviewConfig;

import app.codec.PacketInfo;
import app.codec.StateMachine;

import app.callbacks3.ResultListener;

import audio.timing.CompletionLatch;

import com.sydatro.Infrastructure.media.sdk.utils.TaskQueue;

import java.util.Iterator;

public final class StopTask extends TaskQueue.Task {
    public final Object data;
    public final MediaTask host;

    public StopTask(MediaTask service) {
        this.host = service;
        this.data = null;
    }

    @Override
    public final void execute() {
        if (this.host.engine.isInState(StateMachine.NodeState.STATE_STOP)) {
            return;
        }
        getName().concat(ReviewConfig.decodeString("cWxst"));
        CompletionLatch latch = new CompletionLatch(1);
        PacketInfo resp = this.host.engine.stop(latch);
        // The latch is awaited only on success, so no notification is sent before the latch passed
        // to stop is released.
        if (resp.isKeyFrame()) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            MediaTask service = this.host;
            Object data = this.data;
            // Like RunTask, this cast requires the host to be a Session.
            Session session = (Session) service;
            String logTag = session.logTag;
            StringBuilder builder = new StringBuilder();
            CharArrayAppender.append(decode("srGsqtpixi,-> pmwxirivw A "), builder);
            MotionUtilsKt.logInfo(logTag, builder.append(session.listeners2.size()).toString());
            // Holding lock3 keeps removeListener from changing listeners2 during the loop.
            synchronized (session.lock3) {
                for (int i = 0; i < session.listeners2.size(); i++) {
                    session.listeners2.get(i).onMessage(session.statusMessage);
                }
            }
            StringBuilder stateBuilder = new StringBuilder();
            stateBuilder.append(service.hashCode());
            CharArrayAppender.append(decode(" srWxexiGlerki\uff1a"), stateBuilder);
            String stateMessage = stateBuilder.append(StateMachine.NodeState.STATE_STOP).toString();
            MotionUtilsKt.logInfo(service.logTag, stateMessage);
            for (Iterator iterator = service.listeners.iterator(); iterator.hasNext();) {
                ResultListener listener = (ResultListener) iterator.next();
                listener.onStopped(data);
            }
            // Returning here keeps the success path from falling through to fail.
            return;
        }
        this.host.fail(this.data, ReviewConfig.decodeString("irkmri wxst ivvsv"), resp.getTimestamp());
    }

    // Undoes the rotation applied to the printable ASCII characters of an embedded text.
    private static char[] decode(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < cs.length; i++) {
            int charAt = encoded.charAt(i);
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
