/*
 * Suspension frame for UserInfoRepository.loadUser. It keeps the resumed result, the resume label,
 * and the saved userId and userInfo between suspensions.
 */
package app.block;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserInfoContinuation extends ContinuationImpl {
    public final UserInfoRepository outer;
    public int label;
    public UserInfo userInfo;
    public Object result;
    public String userId;

    public UserInfoContinuation(UserInfoRepository userInfoRepository, Continuation<? super UserInfoContinuation> completion) {
        super((Continuation) completion);
        this.outer = userInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resuming before loadUser is re-entered with it, so the
        // method can tell a resume from a new call.
        this.label |= Integer.MIN_VALUE;
        UserInfoRepository userInfoRepository = UserInfoRepository.instance;
        return outer.loadUser(null, this);
    }
}
