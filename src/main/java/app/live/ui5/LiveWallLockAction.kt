/*
 * Acts as a dialog callback that ignores the dialog it receives and asks the pay helper to show
 * payment for the holder's host under the LiveWallLock scene.
 */
package app.live.ui5

import android.app.Dialog
import app.live.gift.RechargeRewardPanel
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene

class LiveWallLockAction(
    val host: FollowWallHolder
) : Function1<Dialog, Unit> {
    override fun invoke(p1: Dialog) {
        val host2 = host
        RechargeRewardPanel.PayDialogHelper.tryShowPay(
            host2.host,
            EventScene.LiveWallLock
        )
    }
}
