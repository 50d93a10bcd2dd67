/*
 * Shows a centred, wrap-content prompt that cannot be closed by outside taps or the back key. It
 * logs one analytics event when setupView runs and one on each tap of its two views. Every event
 * has the same name and the same track arguments, and carries two strings and an int read lazily
 * from the arguments; only the action label differs. A tap on subtitleView dismisses at once,
 * while a tap on actionButton dismisses through a main-dispatcher coroutine. getBinding must run
 * before initViews, which reads the lateinit binding.
 */
package app.dialog5

import analytics.AnalyticsTracker
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.coroutineScope
import common.setThrottledClickListener
import app.databinding2.PanelContainer.DialogBinding
import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams.putTwoMappings as putParamPair
import app.strings.StringCodec
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PromptDialogFragment : BaseBottomDialog() {

    companion object {
        const val defaultCode: Int = 0
    }
    private lateinit var binding: DialogBinding

    /**
     * Evaluated once on first value; null when the fragment has no arguments, and toString below
     * then turns it into the text "null".
     */
    private val title: Lazy<String?> = lazy {
        arguments?.getString(StringCodec.decode("oi}cpmzicmh"), StringCodec.decode(""))
    }

    /**
     * orEmpty keeps this non-null: empty when the arguments or the key are missing.
     */
    private val subtitle: Lazy<String> = lazy {
        arguments?.getString(StringCodec.decode("qshicx}ti"), StringCodec.decode("")).orEmpty()
    }

    /**
     * 0 when arguments are null (through the elvis) or when the key is absent (getInt's default).
     */
    private val count: Lazy<Int> = lazy { arguments?.getInt(shiftDecode("vssqcx}ti")) ?: 0 }

    override fun getDimAmount(): Float = 0.6f

    override fun getGravity() = Gravity.CENTER

    override fun getWindowHeight() = WRAP_CONTENT

    override fun getWindowWidth() = WRAP_CONTENT

    /**
     * With setCancelable(false) in setupView, neither outside taps nor the back key close the
     * dialog.
     */
    override fun isCancelableOnTouchOutside() = false

    override fun initViews() {
        binding.subtitleView.setThrottledClickListener {
            val action = shiftDecode("gergip")
            val countText = count.value.toString()
            val titleText = title.value.toString()
            val subtitleText = subtitle.value
            val event = TrackEvent(StringCodec.decode("gergipctstyt"))
            putParamPair("x}ti", event, action, "vssqcx}ti", countText)
            putParamPair("pmzicmh", event, titleText, "qshicx}ti", subtitleText)
            AnalyticsTracker.track(event, false, 3)
            dismiss()
        }
        binding.actionButton.setThrottledClickListener {
            val action = shiftDecode("gsrjmvq")
            val countText = count.value.toString()
            val titleText = title.value.toString()
            val subtitleText = subtitle.value
            val event = TrackEvent(StringCodec.decode("gergipctstyt"))
            putParamPair("x}ti", event, action, "vssqcx}ti", countText)
            putParamPair("pmzicmh", event, titleText, "qshicx}ti", subtitleText)
            AnalyticsTracker.track(event, false, 3)
            // Dispatchers.Main posts dismiss to a later main-loop pass instead of running it
            // inline, and the fragment's lifecycle scope drops it if the fragment is destroyed
            // first.
            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                dismiss()
            }
        }
    }

    override fun setupView() {
        // dialog is null before the dialog exists, and the safe call then skips this.
        dialog?.setCancelable(false)
        val action = shiftDecode("wls{")
        val countText = count.value.toString()
        val titleText = title.value.toString()
        val subtitleText = subtitle.value
        val event = TrackEvent(StringCodec.decode("gergipctstyt"))
        putParamPair("x}ti", event, action, "vssqcx}ti", countText)
        putParamPair("pmzicmh", event, titleText, "qshicx}ti", subtitleText)
        AnalyticsTracker.track(event, false, 3)
    }

    override fun observeData() {}

    override fun getBinding(): ViewDataBinding {
        // Inflated with no parent; the result is also kept in binding for initViews.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.ogq, null, false)
        binding.setViewModel(this)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Shifts every printable ASCII character back by four places within the range 33..126.
    private fun shiftDecode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Codes 33..127 are remapped, with 127 landing on 123; anything else, such as a space,
            // passes through unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the dividend's sign, so '!' (33) gives -4 here and 90 after the
                // fix, ending at 123.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
