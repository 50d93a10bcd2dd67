package com.syradex.lite.vibe.app.internal.dialog

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.di.EventReporter
import strings.StringDecoder
import eventparams.TrackerParams.putTwoMappings as putEventParams

/**
 * Returns a composable lambda that picks the dialog body from params.isBack, so a null params or
 * an isBack that is false or null takes the second branch. Before composing, each branch reports
 * an AnalyticsTracker carrying the same action and the uid, under a different event name per
 * branch. The uid falls back to a decoded default when params or uid is null. The callbacks are
 * remembered with dialog as a key, plus context for SummonDismissAction, so recomposition reuses
 * them until those inputs change. The back branch passes SummonDialogSecondaryAction as onClose
 * and SummonDismissAction as onInput.
 */
fun SummonDialogContent(
    dialog: SummonDialog,
    context: Context
): @Composable () -> Unit = {
    if (dialog.params?.isBack == true) {
        val action = StringDecoder.decode("wls{")
        val userId = dialog.params?.uid ?: StringDecoder.decode("")
        val tracker = AnalyticsTracker(StringDecoder.decode("mrxivegxmsrckymhicmrxivjegi"))
        putEventParams("izirxcegxmsr", tracker, action, "xevkixcmh", userId)
        EventReporter.report(tracker)
        val params = dialog.params
        val onConfirm = remember(dialog) { SummonDialogSecondaryAction(dialog) }
        val onDismiss = remember(dialog, context) { SummonDismissAction(dialog, context) }
        SummonDialogContent(
            params = params,
            onClose = onConfirm,
            onInput = onDismiss
        )
    } else {
        val action = StringDecoder.decode("wls{")
        val userId = dialog.params?.uid ?: StringDecoder.decode("")
        val tracker = AnalyticsTracker(StringDecoder.decode("erglsvcvigepp"))
        putEventParams("izirxcegxmsr", tracker, action, "xevkixcmh", userId)
        EventReporter.report(tracker)

        val onConfirm = remember(dialog) { SummonDialogPrimaryAction(dialog) }
        val onDismiss: () -> Unit = remember(dialog) { dialog::dismiss }
        ProvideContent(onConfirm = onConfirm, onCancel = onDismiss)
    }
}
