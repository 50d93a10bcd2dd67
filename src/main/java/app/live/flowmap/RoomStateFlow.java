package app.live.flowmap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps each (room info, features) pair to whether the feature flag and the room's own state both hold.
 */
public final class RoomStateFlow implements Flow<Boolean> {
    public final Flow upstream;

    public RoomStateFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each collection wraps the caller's collector in a fresh RoomStateCollector. A suspended
        // upstream result is returned as is; anything else becomes nN.u.
        Object collect = upstream.collect(new RoomStateCollector<>(collector), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
