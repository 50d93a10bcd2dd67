/*
 * Shows a centered, wrap-content dialog with two styled lines built from a count stored in
 * PrefsStore, which defaults to 0. The first line joins a tip string to a formatted arrow text,
 * and that arrow part gets an asset typeface and an 18sp size. The second line colors the trailing
 * characters of a formatted bottom string. setupView ends by writing false into DefaultConfig.
 * Tapping contentFragment or CameraController dismisses the dialog. The typeface is loaded lazily,
 * once per fragment, through TypefaceLoader.
 */
package app.dialog4

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.activity.AppResources
import logging.Logger
import common.setThrottledClickListener
import app.bag3.InputFragment
import app.binding2.CardHeaderBinding
import app.camera.TextLayoutUtils
import app.config6.DefaultConfig
import app.core3.AppApplication
import app.feed.PermissionItems
import app.fragment.PrefsStore
import app.strings.ReviewConfig
import android.text.style.TypefaceSpan
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.R

class PromptDialogFragment : BaseBottomDialog() {
    private var binding: CardHeaderBinding? = null
    override fun getBinding(): ViewDataBinding? {
        binding = CardHeaderBinding.inflate(layoutInflater)
        return binding
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initViews() {
        binding!!.contentFragment.setThrottledClickListener {
            dismiss()
        }
        binding!!.CameraController.setThrottledClickListener{
            dismiss()
        }
    }

    override fun setupView() {
        val viewModel = ViewModelProvider(this)[InputFragment::class.java]

        // A missing key yields 0, which is formatted and highlighted like any other count.
        val count = PrefsStore.getInt(ReviewConfig.decodeString("ywivcvitp}cvi{evh"), 0)

        val tipText = AppResources.getStringById(R.string.su9)
        val arrowText = AppResources.getFormattedString(R.string.sue, count)

        // 创建 SpannableStringBuilder 来组合文本
        val fullText = SpannableStringBuilder(tipText)
            .append(ReviewConfig.decodeString(" "))
            .append(arrowText)

        // An exception while building or applying the first line's spans is logged and swallowed,
        // and the rest of setupView still runs.
        try {
            // logTag gets new text only when arrowText is nonempty; otherwise its earlier text
            // stays.
            if (arrowText.isNotEmpty()) {
                // arrowText is the last part appended, so both spans cover exactly its characters.
                // For example, with a fullText of length 16 and an arrowText of length 5, they
                // cover 11..16.
                fullText.setSpan(
                    TypefaceSpan(typeface),
                    fullText.length - arrowText.length,
                    fullText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Converts 18sp to pixels with the current display metrics, so the size follows
                // the font scale; toInt truncates any fraction.
                val textSizePx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    18f,
                    resources.displayMetrics
                ).toInt()


                fullText.setSpan(
                    AbsoluteSizeSpan(textSizePx),
                    fullText.length - arrowText.length,
                    fullText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 应用到文本视图
                binding!!.logTag.text = fullText

            }
        } catch (e: Exception) {
            Logger.error(decode("Qsri}QeomrkViqmrhivHmepsk"), e.toString())
        }

        // 设置提示文本
        val bottomText = AppResources.getFormattedString(R.string.sub, count)
        val spannableText = SpannableString(bottomText)

        // 高亮 count 数字
        val countStr = count.toString()
        // The highlight covers the last countStr.length characters of bottomText, whatever they
        // are. For example, with count 12 and a 20-char text, it covers 18..20.
        val startIndex = bottomText.length - countStr.length
        if (countStr.isNotEmpty()) {
            // This parse sits outside the try, so a color string it rejects throws out of
            // setupView.
            val color = Color.parseColor(decode("'JJ<I44"))
            spannableText.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                bottomText.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        binding!!.overlayView.text = spannableText

        // Writes false into DefaultConfig every time setupView runs.
        DefaultConfig.INSTANCE.put(false, decode("oi}cwls{cqsri}cqeomrkchmepsk"))
    }

    override fun observeData() {

    }


    init {
        PermissionItems()
    }

    /**
     * TypefaceLoader is the lazy initializer, so the asset is loaded on first access in setupView
     * and kept for this fragment instance.
     */
    private val typeface: Typeface by lazy(TypefaceLoader)

    object TypefaceLoader : () -> Typeface {
        override fun invoke(): Typeface {
            // AppApplication.instance must already be set, or the !! throws.
            return TextLayoutUtils.loadTypeface(
                AppApplication.instance!!.assets,
                decode("jsrxw3jsrxcfsph2xxj")
            )
        }
    }



}

// 还原内嵌字符串常量：可打印 ASCII 字符在 33..126 范围内循环偏移
private fun decode(text: String): String {
    // A file-private copy of the same code-point shift used in CountDialogFragment.kt.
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
    return String(chars)
}
