/*
 * Acts as a click listener for one ticket. Each click logs an analytics event with the live id,
 * room type, anchor id and payment method. It then cancels the owner's running countdown job,
 * shows the owner's dialog if it is closed and the host is not paused, and starts TicketPurchase
 * as the new countdown job in the owner's lifecycle scope.
 */
package app.live.ui5

import android.view.View
import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams as EventParams
import androidx.lifecycle.lifecycleScope
import app.fragment.ActivityChecker
import app.strings.ReviewConfig
import app.text.EventSender
import com.syradex.lite.vibe.app.lib_commons.model.TicketEntity
import kotlinx.coroutines.launch

/**
 * Handles ticket click events.
 */
class TicketClickHandler(
    val owner: LiveTicketView,
    val ticket: TicketEntity,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val eventName = ReviewConfig.decodeString("gpmgo")
        val className = LiveTicketView.liveId
        val roomType = owner.infoTypeTag
        val anchorId = owner.viewModel.userIdLiveData.value ?: ReviewConfig.decodeString("")
        // Auto tickets and anchor tickets log different payment method values.
        val paymentMethod = if (ticket.isAuto) ReviewConfig.decodeString("eyxs") else ReviewConfig.decodeString("erglsv")

        val event = TrackEvent(ReviewConfig.decodeString("temhcpmzicteki"))
        EventParams.putPair("izirxcegxmsr", event, eventName, "pmzicmh", className)
        EventParams.putPair("qshicx}ti", event, roomType, "erglsvcmh", anchorId)
        event.put(ReviewConfig.decodeString("wls{cviewsr"), paymentMethod)
        EventSender.send(event, false, 3)

        // Cancelling first makes the job launched below replace the earlier one rather than run
        // beside it.
        owner.countdownJob?.cancel()

        // Avoids reopening a visible dialog or showing one while the host is paused.
        if (!owner.dialog.isShowing && !ActivityChecker.isPaused(owner.host)) {
            owner.dialog.show()
        }

        owner.countdownJob = owner.lifecycleOwner.lifecycleScope.launch(
            app.utils.Q5.fg,
            block = TicketPurchase(owner, ticket)
        )
    }
}
