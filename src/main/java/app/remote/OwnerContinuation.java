/*
 * Suspended-call frame for RemoteProcessService.shouldInvoke, holding its state label and resume
 * value. On resumption it stores the result and sets the label's sign bit to mark the re-entry. It
 * then calls shouldInvoke with itself, which clears the bit and continues from the saved label.
 */
package app.remote;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteProcessService owner;

    public OwnerContinuation(RemoteProcessService owner2, Continuation<? super OwnerContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.shouldInvoke(null, null, null, null, this);
    }
}
