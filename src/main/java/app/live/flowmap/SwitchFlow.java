/*
 * Wraps an upstream flow of Pairs so that collecting it delivers the game banner Booleans produced
 * by SwitchCollector. Nothing upstream runs until collect is called.
 */
package app.live.flowmap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps each (room info, features) pair to the game banner flag of the features.
 */
public final class SwitchFlow implements Flow<Boolean> {
    public final Flow upstream;

    public SwitchFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each collect builds its own SwitchCollector around the given collector.
        Object collect = upstream.collect(new SwitchCollector<>(collector), continuation);
        // A suspension result is passed through unchanged; any other result becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
