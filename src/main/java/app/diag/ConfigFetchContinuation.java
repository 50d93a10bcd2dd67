/*
 * Resume state for GemRewardChecker.fetchConfig. It keeps the owner, the last result and a state
 * counter whose sign bit marks a resumption. invokeSuspend re-enters fetchConfig with this object.
 */
package app.diag;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final GemRewardChecker owner;

    public ConfigFetchContinuation(GemRewardChecker owner, Continuation<? super ConfigFetchContinuation> continuation2) {
        super((Continuation)continuation2);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells fetchConfig to reuse this object and clear the bit, instead of
        // wrapping it in a new continuation.
        this.state |= Integer.MIN_VALUE;
        GemRewardChecker gemRewardChecker = GemRewardChecker.instance;
        return owner.fetchConfig(this);
    }
}
