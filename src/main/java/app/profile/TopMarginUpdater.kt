/*
 * Pushes the card and avatar views of MeFragment down by a fixed dp offset plus the given status
 * height. Each view is skipped while its holder is unset, and a view whose layout params are null
 * throws. decodeString uses the same shift as FollowListFragment.
 */
package app.profile

import androidx.constraintlayout.widget.ConstraintLayout
import app.fragment.AppUtils

// 可见字符 (33..127) 按固定偏移平移还原
private fun decodeString(encoded: String): String {
    // Codes in 33..127 move back 37 places on a 94-wide ring starting at 33. For example, 33 gives
    // -4, then 90 after adding 94, then 123.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            c -= 37
            var shifted = c % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

/**
 * The Int argument is added in pixels to each view's top margin.
 */
internal class TopMarginUpdater(private val owner: MeFragment) : (Int) -> Unit {

    override fun invoke(statusNum: Int) {

        val cardHolder = owner.cardHolder.value
        cardHolder?.let { c ->
            val p = c.layoutParams
            if (p == null) {
                throw NullPointerException(decodeString("rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh|2gsrwxvemrxpe}syx2{mhkix2GsrwxvemrxPe}syx2Pe}syxTeveqw"))
            } else {
                // The cast assumes both views sit in a ConstraintLayout and fails otherwise.
                val lp = p as ConstraintLayout.LayoutParams
                // For example, with statusNum 60 the card's top margin becomes dipToPxInt(19)+60.
                lp.topMargin = AppUtils.dipToPxInt(19) + statusNum
                // Reassigning layoutParams is what makes the view apply the new margin.
                c.layoutParams = lp
            }
        }

        val avatarHolder = owner.avatarViewHolder.value
        avatarHolder?.let { a ->
            val p = a.layoutParams
            if (p == null) {
                throw NullPointerException(decodeString("rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh|2gsrwxvemrxpe}syx2{mhkix2GsrwxvemrxPe}syx2Pe}syxTeveqw"))
            } else {
                val lp = p as ConstraintLayout.LayoutParams
                // The avatar uses 16 dp instead of the card's 19 dp, so with statusNum 60 it gets
                // dipToPxInt(16)+60.
                lp.topMargin = AppUtils.dipToPxInt(16) + statusNum
                a.layoutParams = lp
            }
        }

    }
}
