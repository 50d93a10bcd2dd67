/*
 * Reports one analytics event and then calls dismissAllowingStateLoss on the SummonDialog, in that
 * order. The target id is dialog.params.uid, or a decoded fallback when params or uid is null. The
 * fixed value str goes into the same EventParams.add call.
 */
package com.syradex.lite.vibe.app.internal.dialog

import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams as EventParams
import kotlin.jvm.internal.Lambda
import app.di.EventReporter
import strings.StringDecoder

class SummonDialogPrimaryAction(
    @JvmField val dialog: SummonDialog,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val str = StringDecoder.decode("gpswi")
        val dialog = this.dialog
        val params = dialog.params
        val paramsId = params?.uid ?: StringDecoder.decode("")
        val event = TrackEvent(StringDecoder.decode("erglsvcvigepp"))
        EventParams.add("izirxcegxmsr", event, str, "xevkixcmh", paramsId)
        EventReporter.Companion.report(event, false, 3)
        dialog.dismissAllowingStateLoss()
    }
}
