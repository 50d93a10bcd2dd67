/*
 * Turns callback-style request results into a coroutine result by resuming a stored continuation
 * with a ResponseInfo. A success passes the received ResponseInfo straight through. A failure is
 * first wrapped into a ResponseInfo built from its code and message, so the waiting coroutine gets
 * a value on both paths instead of an exception.
 */
package app.websocket;

import com.syradex.lite.vibe.app.lib_commons.websocket.data.ResponseInfo;

import logging.Logger;

import kotlin.coroutines.Continuation;

public final class CallRole implements Connection2.ResponseCallback {
    public final Continuation<ResponseInfo> continuation;

    public CallRole(kotlinx.coroutines.CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    public final void resume(ResponseInfo responseInfo) {
        try {
            this.continuation.resumeWith(responseInfo);
        } catch (IllegalStateException e) {
            // Reached when the continuation has already been resumed, for example when both a
            // reply and a failure arrive for one request. The error is logged with a message
            // assembled by this loop rather than thrown back to the callback's caller.
            char[] chars = new char[34];
            for (int i = 0; i < 34; i++) {
                int c = "viuyiwx tegoeki viwyqi i|gitxmsr> ".charAt(i);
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
            Logger.logError(new String(chars) + e, null);
        }
    }

    @Override
    public final void onResponse(ResponseInfo responseInfo) {
        resume(responseInfo);
    }

    @Override
    public final void onFail(int i, String str) {
        // The failure code i and message str become a ResponseInfo whose remaining arguments are
        // null or 0, so the waiter resumes with a value either way.
        resume(new ResponseInfo(null, null, null, 0L, i, str, null));
    }
}
