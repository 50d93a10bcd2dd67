/*
 * Runs the confirm path of the promote activity dialog: it marks the dialog as shown and reports
 * one analytics event with the user's role. It then asks the server to run the promote task and,
 * on success, opens the returned deep link only when the link routes to the live room. The dialog
 * is dismissed after the early exit for a missing task id and after both result branches.
 * PromoteDialogTaskSkipper reads the same shown flag.
 */
package app.promote

import analytics.AnalyticsTracker
import android.net.Uri
import api.activation_giftbag.ActivationGiftbagType as GiftBagType
import app.audit.EvnoTorState
import app.guide.ChatLinkOpener
import app.net.NetResult
import app.net.reportError
import app.remote.RemoteDataSource
import app.di.EventReporter
import app.strings.StringDecoder
import eventparams.TrackerParams as TrackerHelpers
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.DeepLinkData
import qOg.m3_2

/**
 * Coroutine body run by PromoteActivityDialogFragment.
 * Reports the tracking event, requests the task's deep link, opens it when it leads
 * to the live room and dismisses the dialog.
 */
class PromoteDeepLinkTask(private val dialog: PromoteActivityDialogFragment) {

    suspend fun execute() {
        // Set first, so a later PromoteDialogTaskSkipper call sees the flag and reports nothing.
        dialog.shown = true

        val eventValue = StringDecoder.decode("kix")
        val pageValue = StringDecoder.decode("egxmzickmjxctego")

        // When there is no user or no role, the value comes from StringDecoder instead.
        val role = UserRepository.getUserInfo2()?.role ?: StringDecoder.decode("")

        val tracker = AnalyticsTracker(StringDecoder.decode("tevx}ckmjxctego"))
        TrackerHelpers.putParams("x}ti", tracker, eventValue, "tegocx}ti", pageValue)
        tracker.putParam(StringDecoder.decode("vspi"), role)

        // The event is sent before the task id is checked, so it is reported even when the dialog
        // closes without a request.
        EventReporter.report(tracker, false, 3)

        val taskId = dialog.promoteParams?.taskId
        // A null id and an empty id both end the task here: the dialog closes and no network call
        // is made.
        if (taskId.isNullOrEmpty()) {
            dialog.dismiss()
            return
        }

        // The third argument depends on the gift bag type. Only the active activation gift bag
        // value selects the first decoded string, and every other value takes the second.
        val result = RemoteDataSource.service().promoteTask(
            taskId,
            StringDecoder.decode(""),
            if (dialog.promoteParams?.giftBagType ==
                GiftBagType.ACTIVATION_GIFTBAG_TYPE_ACTIVE.value
            ) {
                StringDecoder.decode("egxmzictego")
            } else {
                StringDecoder.decode("ri{cywivctvsqsxickmjxfek")
            },
        )
        // Errors are reported before branching, so the Failure branch needs no handling of its own
        // and falls through to dismiss.
        result.reportError()

        when (result) {
            is NetResult.Failure -> { }
            is NetResult.Success<*> -> {
                // The success value is cast to DeepLinkData, and a value of any other type would
                // throw ClassCastException here.
                val deepLinkData = result.value as DeepLinkData
                val deepLink = deepLinkData.deeplink
                val activity = dialog.activity
                // All three guards must pass: the dialog is still attached to an activity, the
                // link is non-null, and a7p returns false.
                if (activity != null && deepLink != null && !m3_2.a7p(deepLink)) {
                    val uri = Uri.parse(deepLink)
                    val router = ChatLinkOpener.parseRouter(uri)
                    // A link whose parsed route is not the live room is ignored, and the dialog
                    // still closes below.
                    if (router.hostPath == ChatLinkOpener.Route.LiveRoom.path()) {
                        val audit = EvnoTorState(false, true, true, 0, null, null, null, 249)
                        ChatLinkOpener.open(router, activity, false, audit)
                    }
                }
            }
        }

        dialog.dismiss()
    }
}
