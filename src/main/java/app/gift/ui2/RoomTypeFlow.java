/*
 * Flow adapter that maps each PkRoomState from an upstream flow to its RoomMode. collect wraps the
 * downstream collector in a RoomTypeMapCollector and collects upstream with it. Timing, completion
 * and exceptions therefore all follow the upstream flow.
 */
package app.gift.ui2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.live.model2.RoomMode;

public final class RoomTypeFlow implements Flow<RoomMode> {
    public final Flow upstream;

    public RoomTypeFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector<? super RoomMode> collector, kotlin.coroutines.Continuation<? super Unit> continuation) {
        RoomTypeMapCollector<? super Object> t;
        final Flow upstreamFlow = this.upstream;
        RoomTypeMapCollector<? super Object> t2 = new RoomTypeMapCollector<>(collector);
        t = t2;
        Object collect = upstreamFlow.collect(t, continuation);
        // The suspension marker is passed through unchanged; otherwise Unit is returned once
        // upstream has finished.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
