/*
 * Defers one debug log line through PushLog: the constructor captures the message, and run writes
 * it under a decoded tag with a second decoded string in front of it.
 */
package app.live.push;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.pusher.cmm_interface.PushLog;

public final class PushLogTask implements Runnable {

    public final String message;

    public PushLogTask(final RtcLivePusher pusher, final String message) {
        super();
        this.message = message;
    }

    @Override
    public final void run() {
        PushLog.INSTANCE.d(ReviewConfig.decodeString("hu1EksveTywliv"), ReviewConfig.decodeString("qwkA").concat(message));
    }

}
