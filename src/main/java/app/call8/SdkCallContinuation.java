/*
 * Continuation object for ImKitInitializer.connect, holding account, token, callback and instance
 * fields plus label and the last result.
 */
package app.call8;

import app.bootstrap2.CallScene;

public final class SdkCallContinuation extends quN.bD {
    public CallScene callback;

    public ImKitInitializer instance;
    public String account;
    public int label;
    public Object result;
    public String token;
    public final ImKitInitializer owner;

    public SdkCallContinuation(ImKitInitializer owner, kotlin.coroutines.Continuation<? super SdkCallContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of label, so a label of 1 becomes 0x80000001, before connect is re-entered
        // with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return ImKitInitializer.connect((String)null, (String)null, (CallScene)null, this);
    }
}
