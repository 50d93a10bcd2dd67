/*
 * Writes each LiveRoomInfo's availability into roomFlowMap.availability; the written value is
 * forced to false while GarveFenHelper.isInterviewee() is true.
 */
package app.live.flowmap;

import app.offline.GarveFenHelper;

import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class RoomInfoCollector<T> implements FlowCollector {
    public final RoomFlowMap roomFlowMap;

    public RoomInfoCollector(RoomFlowMap roomKey) {
        this.roomFlowMap = roomKey;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Both conditions must hold. An available room gives true, but not when isInterviewee() is
        // true. It never suspends and returns Unit at once.
        this.roomFlowMap.availability.setValue(((LiveRoomInfo) value).isAvailable() && !GarveFenHelper.isInterviewee());
        return Unit.INSTANCE;
    }
}
