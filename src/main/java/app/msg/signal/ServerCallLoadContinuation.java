package app.msg.signal;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd;

import quN.bD;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for the suspending CustomNotificationObserver.handleServerCall. Its fields
 * keep that method's locals across suspensions, and invokeSuspend stores the resume value and
 * calls the method again with this object.
 */
public final class ServerCallLoadContinuation extends bD {
    public ServerCallCmd cmd;
    public String key;
    public int labelBits;
    public CustomNotificationObserver owner;
    public Object result;
    public UserInfo user;
    public String tag;
    public final CustomNotificationObserver userInfo;

    public ServerCallLoadContinuation(CustomNotificationObserver customNotificationObserver, Continuation<? super ServerCallLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.userInfo = customNotificationObserver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so handleServerCall continues from its stored label instead
        // of beginning a new call.
        labelBits |= Integer.MIN_VALUE;
        return CustomNotificationObserver.handleServerCall(this.userInfo, null, this);
    }
}
