/*
 * Click listener that logs the same event name and key as ConfirmClickHandler, but with a
 * different decoded value, and then always dismisses the dialog.
 */
package app.ui.dialog2

import analytics.AnalyticsTracker
import android.view.View
import app.di.EventReporter
import strings.StringDecoder
import app.ui5.FullBleedDialog

// 文件: DismissClickHandler.kt
class DismissClickHandler(
    val dialog: FullBleedDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Decode the shifted character string
        val chars = CharArray(5)
        // The input letters differ from ConfirmClickHandler's, and distinct letters shift to
        // distinct characters, so the two handlers' events can be told apart by this value.
        for (i in 0 until 5) {
            var code = "gpswi"[i].code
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
        // Dismissal does not depend on any promotion data and runs after the event is sent.
        dialog.dismiss()
    }
}
