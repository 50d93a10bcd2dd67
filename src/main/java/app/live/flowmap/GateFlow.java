package app.live.flowmap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import qAu.g;
import qp5.nN;
import qxy.al_2;

/**
 * Maps each (room info, features) pair to the coin rank flag of the features.
 */
public final class GateFlow implements Flow<Boolean> {
    public final Flow upstream;

    public GateFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, al_2 continuation) {
        // Each collection gets its own GateCollector. A suspended upstream result passes through;
        // anything else becomes nN.u.
        Object collect = upstream.collect(new GateCollector<>(collector), continuation);
        return collect == g.COROUTINE_SUSPENDED ? collect : nN.u;
    }
}
