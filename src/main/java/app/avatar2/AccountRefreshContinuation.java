/*
 * Continuation that holds the state of a suspended ChatMessage.loadSettings call for owner; on
 * resume it keeps the delivered result, sets the top bit of label and calls loadSettings again
 * with itself and a null second argument.
 */
package app.avatar2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ChatMessage savedOwner;
    public final ChatMessage owner;

    public AccountRefreshContinuation(ChatMessage owner, Continuation<? super AccountRefreshContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return ChatMessage.loadSettings(this.owner, null, this);
    }
}
