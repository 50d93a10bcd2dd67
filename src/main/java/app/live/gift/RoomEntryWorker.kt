/*
 * A suspending service check on followTime gates a coroutine that finds or builds the anchor
 * profile dialog and commits it through the host activity's fragment manager. The dialog path
 * needs a true result, a matching anchor uid and a usable activity. A Failure is logged only when
 * it carries a NetException, and any other result does nothing.
 */
package app.live.gift

import android.os.Bundle
import logging.Logger
import app.coroutine.launchInScope
import app.fragment.DeviceUtils
import app.live.dialog.AnchorProfileDialog
import app.live.ui5.PipHelper
import app.playback.Failure
import app.playback.Success
import app.service.senary.SenaryServiceHolder
import app.strings.ReviewConfig
import com.syradex.lib.wire.publish.NetException

/**
 * Checks the holder's target id with the service. When the check passes and the id is the
 * anchor of the current room, the anchor dialog is shown (or an existing one is reused).
 */
suspend fun checkRoomEntry(holder: WishGiftViewHolder) {
    // followTime!! throws NullPointerException when no target id is set, before any service call.
    val res = SenaryServiceHolder.lazyInstance.value.check(holder.followTime!!)
    if (res is Success) {
        val result = res.value
        // Missing room info or a uid string that is not a number gives null, which never equals
        // followTime, so the dialog is skipped.
        val anchorUid = holder.viewModel.roomInfoLiveData.value?.anchorInfo?.anchorUid?.toLongOrNull()
        Logger.debug(ReviewConfig.decodeString("Vssq[mwlKmjxFxrGsrxvsppiv"),
            ReviewConfig.decodeString("gligoJspps{Kymhi gerJspps{A") + result + ReviewConfig.decodeString(" jspps{XevkixYmhA") + holder.followTime + ReviewConfig.decodeString(" ri{ErglsvYmhA") + anchorUid)
        // All three conditions must hold: result true, anchor uid "42" and followTime 42 pass;
        // result false or followTime 43 does not.
        if (holder.followTime != null && result && anchorUid == holder.followTime) {
            launchInScope {
                val userId = holder.followTime
                Logger.debug(ReviewConfig.decodeString("Vssq[mwlKmjxFxrGsrxvsppiv"), ReviewConfig.decodeString("gligoJspps{Kymhi wls{ jspps{XevkixYmhA") + userId)
                val defaultFlag = AnchorProfileDialog.DEFAULT_FLAG
                val activity = holder.host
                val anchorInfo = holder.viewModel.roomInfoLiveData.value?.anchorInfo
                val roomTitle = holder.viewModel.getRoomTitle()
                // Nothing is shown when there is no host, when DeviceUtils reports the activity
                // invalid, or while it is in picture-in-picture.
                if (activity != null && !DeviceUtils.isActivityInvalid(activity) && !PipHelper.isInPipMode(activity)) {
                    val fm = activity.supportFragmentManager ?: return@launchInScope
                    val transaction = androidx.fragment.app.g(fm)
                    // Reuse a dialog that is already attached under the same tag
                    fm.findFragmentByTag(ReviewConfig.decodeString("PmziVssqJspps{KmjxKymhiHmepsk"))?.let {
                        transaction.kJ(it)
                    } ?: run {
                        // When no fragment has that tag, a new AnchorProfileDialog gets the room
                        // title and the anchor info as arguments and is passed to the transaction
                        // under the same tag.
                        val dialog = AnchorProfileDialog()
                        dialog.arguments = Bundle().apply {
                            putString(ReviewConfig.decodeString("oi}cpmzicmh"), roomTitle)
                            putSerializable(ReviewConfig.decodeString("s{riv"), anchorInfo)
                        }
                        transaction.eI(0, dialog, ReviewConfig.decodeString("PmziVssqJspps{KmjxKymhiHmepsk"), 1)
                    }
                    transaction.i5(true, true)
                }
            }
        }
    }
    // Only NetException failures are logged; other errors end the call with no trace.
    if (res is Failure) {
        val e = res.error
        if (e is NetException) {
            Logger.error(ReviewConfig.decodeString("Vssq[mwlKmjxFxrGsrxvsppiv"),
                ReviewConfig.decodeString("gligoJspps{Kymhi srRixIvvsv ") + e)
        }
    }
}
