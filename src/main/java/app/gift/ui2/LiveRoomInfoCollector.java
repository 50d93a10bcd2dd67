/*
 * Receives each room info from a flow and writes two derived values into the owner panel: whether
 * the detail info is active, and the room type. emit never suspends and returns Unit at once.
 */
package app.gift.ui2;

import com.syradex.lite.vibe.app.live.data.MelraRaDetailInfo;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LiveRoomInfoCollector<T> implements FlowCollector<LiveRoomInfo> {
    public final LiveModePanel owner;

    public LiveRoomInfoCollector(LiveModePanel owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(LiveRoomInfo liveRoomInfo, kotlin.coroutines.Continuation<? super Unit> continuation) {
        LiveRoomInfo it = liveRoomInfo;
        LiveModePanel panel = owner;
        boolean z = false;
        // A null info, a null detail or an inactive detail all leave the flag false.
        if (it != null) {
            MelraRaDetailInfo detail = it.getMelraRaDetailInfo();
            if (detail != null && detail.isActive()) {
                z = true;
            }
        }
        panel.leftAdapter.setValue(z);
        MutableStateFlow mutableStateFlow = panel.roomType;
        // A null info clears the room type to null instead of keeping the previous value.
        mutableStateFlow.setValue(it != null ? it.getRoomType() : null);
        return Unit.INSTANCE;
    }
}
