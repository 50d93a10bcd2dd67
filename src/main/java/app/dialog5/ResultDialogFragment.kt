/*
 * Shows a centred result dialog that cannot be cancelled, with two text views that place a
 * drawable over a six-character placeholder in formatted resource strings, then logs a show event.
 * The arguments supply two ints and two strings: one int fills the first string, and the other int
 * and both strings go into every analytics event. observeData fetches a fragment-scoped
 * StateHolderViewModel and dismisses whenever its messages emit. countView logs and then dismisses
 * directly. subtitleView logs and submits the title to the view model, leaving dismissal to that
 * observer, and skips the submit if observeData has not run.
 */
package app.dialog5

import analytics.AnalyticsTracker
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.activity.AppResources
import common.setThrottledClickListener
import app.bag3.PresenterHolder.StateHolderViewModel
import app.databinding2.BaseTitleBinding
import app.ext.dipToPxInt
import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams.putTwoMappings as putParamPair
import app.strings.StringCodec
import app.text.span2.DrawableImageSpan
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.launch

class ResultDialogFragment : BaseBottomDialog() {

    companion object {
        const val defaultCode: Int = 0
    }
    private lateinit var binding: BaseTitleBinding

    /**
     * Stays null until observeData runs; clicks on subtitleView check it before submitting.
     */
    private var viewModel: StateHolderViewModel? = null

    private val title: Lazy<String?> = lazy {
        arguments?.getString(StringCodec.decode("oi}cpmzicmh"), StringCodec.decode(""))
    }

    /**
     * Used only to fill the first formatted string; the analytics events receive number below
     * instead.
     */
    private val count: Lazy<Int> = lazy { arguments?.getInt(shiftDecode("qmryxi")) ?: 0 }

    private val number: Lazy<Int> = lazy { arguments?.getInt(shiftDecode("vssqcx}ti")) ?: 0 }

    private val name: Lazy<String> = lazy {
        arguments?.getString(StringCodec.decode("qshicx}ti"), StringCodec.decode("")).orEmpty()
    }

    override fun getDimAmount() = 0.6f

    override fun getGravity() = Gravity.CENTER

    override fun observeData() {
        // ViewModelProvider(this) scopes the model to this fragment, so a recreated view gets the
        // same instance while the fragment lives.
        viewModel = ViewModelProvider(this).get(StateHolderViewModel::class.java)
        // Observed with the fragment itself as lifecycle owner; each emission closes the dialog
        // whatever its content.
        viewModel?.messages?.observe(this) {
            dismiss()
        }
    }

    override fun getWindowHeight() = WRAP_CONTENT

    override fun getWindowWidth() = WRAP_CONTENT

    override fun isCancelableOnTouchOutside() = false

    override fun setupView() {
        dialog?.setCancelable(false)
        val string = AppResources.getFormattedString(
            R.string.s03,
            count.value,
            StringCodec.decode("_mgsra")
        )
        val spanStr = SpannableString(string)
        // A null drawable leaves the title as plain text; the bounds are 18 by 15 dp converted to
        // pixels.
        AppResources.getDrawableById(R.mipmap.mb1)?.apply {
            setBounds(0, 0, dipToPxInt(18), dipToPxInt(15))
            val imageSpan = DrawableImageSpan(this)
            // indexOf returns -1 when the placeholder is absent, so no span is set.
            val start = string.indexOf(StringCodec.decode("_mgsra"))
            if (start >= 0) {
                // Assumes a six-character placeholder: if it is found at 10 in a 20-character
                // string, the span covers 10 until 16; the length check skips any span that would
                // overrun.
                val end = start + 6
                if (end <= spanStr.length) {
                    // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the
                    // span.
                    spanStr.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        binding.titleView.setText(spanStr)
        val string1 = AppResources.getFormattedString(
            R.string.s07,
            StringCodec.decode("_mgsra")
        )
        val spanStr1 = SpannableString(string1)
        // Same placement as the title, with a different drawable and an 18 by 16 dp box.
        AppResources.getDrawableById(R.mipmap.mh7)?.apply {
            setBounds(0, 0, dipToPxInt(18), dipToPxInt(16))
            val imageSpan = DrawableImageSpan(this)
            val start = string1.indexOf(StringCodec.decode("_mgsra"))
            if (start >= 0) {
                val end = start + 6
                if (end <= spanStr1.length) {
                    spanStr1.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        binding.statusView.setText(spanStr1)
        val action = StringCodec.decode("wls{")
        val numberText = number.value.toString()
        val titleText = title.value.toString()
        val nameText = name.value
        val event = TrackEvent(StringCodec.decode("tmgoqicgsrjmvqctstyt"))
        putParamPair("x}ti", event, action, "vssqcx}ti", numberText)
        putParamPair("pmzicmh", event, titleText, "qshicx}ti", nameText)
        AnalyticsTracker.track(event, false, 3)
    }

    override fun initViews() {
        binding.countView.setThrottledClickListener {
            val action = shiftDecode("gergip")
            val numberText = number.value.toString()
            val titleText = title.value.toString()
            val nameText = name.value
            val event = TrackEvent(StringCodec.decode("tmgoqicgsrjmvqctstyt"))
            putParamPair("x}ti", event, action, "vssqcx}ti", numberText)
            putParamPair("pmzicmh", event, titleText, "qshicx}ti", nameText)
            AnalyticsTracker.track(event, false, 3)
            dismiss()
        }
        binding.subtitleView.setThrottledClickListener {
            // Copied to a local so the smart cast holds for the mutable property.
            val model = viewModel
            if (model != null) {
                // orEmpty passes an empty string when the title is missing, whereas the analytics
                // below record the text "null".
                val titleValue = title.value.orEmpty()
                // viewModelScope outlives this dialog's view and is cancelled when the model is
                // cleared.
                model.viewModelScope.launch {
                    model.submit(titleValue)
                }
            }
            val action = shiftDecode("gsrjmvq")
            val numberText = number.value.toString()
            val titleText = title.value.toString()
            val nameText = name.value
            val event = TrackEvent(StringCodec.decode("tmgoqicgsrjmvqctstyt"))
            putParamPair("x}ti", event, action, "vssqcx}ti", numberText)
            putParamPair("pmzicmh", event, titleText, "qshicx}ti", nameText)
            AnalyticsTracker.track(event, false, 3)
        }
    }

    override fun getBinding(): ViewDataBinding {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.opb, null, false)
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
        return String(chars)
    }
}
