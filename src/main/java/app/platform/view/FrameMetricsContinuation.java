/*
 * Continuation state for a suspended FrameMetricsCollector.collect call: when resumed it stores
 * the result, sets the sign bit of label and re-enters collect with itself.
 */
package app.platform.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FrameMetricsContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In the Kotlin coroutine convention, the set sign bit tells collect that it is resuming
        // and should use the saved result.
        this.label |= Integer.MIN_VALUE;
        return FrameMetricsCollector.collect(null, null, null, this);
    }

    public FrameMetricsContinuation() {
        super(null);
        throw null;
    }

    public FrameMetricsContinuation(Continuation continuation) {
        super(continuation);
    }
}
