package app.live.flowmap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import qAu.g;
import qp5.nN;
import qxy.al_2;

/**
 * Maps each (room info, features) pair to the super win flag of the features.
 */
public final class FlagFlow implements Flow<Boolean> {
    public final Flow upstream;

    public FlagFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, al_2 continuation) {
        // Each collection gets its own FlagCollector. A suspended upstream result passes through;
        // anything else becomes nN.u.
        Object collect = upstream.collect(new FlagCollector<>(collector), continuation);
        return collect == g.COROUTINE_SUSPENDED ? collect : nN.u;
    }
}
