package app.call3;

import kotlin.coroutines.Continuation;

public final class UserInfoContinuation extends quN.bD {
    public int label;
    public Object result;
    public final CallActions this$0;
    public String userId;

    public UserInfoContinuation(CallActions $receiver, Continuation<? super UserInfoContinuation> $completion) {
        super((Continuation) $completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume. getUserInfo clears it and reuses this object, restoring
        // the saved userId.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUserInfo(null, this);
    }
}
