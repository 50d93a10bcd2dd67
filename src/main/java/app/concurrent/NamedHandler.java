/*
 * Android Handler bound to a given looper that carries a thread name, used for a readable
 * toString. Message dispatch and scheduling are passed straight to Handler.
 */
package app.concurrent;

import app.strings.ReviewConfig;

import unnamed.LogHelper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class NamedHandler extends Handler {
    public final String threadName;


    @Override
    public final String toString() {
        // Wraps threadName between a ReviewConfig string and a fixed suffix through
        // LogHelper.appendAndGet.
        return LogHelper.appendAndGet(new StringBuilder().append(ReviewConfig.decodeString("LerhpivI| ,")), this.threadName, "- !#");
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
    }

    @Override
    public final boolean sendMessageAtTime(Message message, long uptimeMillis) {
        return super.sendMessageAtTime(message, uptimeMillis);
    }

    public NamedHandler(String threadName, Looper looper) {
        super(looper);
        this.threadName = threadName;
    }
}
