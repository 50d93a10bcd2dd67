/*
 * On click, opens the recharge dialog over the top activity if it is a LiveRoomActivity for which
 * PipHelper.isInPipMode is false. Otherwise it starts ContainerActivity from the host's activity
 * with one string extra. The event is logged on both routes, even when the host has no activity
 * and nothing opens.
 */
package app.signin3

import android.os.Bundle
import android.view.View
import app.activity.ActivityTracker2
import app.live.room.activity.LiveRoomActivity
import app.live.ui5.PipHelper
import app.strings.ReviewConfig
import app.ui.container.ContainerActivity
import app.util4.AppUtils

internal class LoginClickHandler(private val host: PayResultDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        var handled = false
        // A null top activity fails the type check, so it falls through to the container route.
        ActivityTracker2.getTopActivity().let { act ->
            if (act is LiveRoomActivity && !PipHelper.isInPipMode(act)) {
                val roomTitle = act.roomViewModel.roomTitle
                RechargeDialogFragment.FragmentLauncher.show(act, roomTitle, decodeText("jviickiqwckymhi"))
                handled = true
            }
        }
        if (!handled) {
            host.activity?.let {
                AppUtils.startActivityWithExtras(it, ContainerActivity::class.java, Bundle().apply {
                    putString(ReviewConfig.decodeString("xewocjvsq"), ReviewConfig.decodeString("jviickiqwckymhi"))
                })
            }
        }
        host.logEvent(decodeText("xetcwmkrcmr"))
    }
}
