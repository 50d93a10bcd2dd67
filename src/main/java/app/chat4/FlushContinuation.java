/*
 * Keeps the state of MessageQueueCollector.flushQueue while the database insert is suspended, and
 * re-enters that method when the insert completes.
 */
package app.chat4;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public int label;
    /**
     * The value or failure passed in on resume; flushQueue reads it and rethrows a failure.
     */
    public Object result;
    /**
     * The drained batch, kept here so that the log after the insert can report its size.
     */
    public ArrayList pending;
    public final MessageQueueCollector<Object> collector;

    public FlushContinuation(MessageQueueCollector<Object> messageQueueCollector, Continuation<? super FlushContinuation> $completion) {
        super((Continuation) $completion);
        this.collector = messageQueueCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call so flushQueue reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters flushQueue with this object, which flushQueue recognises by the flag set above
        // and reuses.
        return this.collector.flushQueue(this);
    }
}
