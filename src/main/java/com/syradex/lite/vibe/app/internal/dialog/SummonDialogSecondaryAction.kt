/*
 * Follows the primary action's steps with a different event name. The event gets str and the
 * params uid, or a decoded fallback when params or uid is null. It is reported, and only then is
 * the dialog closed with dismissAllowingStateLoss.
 */
package com.syradex.lite.vibe.app.internal.dialog

import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams as EventParams
import kotlin.jvm.internal.Lambda
import app.di.EventReporter
import strings.StringDecoder

class SummonDialogSecondaryAction(
    @JvmField val dialog: SummonDialog,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val str = StringDecoder.decode("gpswi")
        val dialog = this.dialog
        val params = dialog.params
        val paramsId = params?.uid ?: StringDecoder.decode("")
        val event = TrackEvent(StringDecoder.decode("mrxivegxmsrckymhicmrxivjegi"))
        EventParams.add("izirxcegxmsr", event, str, "xevkixcmh", paramsId)
        EventReporter.Companion.report(event, false, 3)
        dialog.dismissAllowingStateLoss()
    }
}
