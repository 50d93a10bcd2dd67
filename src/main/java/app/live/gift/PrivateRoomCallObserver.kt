/*
 * Handles each call update: updates without call info are dropped. Otherwise it either stops
 * tracking or opens the settle screen for an established interviewee call. Then it ends the
 * fragment's call when the update's id matches the view model's call.
 */
package app.live.gift

import logging.Logger
import app.activity.ToastUtils
import app.core2.TrackingState
import app.decoration.SpecieSettleScene
import app.live.model.Placeholder
import app.offline.GarveFenHelper
import app.settle.ui.SettleResultActivity
import app.strings.StringCodec
import app.timing2.PrivateRoomCall
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.FinishFrom
import eventbus.AppEventBus as EventPoster

class PrivateRoomCallObserver(private val owner: PrivateRoomCallFragment) : (PrivateRoomCall, Boolean) -> Unit {
    override fun invoke(privateRoomCall: PrivateRoomCall, ignored: Boolean) {
        val callInfo = privateRoomCall.callInfo ?: return
        // The branches are exclusive: once tracking has started, this update never opens the
        // settle screen.
        if (TrackingState.InstanceHolder.get().started.get()) {
            TrackingState.InstanceHolder.get().stopped.set(true)
        } else if (callInfo.establishedAt > 0L && GarveFenHelper.isInterviewee()) {
            EventPoster.post(Placeholder())
            SettleResultActivity.Launcher.start(
                owner.hostActivity,
                SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_ROOM,
                callInfo.roomCallId,
                FinishFrom.PrivateFinish.toString()
            )
        }
        // Updates for any other call id leave the current call running.
        if (owner.viewModel.callInfo?.roomCallId == callInfo.roomCallId) {
            val reason = callInfo.statusIno?.endReason?.name
            // The toast appears only for this server timeout reason and only when
            // isCurrentUser(deviceId) is false.
            if (reason == "PRIVATE_ROOM_END_REASON_SERVER_RINGING_TIMEOUT") {
                val vm = owner.viewModel
                if (!vm.isCurrentUser(vm.deviceId) && !vm.isCurrentUser(vm.deviceId)) {
                    ToastUtils.showLongRes(R.string.n5b)
                }
            }
            Logger.info(PrivateRoomCallFragment.TAG, StringCodec.decode("vigimzi gepp irh eppMh>") + callInfo.roomCallId + StringCodec.decode("0viewsr>") + reason)
            // With no end reason, reason is null, and toString passes the text "null" as the
            // reason.
            PrivateRoomCallFragment.endCallWithReason(owner, reason.toString())
        }
    }
}
