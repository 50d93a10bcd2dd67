package app.live.flowmap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import qAu.g;
import qp5.nN;
import qxy.al_2;

/**
 * Maps each (room info, features) pair to the game banner flag of the features.
 */
public final class SwitchFlow implements Flow<Boolean> {
    public final Flow upstream;

    public SwitchFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, al_2 continuation) {
        // Each collection gets its own SwitchCollector. A suspended upstream result passes
        // through; anything else becomes nN.u.
        Object collect = upstream.collect(new SwitchCollector<>(collector), continuation);
        return collect == g.COROUTINE_SUSPENDED ? collect : nN.u;
    }
}
