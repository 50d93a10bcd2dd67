/*
 * Wraps a source flow so that each value it emits passes through a ChatEnabledFlowCollector before
 * reaching the caller's collector.
 */
package app.live.flowmap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class ChatEnabledFlow implements Flow<Boolean> {
    public final Flow source;

    public ChatEnabledFlow(Flow flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.source.collect(new ChatEnabledFlowCollector(collector), continuation);
        // A suspension marker from the source is passed straight up so the caller can resume
        // later; any other completion result is replaced by Unit.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
