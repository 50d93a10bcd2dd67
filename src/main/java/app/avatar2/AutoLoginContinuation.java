/*
 * Continuation for a suspended ChatMessage.autoLogin call: invokeSuspend keeps the delivered
 * result, sets the top bit of label and hands itself back to autoLogin together with owner.
 */
package app.avatar2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AutoLoginContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ChatMessage savedOwner;
    public final ChatMessage owner;

    public AutoLoginContinuation(ChatMessage owner, Continuation<? super AutoLoginContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return ChatMessage.autoLogin(this.owner, this);
    }
}
