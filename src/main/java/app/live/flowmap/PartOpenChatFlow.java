/*
 * Feeds the configs from a DeviceConfigFlow through a PartOpenChatFlowCollector, which turns each
 * one into a Boolean. The stored LiveFeatures supplies the limit that each config's count is
 * compared against. Because the source is a DeviceConfigFlow, null configs have already been
 * replaced before they reach the collector.
 */
package app.live.flowmap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.live.features.LiveFeatures;

import kotlin.Unit;

public final class PartOpenChatFlow implements Flow<Boolean> {
    public final Flow source;
    /**
     * Read again for every config, so the limit does not change during one collection.
     */
    public final LiveFeatures chatLimit;

    public PartOpenChatFlow(DeviceConfigFlow deviceConfigFlow, LiveFeatures liveFeatures) {
        this.source = deviceConfigFlow;
        this.chatLimit = liveFeatures;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.source.collect(new PartOpenChatFlowCollector(collector, this.chatLimit), continuation);
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
