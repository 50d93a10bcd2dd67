/*
 * Click handler that records an analytics event carrying the given message, then shows a toast and
 * dismisses the dialog it was built with. The event is reported before the dialog closes.
 */
package app.dialog3

import app.ui5.FullBleedDialog
import android.view.View
import androidx.fragment.app.FragmentActivity as mi
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.strings.StringTable
import app.di.EventReporter
import app.activity.ToastUtils as ToastHelper
import unnamed.AnalyticsParams

class CancelClickAction(
    private val message: String,
    private val fragment: mi,
    private val dialog: FullBleedDialog,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Decode the tracking source value
        val chars = CharArray(5)
        // Builds the five-character source: codes from 33 to 127 move down 37 and wrap modulo 94
        // back into 33..126.
        for (i in 0 until 5) {
            var charCode = "gpswi"[i].code
            if (charCode <= 127 && charCode >= 33) {
                charCode -= 37
                var shifted = charCode % 94
                if (shifted < 0) {
                    shifted += 94
                }
                charCode = shifted + 33
            }
            chars[i] = charCode.toChar()
        }
        val source = String(chars)
        AnalyticsTracker(StringTable.decode("ksphircikkctstyt")).apply {
            // The message is stored under the parameter key that paramKey derives from the tracker
            // and the decoded source.
            putParam(AnalyticsParams.paramKey("izirxcegxmsr", this, source, "jvsq"), message)
            EventReporter.report(this, false, 3)
        }
        ToastHelper.show(fragment.getString(R.string.na_))
        dialog.dismiss()
    }
}
