/*
 * For each kotlin.Pair, chooses a Boolean flow and forwards all of its values to the collector. In
 * anchor mode the flow comes from the repository's config for the room: DeviceConfigFlow fills in
 * a default for null configs, and PartOpenChatFlow compares each config's count with the features'
 * chat count. Otherwise a one-value flow is used. invoke copies its arguments into a fresh
 * instance, and invokeSuspend runs that instance as a two-state machine around emitAll.
 */
package app.live.flowmap;

import com.syradex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import app.live.features.LiveFeatures;

import qFu.jP;

import kotlin.Unit;

/**
 * Three-argument suspend step. For each kotlin.Pair of LiveRoomInfo and LiveFeatures, it emits every
 * value of a Boolean flow into the given collector.
 */
public final class RoomAvailabilityFlow extends quN.g2 implements jP {
    public final RoomFlowMap roomFlowMap;
    private Object collector;
    public Object pair;
    public int label;

    public RoomAvailabilityFlow(RoomFlowMap roomKey, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.roomFlowMap = roomKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        RoomAvailabilityFlow coroutine = new RoomAvailabilityFlow(this.roomFlowMap, continuation);
        coroutine.collector = collector;
        coroutine.pair = obj2;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 0 reads the pair, picks the flow and starts emitAll. Label 1 is reached only on
        // resume after emitAll suspended.
        if (i == 0) {
            qp5.mi.u(obj);
            FlowCollector collector = (FlowCollector) this.collector;
            kotlin.Pair pair = (kotlin.Pair) this.pair;
            LiveRoomInfo liveRoomInfo = (LiveRoomInfo) pair.getFirst();
            LiveFeatures liveFeatures = (LiveFeatures) pair.getSecond();
            Flow flow;
            if (liveFeatures.isAnchorMode()) {
                String roomId = liveRoomInfo.getRoomId();
                // A null room id becomes an empty string, and that string goes both to fetchConfig
                // and to any default config that DeviceConfigFlow builds.
                if (roomId == null) {
                    roomId = "";
                }
                Flow<DeviceRoomConfig> configFlow = this.roomFlowMap.repository.fetchConfig(roomId);
                DeviceConfigFlow deviceConfigFlow = new DeviceConfigFlow(configFlow, roomId);
                flow = new PartOpenChatFlow(deviceConfigFlow, liveFeatures);
            } else {
                // Outside anchor mode the flow holds one value, from calling isAnchorMode() again
                // on the same features.
                flow = FlowKt.flowOf(Boolean.valueOf(liveFeatures.isAnchorMode()));
            }
            // The label is set before emitAll so that a resume after suspension only runs the
            // label 1 branch and then returns Unit.
            this.label = 1;
            if (FlowKt.emitAll(collector, flow, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            qp5.mi.u(obj);
        } else {
            // Shift printable ASCII characters back to undo the string obfuscation.
            char[] chars = new char[47];
            // Any other label throws an IllegalStateException. Its message comes from moving each
            // character in the range 33 to 127 down by 37, wrapping within the 94 codes that start
            // at 33. Characters outside that range, such as spaces, are kept as they are.
            for (int index = 0; index < 47; index++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        }
        return Unit.INSTANCE;
    }
}
