/*
 * Click listener that logs an analytics event. Then, if the promotion carries gameInfo, it passes
 * that to the optional onResult callback and dismisses the dialog.
 */
package app.ui.dialog2

import analytics.AnalyticsTracker
import android.view.View
import game.proto.GameInfo2
import app.game.notify.Promotion
import app.di.EventReporter
import strings.StringDecoder
import app.ui5.FullBleedDialog

// 文件: ConfirmClickHandler.kt
class ConfirmClickHandler(
    val source: Promotion,
    val onResult: ((GameInfo2) -> Unit)?,
    val dialog: FullBleedDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Decode the shifted character string
        val chars = CharArray(5)
        // The input and decoding are the same as in ActionClickHandler, so this logs the same
        // parameter value.
        for (i in 0 until 5) {
            var code = "gpmgo"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        val paramValue = String(chars)
        val tracker = AnalyticsTracker(StringDecoder.decode("hmsqsrhctstyt"))
        tracker.putParam(StringDecoder.decode("izirxcegxmsr"), paramValue)
        EventReporter.report(tracker, false, 3)

        // When gameInfo is null the click ends here: the event is already logged, but the callback
        // is not called and the dialog stays open.
        val info = source.gameInfo ?: return
        // A null onResult is skipped, and the dialog is still dismissed.
        onResult?.invoke(info)
        dialog.dismiss()
    }
}
