/*
 * Continuation for EventFlow.collectInternal: on resume it keeps the result, sets the sign bit of
 * label and calls collectInternal again with its flow, a null second argument and itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollectContinuation<Event> extends ContinuationImpl {
    public int label;
    public Object result;
    public final EventFlow<Event> eventFlow;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return EventFlow.collectInternal(this.eventFlow, null, this);
    }

    public CollectContinuation(EventFlow<Event> eventFlow, Continuation<? super CollectContinuation> continuation) {
        super((Continuation) continuation);
        this.eventFlow = eventFlow;
    }
}
