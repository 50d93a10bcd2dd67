/*
 * Handles a tap on a share-style action: it records an analytics entry whose parameter value is
 * the given text, shows a short toast from a string resource, and dismisses the dialog. The action
 * name is built from a fixed string with the same shift used in the other listeners, and the
 * tracker is passed to DefaultFlags.applyFlag before the toast appears.
 */
package app.dialog3

import android.view.View
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import app.di.DefaultFlags
import com.syradex.lite.vibe.app.strings.decoded
import app.ui5.FullBleedDialog
import app.activity.ToastUtils
import unnamed.EventParams

internal class ShareActionLambda(
    private val text: String,
    private val activity: FragmentActivity,
    private val dialog: FullBleedDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Unscramble the obfuscated text
        val chars = CharArray(5)
        // Codes 33 to 127 move back 37 inside a 94-wide window starting at 33, and codes outside
        // that range are copied unchanged.
        for (i in 0 until 5) {
            var code = "gpswi"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        val action = String(chars)
        val analytics = AnalyticsTracker("gsytsrctstyt".decoded())
        analytics.putParam(EventParams.prepareKey("izirxcegxmsr", analytics, action, "jvsq"), text)
        DefaultFlags.applyFlag(analytics, false, 3)
        ToastUtils.showShortToast(activity.getString(R.string.na_))
        // Dismissal comes last, after the tracker and toast calls have returned.
        dialog.dismiss()
    }
}
