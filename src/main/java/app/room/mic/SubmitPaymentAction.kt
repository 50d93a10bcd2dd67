/*
 * Handles a chosen invite entry by sending an invite-guest request with the fragment's room id and
 * the user's uid, then reporting two analytics events. The fragment's view model must be an
 * EmptyViewModel or nothing happens, and the request runs in that view model's scope. The dialog
 * is shown first. Success runs OnRequestFinishedAction, which marks the entry as invited, and
 * failure runs DismissCallback. The second event uses the same name and keys as the one in
 * SubmitOrderAction.
 */
package app.room.mic

import analytics.AnalyticsTracker as AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.debug3.DumpSectionD
import app.debug3.EmptyViewModel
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

class SubmitPaymentAction(private val parentFragment: RoomMicFragment) : (UserInviteInfo) -> Unit {
    override fun invoke(userInfo: UserInviteInfo) {
        // A null view model returns before the dialog opens; a non-null value of another type
        // makes the cast throw.
        val viewModel: EmptyViewModel = parentFragment.viewModel.value as EmptyViewModel? ?: return
        parentFragment.dialog?.show()
        // A null uid is sent as an empty string; roomId must be a non-null String or the cast
        // throws.
        val deferredRequest = wrapFlow(
            GsonFactory.getInstance(LiveApi::class.java, true, true).inviteMicGuest(
                parentFragment.roomId.value as String,
                userInfo.uid ?: "",
            )
        )

        deferredRequest.errorEvent.observe(null, DumpSectionD)
        deferredRequest.collectInScope(viewModel.viewModelScope, CoroutineDispatchers.DEFAULT)
        // The user info is passed along so that the success callback marks this same entry as
        // invited.
        deferredRequest.dataEvent.observe(parentFragment, OnRequestFinishedAction(userInfo, parentFragment))
        deferredRequest.errorEvent.observe(parentFragment, DismissCallback(parentFragment))
        DialogHelper.dismissCallback(deferredRequest)

        val decodedValue = ReviewConfig.decodeString("4")
        val variantName = AppUtils.selectVariantName()
        val hostId = parentFragment.hostId.value as String
        val modeValue = parentFragment.getModeValue().toString()
        val firstEvent = AnalyticsEvent(ReviewConfig.decodeString("mrzmxihcxeoicqmg"))
        EventParams.putPairs("jvsq", firstEvent, decodedValue, "vspi", variantName)
        EventParams.putPairs("vssqcvspi", firstEvent, hostId, "qshicx}ti", modeValue)
        EventReporter.report(firstEvent, false, 3)

        val secondDecodedValue = ReviewConfig.decodeString("mrzmxi")
        // token is cast to String, so a null token throws only after the first event has already
        // been reported.
        val token = parentFragment.token.value as String
        val secondVariantName = AppUtils.selectVariantName()
        val secondHostId = parentFragment.hostId.value as String
        val secondModeValue = parentFragment.getModeValue().toString()
        val secondEvent = AnalyticsEvent(ReviewConfig.decodeString("vigimzicettpmgexmsrcteki"))
        EventParams.putPairs("izirxcegxmsr", secondEvent, secondDecodedValue, "vssqcxliqi", token)
        EventParams.putPairs("vspi", secondEvent, secondVariantName, "vssqcvspi", secondHostId)
        secondEvent.put(ReviewConfig.decodeString("qshicx}ti"), secondModeValue)
        EventReporter.report(secondEvent, false, 3)
    }
}
