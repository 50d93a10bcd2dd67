/*
 * Drives an intro text input screen built on BaseInputActivity. It prefills the field from model
 * option 8, and for an interviewee in legacy mode it raises the minimum length to 20 and shows a
 * tip badge. applyUserInfo writes a changed intro back into option 8 and valueCache. submitInput
 * passes the final text to sharedModel.
 */
package app.account.view

import app.input2.BaseInputActivity
import app.bootstrap2.AppConfig
import app.locale.LocaleUtils
import app.offline.GarveFenHelper
import app.room.util.AppUtils
import app.util.strings.EmptyStrings
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView

class IntroEditFragment : BaseInputActivity() {

    /**
     * This is the same interviewee-and-legacy check that shows the badge in afterInitConfig, so
     * the 20-character rule always appears together with its tip.
     */
    override fun getMinLength(): Int {
        return if (GarveFenHelper.isInterviewee() &&
            AppConfig.isLegacyMode()) 20 else 1
    }

    override fun afterInitConfig() {
        super.afterInitConfig()
        if (isRtl()) {
            rootView.findViewById<ImageView>(R.id.lex)?.setImageResource(R.mipmap.m26)
        }

        if (GarveFenHelper.isInterviewee() && AppConfig.isLegacyMode()) {
            val tip = this@IntroEditFragment.getString(R.string.njs)
            val tipText = this@IntroEditFragment.getString(R.string.s33)
            val newTip = String.format(tipText, tip)
            // Colouring is applied only when tip appears after position 0. A missing tip (-1) or
            // one at the very start gets the plain formatted text.
            val index = newTip.indexOf(tip)
            if (index > 0) {
                val sBuilder = SpannableStringBuilder(newTip)
                sBuilder.setSpan(
                    ForegroundColorSpan(Color.parseColor(decodeShifted("'JJF:44"))),
                    index,
                    index + 1 + tip.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.badgeView.setText(sBuilder)
            } else {
                binding.badgeView.setText(newTip)
            }
            AppUtils.setVisible(binding.badgeView, true)
            AppUtils.setVisible(binding.titleView, true)
        }
    }

    override fun getLayoutDirection2(): Int {
        return if (LocaleUtils.isArabicLocale(this@IntroEditFragment)) 1 else 0
    }

    override fun setupContent() {
        val hint = EmptyStrings.EMPTY
        if (EmptyStrings.EMPTY.length > 0) {
            binding.container.setHint(hint)
        } else {
            binding.container.setHint(R.string.s36)
        }
        // Option 8 holds the intro text. It seeds both the field and originalText, and the field
        // stays empty when the option is absent.
        model.findOption(8)?.let {
            binding.container.setText(it.value)
            originalText = it.value
        }
    }

    override fun applyUserInfo(user: UserInfo) {
        val intro = user.intro
        if (intro != null) {
            model.let { model ->
                val obj = model.findOption(8)
                // Only a changed intro is written, both into option 8 and into valueCache under a
                // decoded key. A null intro leaves the model untouched.
                if (intro != obj?.value) {
                    model.updateOptionValue(obj, intro)
                    val valueCache = model.valueCache
                    val valCacheKey = decodeShifted("mrxvs")
                    valueCache[valCacheKey] = intro
                }
            }
        }
    }

    override fun submitInput(content: String) {
        sharedModel.submitForm(
            title = content,
        )
    }

    companion object {
    const val DEFAULT_VALUE = 0
    }

}

/** Reverses the character shift applied to the encoded literals in this file. */
private fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes 33 to 127 move back by 37 and wrap within 94 slots starting at 33, while any other
        // character passes through unchanged. For example, 33 becomes -4, which Kotlin's % keeps
        // negative, so 94 is added to give 90, and the result is 123.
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
