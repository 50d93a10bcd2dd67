/*
 * Releases the host task's engine and reports the outcome. execute returns at once if the engine
 * is already in the release state; otherwise it calls engine.release. On success it logs the new
 * state with the host's hash code and calls onReleased on each listener; on failure it hands the
 * response code to host.fail. decode turns the embedded texts into characters before use.
 */
package app.transcode;

import Builders.CharArrayAppender;

import app.game.MotionUtilsKt;

import app.codec.StateMachine;

import app.callbacks3.ResultListener;

import com.sydatro.Infrastructure.media.sdk.utils.TaskQueue;

import registry.CommonStatus;

import java.util.Iterator;

public final class ReleaseTask extends TaskQueue.Task {
    public final Object data;
    public final MediaTask host;

    public ReleaseTask(MediaTask service) {
        this.host = service;
        // Only this constructor sets the field, so fail always receives null as its payload here.
        this.data = null;
    }

    @Override
    public final void execute() {
        // Makes a repeated release request a no-op, so listeners are not told of a release twice.
        if (this.host.engine.isInState(StateMachine.NodeState.STATE_RELEASE)) {
            return;
        }
        CommonStatus resp = this.host.engine.release();
        if (resp.isSuccess()) {
            MediaTask service = this.host;
            StringBuilder builder = new StringBuilder();
            builder.append(service.hashCode());
            CharArrayAppender.append(decode(" srWxexiGlerki\uff1a"), builder);
            String stateMessage = builder.append(StateMachine.NodeState.STATE_RELEASE).toString();
            MotionUtilsKt.logInfo(service.logTag, stateMessage);
            for (Iterator iterator = service.listeners.iterator(); iterator.hasNext();) {
                ResultListener listener = (ResultListener) iterator.next();
                listener.onReleased();
            }
        } else {
            MediaTask service2 = this.host;
            long errorCode = resp.getCode();
            // The engine's own code is forwarded as the error code.
            service2.fail(this.data, new String(decode("irkmri vipiewi ivvsv")), errorCode);
        }
    }

    // Undoes the rotation applied to the printable ASCII characters of an embedded text.
    private static char[] decode(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < cs.length; i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                // Subtracting 37 and reducing modulo 94 gives a value below 94, and adding 33 puts
                // the result in 33..126; for example, code 40 becomes 3, then 3, then 36.
                int wrapped = charAt % 94;
                // Java's % keeps the dividend's sign, so codes 33 to 36 leave a negative remainder
                // that must be lifted by 94; for example, 35 becomes -2, then 92, then 125.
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
