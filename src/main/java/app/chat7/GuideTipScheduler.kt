/*
 * Fetches the guide-tip config for the IM scene. When showGuide is set, it starts a ticker that
 * fires after waitSec. host.pendingJob is shared with CancelCountdownAction, so each new ticker
 * replaces the previous job and a cancel reaches whichever job is current. When the first ticker
 * fires, it shows the tip and starts a second ticker of showSec that hides the tip again.
 */
package app.chat7

import android.view.View
import api.activation_giftbag.GuideTipConfig
import api.activation_giftbag.GuideTipScene
import app.activity.Flows
import app.chat6.LockState
import app.chat.input.VoiceCallPanel
import app.gift.rpc.GiftService
import app.gift.rpc.SecondaryServiceHolder
import app.playback.Success
import app.ext.visible
import kotlinx.coroutines.CoroutineScope

class GuideTipScheduler(private val host: ChatFragment) {

    suspend fun scheduleCountdown(cs: CoroutineScope) {
        val k = host
        val result = (SecondaryServiceHolder.lazyInstance.value as GiftService).fetchRoomInfo(GuideTipScene.GUIDE_TIP_SCENE_IM)
        // A non-Success result starts no ticker.
        if (result is Success<*>) {
            val fc = result.value as GuideTipConfig
            if (fc.showGuide) {
                // Converts seconds to milliseconds; for example, waitSec 5 gives 5000.
                k.pendingJob = Flows.launchTicker(
                    fc.waitSec * 1000.toLong(),
                    cs,
                    CountdownRestartAction(k, fc, cs)
                )
            }
        }
    }

    /**
     * This runs when the wait ticker fires and shows the tip unless the screen state blocks it.
     */
    class CountdownRestartAction(
        private val host: ChatFragment,
        private val config: GuideTipConfig,
        private val cs: CoroutineScope
    ) : () -> Unit {
        override fun invoke() {
            val k = host
            // Skip while either of these views is showing
            val voiceVisible = (k.inputPanel as? VoiceCallPanel)?.micGiftHost?.visibility == View.VISIBLE
            val keyboardVisible = (k.inputPanel as? VoiceCallPanel)?.recordButton?.visibility == View.VISIBLE
            if (voiceVisible || keyboardVisible) return

            val fc = config
            // For example, showSec 3 gives a 3000 ms display time.
            val lVal = fc.showSec * 1000.toLong()

            // Skip while the lock state is ShowLock
            if (k.chatViewModel.uiState.value.callback == LockState.ShowLock) return

            k.giftPanel.visible()
            k.titleView?.text = fc.guideContent
            // Cancels the job held in pendingJob before the hide ticker takes its place.
            k.pendingJob?.cancel()
            val action = CancelCountdownAction(k)
            k.pendingJob = Flows.launchTicker(lVal, cs, action)
        }
    }
}
