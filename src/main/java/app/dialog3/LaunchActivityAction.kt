/*
 * Click handler that builds a short string with a fixed character rotation and opens
 * VideoDetailActivity with it, using the fragment's activity as context.
 */
package app.dialog3

import android.view.View
import app.account.view.VideoDetailActivity

class LaunchActivityAction(
    private val dialog: SummonDialogFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val defaultIndex = VideoDetailActivity.DEFAULT_INDEX
        val context = dialog.requireActivity()
        // Shifts each printable ASCII character within the 33..126 range
        val chars = CharArray(7)
        // Each character in 33..127 maps to ((code − 37) mod 94) + 33. For example, 65 becomes 28,
        // then 61. Codes outside that range pass through unchanged.
        for (index in 0 until 7) {
            var code = "TMGXYVI"[index].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // The Kotlin % operator keeps the sign, so negatives are wrapped. For example, 35
                // gives −2, then 92, then 125.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        VideoDetailActivity.Launcher.launchWithUrl(context, String(chars))
    }
}
