package app.live.flowmap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps each (room info, features) pair to the super win flag of the features.
 */
public final class FlagFlow implements Flow<Boolean> {
    public final Flow upstream;

    public FlagFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each collection gets its own FlagCollector. A suspended upstream result passes through;
        // anything else becomes nN.u.
        Object collect = upstream.collect(new FlagCollector<>(collector), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
