/*
 * Saves the state of one suspended uploadToken call and re-enters that call when resumed.
 */
package app.notify5;

public final class ReportContinuation extends quN.bD {
    public final PushTokenManager owner;
    public int label;
    public Object result;

    public ReportContinuation(PushTokenManager owner, kotlin.coroutines.Continuation<? super ReportContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells uploadToken to reuse this object. Passing null for the token
        // is harmless because the token is only read on the first run.
        label |= Integer.MIN_VALUE;
        return PushTokenManager.uploadToken(owner, null, this);
    }
}
