/*
 * Adapts an upstream flow into a flow of LiveFeatures. Each collector is wrapped in a
 * ValueMappedFlowCollector, which transforms every upstream item before passing it on.
 */
package app.bag3;

import app.live.features.LiveFeatures;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ValueMappedFlow implements Flow<LiveFeatures> {
    public final Flow $this_mapValues;

    public ValueMappedFlow(Flow flow) {
        this.$this_mapValues = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object objCollect = this.$this_mapValues.collect(new ValueMappedFlowCollector<>(flowCollector), continuation);
        // A suspension marker from the upstream collect is returned as is; any other completion
        // becomes Unit.
        return objCollect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : kotlin.Unit.INSTANCE;
    }
}
