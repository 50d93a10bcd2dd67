/*
 * Continuation used by CallRecordApi.loadRecord. When resumed, it stores the incoming value, sets
 * the top bit of label and calls loadRecord again with itself, so loadRecord can continue from the
 * point where it suspended.
 */
package app.core2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendedCallContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final CallRecordApi owner;
    public Object result;

    public SuspendedCallContinuation(CallRecordApi callRecordApi, Continuation<? super SuspendedCallContinuation> continuation) {
        super((Continuation) continuation);
        owner = callRecordApi;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        label |= Integer.MIN_VALUE;
        return CallRecordApi.loadRecord(owner, null, this);
    }
}
