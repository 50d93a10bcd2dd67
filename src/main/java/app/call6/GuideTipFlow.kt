/*
 * Fetches the calling-scene guide tip config and, if the fetch succeeds and showGuide is set, runs
 * a two-stage timer through host.scopeHolder. After waitSec, GuideCountdownAction shows the root
 * layout with the guide text. It then swaps the running job for one that runs TimerCancelTask
 * after showSec, which hides the layout again. Each stage cancels the job in scopeHolder before
 * replacing it, so only one job is tracked at a time.
 */
package app.call6

import api.activation_giftbag.GuideTipConfig
import api.activation_giftbag.GuideTipScene
import app.activity.Flows
import app.gift.rpc.SecondaryServiceHolder
import app.playback.Success
import app.ui6.ViewUtils
import kotlinx.coroutines.CoroutineScope

class GuideTipFlow(private val host: CallPayFragment) {

    suspend fun start(scope: CoroutineScope) {
        val response = SecondaryServiceHolder.lazyInstance.value
            .fetchRoomInfo(GuideTipScene.GUIDE_TIP_SCENE_CALLING)
        // Any non-Success response ends the flow silently and shows no guide.
        if (response is Success) {
            val guide = response.value as GuideTipConfig
            if (guide.showGuide) {
                // The config gives seconds; for example, a waitSec of 5 becomes a 5000 ms period.
                host.scopeHolder = Flows.collectPeriodically(
                    guide.waitSec * 1000L,
                    scope,
                    GuideCountdownAction(host, guide, scope)
                )
            }
        }
    }

    private class GuideCountdownAction(
        private val host: CallPayFragment,
        private val guide: GuideTipConfig,
        private val scope: CoroutineScope
    ) : Function0<Unit> {
        override fun invoke() {
            ViewUtils.setVisible(host.rootLayout)
            host.subtitleText?.text = guide.guideContent
            // Stops the wait job before its reference in scopeHolder is overwritten; otherwise it
            // would be lost while still running.
            host.scopeHolder?.cancel(null)
            host.scopeHolder = Flows.collectPeriodically(
                guide.showSec * 1000L,
                scope,
                TimerCancelTask(host)
            )
        }
    }
}
