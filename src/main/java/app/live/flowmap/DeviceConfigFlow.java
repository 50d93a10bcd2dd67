/*
 * Wraps a flow of DeviceRoomConfig values so that each one passes through a
 * DeviceConfigFlowCollector. The room id is handed to every collector this flow creates, so each
 * collect call substitutes defaults for the same room.
 */
package app.live.flowmap;

import com.syradex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class DeviceConfigFlow implements Flow<DeviceRoomConfig> {
    public final Flow source;
    /**
     * The room id used to build a default config when the source emits null.
     */
    public final String roomId;

    public DeviceConfigFlow(Flow flow, String roomId) {
        this.source = flow;
        this.roomId = roomId;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.source.collect(new DeviceConfigFlowCollector(collector, this.roomId), continuation);
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
