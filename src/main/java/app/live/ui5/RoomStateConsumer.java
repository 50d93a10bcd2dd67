/*
 * Reacts to small-window state changes for the live room and reports each change as an analytics
 * event. The new active flag is copied into LivePipController.active, which PipHelper.isInPipMode
 * reads. An inactive event while the host is at lifecycle CREATED counts as a close: it marks the
 * layout dirty, sends a float-state event and posts message 4142 with the live id. An active event
 * allows entry, dispatches 4158 and notifies listeners with true. Any other inactive event updates
 * the controller's state, posts 4147, reports stats and notifies listeners with false.
 */
package app.live.ui5;

import androidx.lifecycle.Lifecycle;

import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;

import eventparams.TrackerParams;
import eventbus.EventBus;
import logging.Logger;
import floatwindow.FloatStateEvent;
import androidx.core.util.Consumer;
import message.CodeMessage;
import messaging.MessageDispatcher;
import app.di.EventReporter;
import state.StateEvent;
import stats.StatsReporter;
import strings.StringTable;
import analytics.AnalyticsTracker;
import unnamed.RoomParamsFormatter;

public final class RoomStateConsumer implements Consumer {

    public final LivePipController controller;

    public RoomStateConsumer(LivePipController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object obj) {
        LivePipController controller = this.controller;
        boolean active = ((StateEvent) obj).active;
        // The flag is stored before any branch, so even the early-return close path leaves
        // isInPipMode reading the new value.
        LivePipController.active = active;
        // Only the close path uses this variable. The other two paths declare their own.
        String modeType = null;
        if (!active) {
            // CREATED means the host is stopped or not yet started. An inactive event in that
            // state is handled as a close, not a return to full screen.
            if (controller.host.getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
                LivePipController.layoutDirty = true;
                Logger.INSTANCE.d(StringTable.decodeString("|lw1psk"), StringTable.decodeString("ymYthexi gpswi"));
                EventBus.send(new FloatStateEvent(false, 0));
                BaseRoomParams liveParams = controller.roomParams;
                String liveId = liveParams != null ? liveParams.getLiveId() : null;
                // The message carries the live id, or the decoded empty literal when there are no
                // params or no id.
                EventBus.post(new CodeMessage(4142, liveId == null ? StringTable.decodeString("") : liveId));
                String action = StringTable.decodeString("tmt");
                BaseRoomParams params = controller.roomParams;
                String roomType = String.valueOf(params != null ? params.getRoomType() : -1);
                String value = StringTable.decodeString("gpswi");
                BaseRoomParams modeParams = controller.roomParams;
                if (modeParams != null) {
                    modeType = RoomParamsFormatter.format(modeParams);
                }
                String modeValue = modeType == null ? StringTable.decodeString("") : modeType;
                AnalyticsTracker event = new AnalyticsTracker(StringTable.decodeString("pmzicqsvicqmrmqm~i"));
                TrackerParams.putTwo("izirxcegxmsr", event, action, "vssqcx}ti", roomType);
                TrackerParams.putTwo("x}ti", event, value, "qshicx}ti", modeValue);
                EventReporter.Companion.report(event, false, 3);
                // Returning here skips updatePipState(false) and the false notification that the
                // other inactive path sends.
                return;
            }
        }
        // By this point an inactive event means the host was in some state other than CREATED.
        if (active) {
            controller.canEnterPip = true;
            String action = StringTable.decodeString("tmt");
            BaseRoomParams params = controller.roomParams;
            String roomType = String.valueOf(params != null ? params.getRoomType() : -1);
            String value = StringTable.decodeString("wls{");
            BaseRoomParams modeParams = controller.roomParams;
            String type;
            if (modeParams != null) {
                type = RoomParamsFormatter.format(modeParams);
            } else {
                type = null;
            }
            String modeValue = type == null ? StringTable.decodeString("") : type;
            AnalyticsTracker event = new AnalyticsTracker(StringTable.decodeString("pmzicqsvicqmrmqm~i"));
            TrackerParams.putTwo("izirxcegxmsr", event, action, "vssqcx}ti", roomType);
            TrackerParams.putTwo("x}ti", event, value, "qshicx}ti", modeValue);
            EventReporter.Companion.report(event, false, 3);
            MessageDispatcher.dispatch(4158, null);
            BaseRoomParams liveParams = controller.roomParams;
            // Passes a null live id when the controller has no room params.
            LivePipController.notifyPipChanged(liveParams != null ? liveParams.getLiveId() : null, true);
        } else {
            // Unlike the close path, this one resets the controller's state before the message and
            // the report.
            controller.updatePipState(false);
            EventBus.post(new CodeMessage(4147, null));
            String action = StringTable.decodeString("tmt");
            BaseRoomParams params = controller.roomParams;
            String roomType = String.valueOf(params != null ? params.getRoomType() : -1);
            String value = StringTable.decodeString("fego");
            BaseRoomParams modeParams = controller.roomParams;
            String type;
            if (modeParams != null) {
                type = RoomParamsFormatter.format(modeParams);
            } else {
                type = null;
            }
            String modeValue = type == null ? StringTable.decodeString("") : type;
            AnalyticsTracker event = new AnalyticsTracker(StringTable.decodeString("pmzicqsvicqmrmqm~i"));
            TrackerParams.putTwo("izirxcegxmsr", event, action, "vssqcx}ti", roomType);
            TrackerParams.putTwo("x}ti", event, value, "qshicx}ti", modeValue);
            EventReporter.Companion.report(event, false, 3);
            StatsReporter.report(StringTable.decodeString("jpsexcpmzi"), null, 2);
            BaseRoomParams liveParams = controller.roomParams;
            // Notifies listeners with false, the counterpart of the true sent when the state
            // becomes active.
            LivePipController.notifyPipChanged(liveParams != null ? liveParams.getLiveId() : null, false);
        }
    }
}
