/*
 * Handles a click by tracking it, then showing an options dialog. Its two button labels depend on
 * whether the fragment has an anchor and is the anchor's room. Confirm either opens the room page
 * when there is no anchor, or posts a room notification, finishes the activity and starts live
 * through the resolved controller. Cancel only tracks. The dialog is stored on the owner, so a
 * click while it is still showing opens nothing new.
 */
package app.home3

import aEW.FormatUtil
import android.view.View
import analytics.AnalyticsTracker
import app.audit.LiveRoomController
import app.di.FlagHelpers
import app.live.room4.DialogUtils
import app.live.ui3.DialogFactory
import app.livedata2.LiveRoomNotification
import app.strings.StringTable
import app.text.EventSender
import app.user.UserRepository
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import eventbus.EventBus

// Reports a dialog action together with the current user id
private fun track(action: String) {
    val uid = UserRepository.getUid()
    val event = AnalyticsTracker(StringTable.decode("pmzicgpswicpmzi"))
    FlagHelpers.putParams("izirxcegxmsr", event, action, "erglsvcymh", uid)
    EventSender.send(event)
}

internal class ExitDialogAction(
    val owner: SettleFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // 埋点
        track(decodeShifted("gpmgo"))

        // Both flags are read once, so the two label choices below use the same snapshot.
        val liveUser = owner.hasAnchor
        val liveOwn = owner.isAnchorRoom
        // Show alert dialog with options
        val confirmBuMen = if (liveUser && liveOwn) {
            owner.context?.getString(R.string.sk2)
        } else {
            owner.context?.getString(R.string.niv)
        }
        val confirmBuZhu = if (liveUser && liveOwn) {
            owner.context?.getString(R.string.sa7)
        } else {
            owner.context?.getString(R.string.sa_)
        }
        // Labels come from owner.context and are null when the fragment is detached at click time,
        // while requireContext below needs an attached fragment.
        val cencel = owner.context?.getString(R.string.s7f)

        // Create and show dialog
        if (owner.pendingDialog?.isShowing != true) {
        val dialog = DialogFactory.createOptionsDialog(
            owner.requireContext(),
            confirmBuMen,
            confirmBuZhu,
            cencel,
            {
                // 此处为确定

                if (!owner.hasAnchor) {
                    // This branch only navigates; confirm is tracked only on the anchor branch.
                    owner.openRoomPage()
                } else {
                    EventBus.postEvent(
                        LiveRoomNotification(
                            8197,
                            StringTable.decode("irhcf}cerglsv")
                        )
                    )
                    // Runs only while an activity is attached. The activity is finished first,
                    // then the same activity is passed to startLive, and a missing controller
                    // throws after the finish.
                    owner.activity?.let {
                        it.finish()
                        // Throws IllegalStateException when RalraTia has no LiveRoomController
                        // registered.
                        val controller = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
                            ?: throw IllegalStateException(
                                FormatUtil.describeClass("Riih mqtp ", StringBuilder(), LiveRoomController::class.java, " mrxivjegi")
                            )
                        controller.startLive(it, StringTable.decode("jvsqcgeppcpmzicirh"))
                    }
                    // 埋点
                    track(StringTable.decode("gsrjmvq"))
                }
            },
            {
                // 此处为取消
                track(decodeShifted("gergip"))
                                    }
        )
        // The stored dialog is what the isShowing check reads on the next click.
        owner.pendingDialog = dialog
            DialogUtils.showSafely(dialog, null)
        }
    }
}
