/*
 * Carries the resume state for a suspended EventFlow.collect call: when resumed, it stores the
 * incoming result, sets the top bit of label, and calls EventFlow.collect again with a null
 * collector and itself as the continuation.
 */
package app.events2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EventBusSuspendContinuation<Event> extends ContinuationImpl {
    public int label;

    public Object result;
    public final EventFlow<Event> bus;


    public EventBusSuspendContinuation(EventFlow<Event> bus, Continuation<? super EventBusSuspendContinuation> completion) {
        super((Continuation) completion);
        this.bus = bus;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return EventFlow.collect(bus, null, this);
    }
}
