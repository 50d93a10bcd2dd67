package app.live.flowmap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import qp5.nN;

/**
 * Boolean flow that maps each item from the source through a ChatEnabledFlowCollector.
 */
public final class ChatEnabledFlow implements Flow<Boolean> {
    public final Flow source;

    public ChatEnabledFlow(Flow flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, qxy.al_2 continuation) {
        // A suspended marker is passed through; any other completion becomes nN.u.
        Object collect = this.source.collect(new ChatEnabledFlowCollector(collector), continuation);
        if (collect == qAu.g.COROUTINE_SUSPENDED) {
            return collect;
        }
        return nN.u;
    }
}
