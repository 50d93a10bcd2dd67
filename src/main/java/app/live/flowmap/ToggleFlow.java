package app.live.flowmap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps each (room info, features) pair to the gift box flag of the features.
 */
public final class ToggleFlow implements Flow<Boolean> {
    public final Flow upstream;

    public ToggleFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each collection gets its own ToggleCollector. A suspended upstream result passes
        // through; anything else becomes nN.u.
        Object collect = upstream.collect(new ToggleCollector<>(collector), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
