/*
 * A centered, content-sized bottom dialog that shows a Compose gift screen and logs an analytics
 * event once its view exists. The gift is read lazily from the fragment arguments the first time
 * gift.value is requested, so arguments must be set before then. onCreateView renders
 * MicGiftContent inside AppTheme and passes it this fragment. rotateChars turns encoded literals
 * into the keys and parameter values used at runtime.
 */
package app.live.ui3

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.di.FlagHelpers
import app.overlay.AppTheme
import app.strings.StringTable
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.live.data.MicGift

class GiftDialogFragment : BaseBottomDialog() {

    val gift: Lazy<MicGift?> = lazy {
        arguments?.let {
            val key = rotateChars("xeoicqmgckmjx")
            // From API 33 the typed BundleUtils helper is used, and older releases use the untyped
            // getParcelable. The lazy caches its result, including null when there are no
            // arguments.
            if (Build.VERSION.SDK_INT >= 33) BundleUtils.getMicGift(it, key) as MicGift? else it.getParcelable(key)
        }
    }

    /**
     * 17 is Gravity.CENTER and -2 is WRAP_CONTENT, so the window is centered and sized to its
     * content.
     */
    override fun getGravity() = 17
    override fun isCancelableOnTouchOutside() = false
    override fun getWindowWidth() = -2
    override fun getWindowHeight() = -2

    override fun onCreateView(p: LayoutInflater, c: ViewGroup?, s: Bundle?): View? {
        val view = ComposeView(requireContext())
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setContent {
            AppTheme { MicGiftContent(this@GiftDialogFragment).invoke(currentComposer, 0) }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker(StringTable.ReviewConfig.decodeString("ettp}cqmgctstcyt")).apply {
            putParam(StringTable.ReviewConfig.decodeString("izirxcegxmsr"), rotateChars("wls{"))
            FlagHelpers.DefaultFlags.applyFlag(this, false, 3)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

// Reverses the character rotation applied to obfuscated literals within the printable ASCII range
internal fun rotateChars(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Only codes 33..127 shift, down by 4 with wrap-around modulo 94. For example, 33
            // gives -4, which is corrected to 90 and becomes 123. Other characters pass through
            // unchanged.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
