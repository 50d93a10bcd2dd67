/*
 * Handles a click by picking a pay event scene from the room's current mode and asking
 * PayDialogHelper to show the pay dialog for the holder's host with that scene.
 */
package app.live.gift

import android.view.View
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import app.live.gift.RechargeRewardPanel.PayDialogHelper

class PayClickHandler(private val fragmentHolder: PkRoomCoverView) : (Any?) -> Unit {
    override fun invoke(clickedView: Any?) {
        // The cast throws if the clicked object is null or not a View.
        val likedCoverView = clickedView as View
        val host = fragmentHolder.host
        val roomViewModel = fragmentHolder.viewModel
        val mode = roomViewModel.modeLiveData.value
        // Only mode 2 uses PartyPartOpen; any other mode, including an unset value, falls back to
        // LiveRoomPay.
        val scene = if (mode == 2) {
            EventScene.PartyPartOpen
        } else {
            EventScene.LiveRoomPay
        }
        PayDialogHelper.tryShowPay(host, scene)
    }
}
