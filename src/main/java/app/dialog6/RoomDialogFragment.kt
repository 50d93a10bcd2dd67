/*
 * Shows a centered, full-width, wrap-height dialog bound to ButtonBarBinding, with throttled taps
 * on the title running DismissAction and on the subtitle running ClickHandler. initViews relies on
 * getBinding having run first, because binding is lateinit, and ClickHandler later reads the
 * viewModel that getBinding assigns.
 */
package app.dialog6

import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.activity.ClickUtils
import app.bag3.SessionViewModel
import app.databinding2.ButtonBarBinding
import app.fragment.DeviceUtils
import app.ui5.BaseBottomDialog

class RoomDialogFragment : BaseBottomDialog() {

    lateinit var viewModel: SessionViewModel

    private lateinit var binding: ButtonBarBinding

    /**
     * Read once on first access; a missing bundle or key gives an empty string.
     */
    val friendId: String by lazy {
        arguments?.getString(decodeKey("oi}cpmzicmh")) ?: ""
    }

    override fun getBinding(): ViewDataBinding? {
        binding = ButtonBarBinding.inflate(layoutInflater, null, false)

        //check activity is destroy
        if (DeviceUtils.isActivityFinished(activity)) {
            // On a finished activity the dialog dismisses itself and leaves viewModel and
            // binding.item unset.
            dismiss()
        } else {
            viewModel = ViewModelProvider(requireActivity()).get(SessionViewModel::class.java)
            binding.item = this
        }

        return binding
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.7f

    override fun initViews() {
        ClickUtils.setThrottledClickListener(binding.titleView, DismissAction(this))
        ClickUtils.setThrottledClickListener(binding.subtitleView, ClickHandler(this))
    }

    override fun setupView() {}


    override fun onViewReady() {
    }

    override fun observeData() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/** Reverses the character rotation applied to stored keys (printable ASCII only). */
internal fun decodeKey(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes 33 to 127 move down by 4, wrapping within the 94 codes that start at 33, and other
        // characters pass through unchanged. For example, 35 becomes -2, wraps to 92 and ends as
        // 125.
        if (code in 33..127) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted back
            // into 0 to 93 here.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
