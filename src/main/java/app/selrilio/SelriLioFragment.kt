/*
 * Shows a full-screen, undimmed dialog that plays an animation whose url and media type come from
 * its arguments. onViewReady attaches a download listener and, for a nonempty url, starts playback
 * as type 2 for MP4 or 1 otherwise, keyed by the url's hash. Tapping the icon dismisses the
 * dialog. onDestroyView releases the animation view and marks it as not playing.
 */
package app.selrilio

import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import common.setThrottledClickListener
import app.binding2.ItemHeaderBinding5
import app.game2.BundleUtil
import app.ui5.BaseBottomDialog
import app.utils.StringUtils
import com.syradex.lite.vibe.app.lib_commons.model.SelriLioType
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView

class SelriLioFragment : BaseBottomDialog() {
    private var binding: ItemHeaderBinding5? = null

    private val url: String by lazy {
        // Missing arguments or a missing entry give an empty string, and an empty url makes
        // onViewReady skip playback.
        arguments?.let { BundleUtil.getString(decodeChars("oi}cermqcyvp"), it) } ?: ""
    }

    private val mediaType: String by lazy {
        arguments?.let { BundleUtil.getString(decodeChars("oi}cermqcx}ti"), it) } ?: ""
    }

    override fun getBinding(): ViewDataBinding? {
        binding = ItemHeaderBinding5.inflate(layoutInflater)
        // Binds the fragment itself to the layout's model variable.
        binding!!.model = this
        return binding
    }

    override fun setupView() {
        binding!!.animView.setLoop(99)
        binding!!.icon.setThrottledClickListener {
            dismiss()
        }
    }

    override fun onViewReady() {
        // The listener is attached before play is called, so it is in place when playback starts.
        binding!!.animView.setDownloadListener(AnimEffectListener(this))
        if (!StringUtils.isEmpty(url)) {
            // The url's hashCode string is the key, so the same url always yields the same key.
            binding!!.animView.play(if (mediaType == SelriLioType.MP4.value) 2 else 1, url.hashCode().toString(), url, false)
        }
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is never cleared in this class, so it is still non-null after
        // super.onDestroyView.
        val view: AnimEffectView = binding!!.animView
        view.release()
        view.playing = false
    }
}

// 还原内嵌字符串常量：可打印 ASCII 字符在 33..126 范围内循环偏移
private fun decodeChars(text: String): CharArray {
    // The same code-point shift as decode, but it returns the CharArray, which
    // BundleUtil.getString takes directly.
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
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
    return chars
}
