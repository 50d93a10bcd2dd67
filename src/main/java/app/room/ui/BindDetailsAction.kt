/*
 * Fills the pay dialog's fee text, cover image and privilege list from a RoomInfo2. The fee line
 * is built as a spannable with a scaled icon when the member fee is positive, and is plain label
 * text otherwise. The image load runs only while the fragment still has a context.
 */
package app.room.ui

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.activity.AppResources
import app.live.model2.RoomInfo2
import app.live.model2.RoomInfo3
import app.text.span2.DrawableImageSpan
import app.databinding2.ItemBaseBinding
import app.image3.ImageLoader
import com.syradex.lite.vibe.app.R

class BindDetailsAction(
    private val fragment: RoomPayDialogFragment,
) : (RoomInfo2) -> Unit {
    override fun invoke(roomInfo2: RoomInfo2): Unit {
        val profile: RoomInfo3? = roomInfo2.profile
        // A missing profile counts as a zero fee, which selects the plain-label branch below.
        val memberFee: Int = profile?.memberFee ?: 0
        val label: String = AppResources.getStringById(R.string.s59)
        val binding: ItemBaseBinding = fragment.binding
        if (memberFee > 0) {
            val sbFee = SpannableStringBuilder()
            sbFee.append(label).append(String(decodeChars(", ")))
            val gold: Drawable? = AppResources.getDrawableById(R.drawable.h3e)
            if (gold != null) {
                val SCALE = 0.9f
                // The bounds are 90% of the intrinsic size, so a 40×20 px drawable is drawn at
                // 36×18 px.
                gold.setBounds(
                    0, 0,
                    (gold.intrinsicWidth * SCALE).toInt(),
                    (gold.intrinsicHeight * SCALE).toInt()
                )
                // The span covers only the last character appended so far, so the icon is drawn
                // over it; EXCLUSIVE_EXCLUSIVE keeps the fee digits appended next out of the span.
                sbFee.setSpan(
                    DrawableImageSpan(gold),
                    sbFee.length - 1,
                    sbFee.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sbFee.append(memberFee.toString()).append(String(decodeChars("-")))
            }

            binding.feeText.setText(sbFee)
        } else {
            binding.feeText.setText(label)
        }
        val avatarUrl: String = roomInfo2.profile?.cover ?: ""
        val context = fragment.context
        // A detached fragment has no context, so the cover load is skipped.
        if (null != context) {
            ImageLoader.loadWithTransforms(
                context = context,
                view = binding.FieldFormatter,
                url = avatarUrl,
                corner = 12F,
                placeholder = R.mipmap.px4
            )
        }
        fragment.adapter.value.setItems(roomInfo2.privilegeDescs)
    }
}

// Shifts each printable ASCII character by 57 positions within the range 33..126.
private fun decodeChars(encoded: String): CharArray {
    // The output array has the same length as the input, one character per input character.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes 33..127 map to ((c − 37) mod 94) + 33, so results land in 33..126; other codes are
        // copied unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the dividend's sign: code 33 gives −4 % 94 = −4, lifted to 90,
            // which yields 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
