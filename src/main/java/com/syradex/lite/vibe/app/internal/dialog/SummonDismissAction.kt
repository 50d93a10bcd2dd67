/*
 * Handles a string choice from the summon dialog. It first reports a tracking event with the
 * dialog's uid, then either posts a chat event or places a call, and finally dismisses the dialog.
 */
package com.syradex.lite.vibe.app.internal.dialog

import analytics.AnalyticsTracker
import android.content.Context
import androidx.fragment.app.FragmentActivity
import eventbus.EventBus
import app.call9.CallManager
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import app.di.EventReporter
import strings.StringDecoder
import support.ChatServiceElement
import eventparams.TrackerParams.putTwoMappings as putEventParams

class SummonDismissAction(
    private val dialog: SummonDialog,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(it: String) {
        val action = StringDecoder.decode("gpmgo")
        val userId = dialog.params?.uid ?: StringDecoder.decode("")
        val tracker = AnalyticsTracker(StringDecoder.decode("mrxivegxmsrckymhicmrxivjegi"))
        putEventParams("izirxcegxmsr", tracker, action, "xevkixcmh", userId)
        EventReporter.report(tracker)
        // Only the exact string "chat" posts the chat event. Any other value places a call, and
        // only when context is a FragmentActivity; otherwise just the report and the dismissal
        // happen.
        if (it == "chat") {
            EventBus.post(ChatServiceElement(StringDecoder.decode("x}ticstircglex")))
        } else if (context is FragmentActivity) {
            CallManager.placeCall(context, dialog.params?.uid ?: StringDecoder.decode(""), eventScene = EventScene.SUMMON_BELL_CALL)
        }

        // Runs on every path and is allowed to proceed even after the host's state has been saved.
        dialog.dismissAllowingStateLoss()
    }
}
