/*
 * Builds the content view of a bonus-offer dialog. At construction it inflates the layout,
 * composes a three-part footer whose middle string is colored, and strikes through the subtitle.
 * Callers then wire the confirm and dismiss callbacks and call setParams, which fills in the two
 * prices and the hint. The price title is painted with a horizontal gradient sized to its measured
 * width.
 */
package com.syradex.lite.vibe.app.internal.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.DB
import app.strings.ReviewConfig
import databinding.PupBinding
import common.setThrottledClickListener
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.dialog.CrushBonusDialog

class CrushBonusDialogContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayoutWrapper(context, attrs, defStyleAttr) {

    private val binding = PupBinding.inflate(LayoutInflaters.from(context), this, true)

    init {
        binding.footerTextView.text = SpannableStringBuilder().apply {
            append(context.getString(R.string.s8r))

            // Decodes the color of the highlighted part
            val codes = CharArray(9)
            // Each of the nine characters with a code from 33 to 127 goes through DB.hW with 33, 4
            // and 94. A negative result is wrapped by adding 94, and 33 is added back. Other
            // characters are copied unchanged.
            for (i in 0 until 9) {
                var code = "'JJJJH78="[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                codes[i] = code.toChar()
            }

            // Color.parseColor throws IllegalArgumentException if the rebuilt text is not a valid
            // color string.
            val color = Color.parseColor(String(codes))
            // The start is captured before the append, so the span covers only the middle string
            // and its two spaces. The exclusive end keeps the s8x text appended next from taking
            // the color.
            val start = length
            append(" ${context.getString(R.string.s8s)} ")
            setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(context.getString(R.string.s8x))
        }.let { SpannedString(it) }

        binding.subtitleView.run {
            // OR-ing the flag keeps any paint flags already set, and adds strike-through to the
            // original price.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    fun setOnConfirm(onConfirm: () -> Unit) {
        // Tapping the caption confirms, and the tap is throttled.
        binding.captionView.setThrottledClickListener {
            onConfirm()
        }
    }

    fun setOnDismiss(onDismiss: () -> Unit) {
        // The header image serves as the dismiss target.
        binding.headerImage.setThrottledClickListener {
            onDismiss()
        }
    }

    fun setParams(params: CrushBonusDialog.Params) {
        val priceText = "${params.rebatePrice}${ReviewConfig.decodeString("3qmr")}"
        binding.run {
            // The width is measured from priceText itself, so the gradient runs from x 0 to
            // exactly the text width. CLAMP repeats the end colors beyond that width, and each
            // call installs a new shader on the paint.
            val textWidth = titleView.paint.measureText(priceText)
            titleView.text = priceText
            titleView.paint.shader = LinearGradient(
                0f,
                0f,
                textWidth,
                0f,
                intArrayOf(
                    Color.parseColor(ReviewConfig.decodeString("'JJJJ:8HE")),
                    Color.parseColor(ReviewConfig.decodeString("'JJ<;6FJJ")),
                ),
                null,
                Shader.TileMode.CLAMP,
            )
            // The original price uses the same suffix as the title.
            subtitleView.text = "${params.oriPrice}${ReviewConfig.decodeString("3qmr")}"
            // rebateMinute is turned into text before it fills the s8y format argument.
            hintView.text = context.getString(R.string.s8y, params.rebateMinute.toString())
        }
    }
}
