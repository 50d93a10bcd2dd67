/*
 * Adapts an upstream flow into a flow of EffectGroup lists. Each collector is wrapped in a
 * MappedListFlowCollector that pulls the groups out of every upstream item.
 */
package app.bag3;

import app.live.model2.EffectGroup;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedListFlow implements Flow<List<? extends EffectGroup>> {
    public final Flow $this_mapEffects;

    public MappedListFlow(Flow flow) {
        this.$this_mapEffects = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object objCollect = this.$this_mapEffects.collect(new MappedListFlowCollector<>(flowCollector), continuation);
        // The suspension marker is passed through so the caller can suspend. Any other completion
        // value is reported as Unit.
        return objCollect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : kotlin.Unit.INSTANCE;
    }
}
