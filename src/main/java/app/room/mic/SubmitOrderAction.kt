/*
 * Handles a chosen invite entry by sending an approve-mic request for the fragment's room, wiring
 * the request's data and error events to callbacks, and then reporting one analytics event. The
 * fragment's view model must be an EmptyViewModel or nothing happens, and the request runs in that
 * view model's scope. The dialog is shown before the request, and the result callbacks dismiss it.
 * The event's fields come from the fragment's token, host id and mode value, plus a status string
 * derived locally.
 */
package app.room.mic

import analytics.AnalyticsTracker as AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.debug3.DumpSectionC
import app.debug3.EmptyViewModel
import app.flags2.StatsReporter
import app.live.api.LiveApi
import app.live.model2.UserInviteInfo
import app.net5.GsonFactory
import app.di.EventReporter
import app.util.AppUtils.wrapFlow
import app.strings.ReviewConfig
import eventparams.TrackerParams as EventParams
import app.ui6.DialogHelper
import app.room.util.AppUtils
import app.utils.CoroutineDispatchers

class SubmitOrderAction(private val parentFragment: RoomMicFragment) : (UserInviteInfo) -> Unit {
    override fun invoke(userInfo: UserInviteInfo) {
        // A null view model returns before the dialog shows or any request is built; a non-null
        // value of another type makes the cast throw.
        val viewModel: EmptyViewModel = parentFragment.viewModel.value as EmptyViewModel? ?: return
        parentFragment.dialog?.show()
        // A null uid is sent as an empty string, but roomId is cast to String, so a null or
        // non-string room id throws here.
        val challengeRequest = wrapFlow(
            GsonFactory.getInstance(LiveApi::class.java, true, true).approveMicAction(
                parentFragment.roomId.value as String,
                userInfo.uid ?: "",
                userInfo.id,
                StatsReporter.fromPage,
            )
        )

        challengeRequest.errorEvent.observe(null, DumpSectionC)
        // Collecting in viewModelScope ties the request to the view model's lifetime rather than
        // the fragment's view.
        challengeRequest.collectInScope(viewModel.viewModelScope, CoroutineDispatchers.DEFAULT)
        // Data runs ShowErrorAction, which shows a toast and dismisses the dialog; errors run
        // DismissDialogOnResultAction, which only dismisses it.
        challengeRequest.dataEvent.observe(parentFragment, ShowErrorAction(parentFragment))
        challengeRequest.errorEvent.observe(
            parentFragment,
            DismissDialogOnResultAction(parentFragment)
        )
        DialogHelper.dismissCallback(challengeRequest)

        // Decode the obfuscated value
        val chars = CharArray(5)
        // Each code from 33 to 127 is shifted down by 37 and wrapped into 33..126 by a modulo of
        // 94, with negative remainders corrected; any other code passes through unchanged. For
        // example, code 97 becomes 60, stays 60 after the modulo, and ends as 93.
        for (i in 0 until 5) {
            var charAt = "ekvii"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var rem = charAt % 94
                if (rem < 0) {
                    rem += 94
                }
                charAt = rem + 33
            }
            chars[i] = charAt.toChar()
        }
        val targetStatus = String(chars)
        // token and hostId are cast to String, so either one being null throws before the event is
        // reported.
        val token = parentFragment.token.value as String
        val variantName = AppUtils.selectVariantName()
        val hostId = parentFragment.hostId.value as String
        val modeValue = parentFragment.getModeValue().toString()
        val event = AnalyticsEvent(ReviewConfig.decodeString("vigimzicettpmgexmsrcteki"))
        EventParams.putPairs("izirxcegxmsr", event, targetStatus, "vssqcxliqi", token)
        EventParams.putPairs("vspi", event, variantName, "vssqcvspi", hostId)
        event.put(ReviewConfig.decodeString("qshicx}ti"), modeValue)
        EventReporter.report(event, false, 3)
    }
}
