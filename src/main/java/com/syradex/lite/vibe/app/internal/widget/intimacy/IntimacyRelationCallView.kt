/*
 * Shows a current value against a required value as an image, a "(current/required)" count and an
 * optional gain badge. bindCallInfo loads the image into secondImage and formats both numbers with
 * formatCompact. It hides the badge image and layout for EmptyState. Otherwise it fills the badge
 * text from the CallState: a plain percentage for PercentGain, or a count with the lazily built
 * bean icon for BeanGain. PercentGain and BeanGain compare and hash by their single number.
 */
package com.syradex.lite.vibe.app.internal.widget.intimacy

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.DB
import androidx.core.view.isGone
import app.binding2.AnimEffectBinding2
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper
import app.fragment.AppUtils
import app.image3.ImageLoader
import app.lazy.CommonUtils
import Builders.CharArrayAppender
import FormatUtil.MessageBuilder2

class IntimacyRelationCallView(context: Context, attrs: AttributeSet? = null) : ConstraintLayoutWrapper(context, attrs) {
    val binding: AnimEffectBinding2 = AnimEffectBinding2.inflate(LayoutInflaters.asLayoutInflater(context), this, true)

    /**
     * Built on first use, by the first BeanGain bind, and then reused; if the provider returns
     * null, the badge shows text with no icon.
     */
    private val beanDrawable by lazy(BeanDrawableProvider(context))

    /**
     * 绑定通话信息
     *
     * @param url 图片
     */
    fun bindCallInfo(url: String, currentGas: Int, requireGasValue: Int, callState: CallState) = binding.run {
        ImageLoader.load(context, secondImage, url)
        // Gives "(" + formatCompact(currentGas) + "/" + formatCompact(requireGasValue) + ")", so
        // the formatting of each number comes entirely from formatCompact.
        secondText.text = buildString {
            append("(")
            append(CommonUtils.formatCompact(currentGas))
            append("/")
            append(CommonUtils.formatCompact(requireGasValue))
            append(")")
        }
        // Both views hide together for EmptyState; every other state sets them back to visible.
        firstImage.isGone = callState == CallState.EmptyState
        firstLayout.isGone = callState == CallState.EmptyState
        if (callState != CallState.EmptyState) {
            when (callState) {
                is CallState.PercentGain -> firstText.apply {
                    // For example, percent 15 shows "+15%".
                    text = "+${callState.percent}%"
                    // Clearing the icon and padding stops a view that was bound to BeanGain
                    // earlier from keeping the bean icon.
                    compoundDrawablePadding = 0
                    setCompoundDrawables(null, null, null, null)
                }
                is CallState.BeanGain -> firstText.apply {
                    text = "+" + CommonUtils.formatCompact(callState.beanCount)
                    // This leaves a 2 dp gap between the count text and the bean icon drawn at the
                    // end.
                    compoundDrawablePadding = AppUtils.dipToPxInt(2)
                    setCompoundDrawables(null, null, beanDrawable, null)
                }

                else -> {}
            }
        }
    }

    sealed class CallState {
        /**
         * A single instance, so the == checks in bindCallInfo recognise it by equality.
         */
        object EmptyState : CallState()

        class PercentGain(val percent: Int) : CallState() {
            override fun toString(): String {
                val builder = StringBuilder()
                // Builds the label from a fixed 14-character string. Each code from 33 to 127 goes
                // through DB.hW, a negative result is wrapped by adding 94, and other codes are
                // copied unchanged. MessageBuilder2 then adds percent and a closing ')'.
                val chars = CharArray(14)
                for (i in 0 until 14) {
                    var code = "Wtigmi,wtigmiA"[i].code
                    if (code <= 127 && code >= 33) {
                        var shifted = DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                CharArrayAppender.appendTo(chars, builder)
                return MessageBuilder2.build(builder, percent, ')')
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PercentGain) return false
                return percent == other.percent
            }

            /**
             * The hash is the percent itself, which matches equals, since two instances with the
             * same percent are equal.
             */
            override fun hashCode(): Int = percent
        }

        class BeanGain(val beanCount: Int) : CallState() {
            /**
             * Builds its label the same way as PercentGain, from an 11-character string, and adds
             * beanCount.
             */
            override fun toString(): String {
                val builder = StringBuilder()
                val chars = CharArray(11)
                for (i in 0 until 11) {
                    var code = "Fierw,fierA"[i].code
                    if (code <= 127 && code >= 33) {
                        var shifted = DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                CharArrayAppender.appendTo(chars, builder)
                return MessageBuilder2.build(builder, beanCount, ')')
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BeanGain) return false
                return beanCount == other.beanCount
            }

            /**
             * The hash is beanCount itself, which matches equals, since instances with equal
             * counts are equal.
             */
            override fun hashCode(): Int = beanCount
        }
    }
}
