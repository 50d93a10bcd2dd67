/*
 * Continuation state for the suspending CustomNotificationObserver.downloadHoverVideo. Its mutable
 * fields hold that method's locals across suspensions. invokeSuspend stores the resume value and
 * calls the method again with this object.
 */
package app.msg.signal;

import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd;

import java.io.File;

import quN.bD;

import kotlin.coroutines.Continuation;

public final class ServerCallCmdContinuation extends bD {
    public File cacheFile;
    public CustomNotificationObserver owner;
    public String key;
    public int labelBits;
    public Object result;
    public ServerCallCmd serverCmd;
    public String tag;
    public String text;
    public final CustomNotificationObserver userInfo;

    public ServerCallCmdContinuation(CustomNotificationObserver customNotificationObserver, Continuation<? super ServerCallCmdContinuation> continuation) {
        super((Continuation) continuation);
        this.userInfo = customNotificationObserver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of the label marks this object as a resumption. That tells the
        // called method to reuse its saved state rather than start fresh.
        labelBits |= Integer.MIN_VALUE;
        return CustomNotificationObserver.downloadHoverVideo(this.userInfo, null, this);
    }
}
