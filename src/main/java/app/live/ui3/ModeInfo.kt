/*
 * An immutable value holding a start index, an end index and a text. Equality and hashing cover
 * all three fields, and toString gives a readable form.
 */
package app.live.ui3

import app.strings.ReviewConfig
import unnamed.StringHelper

internal class ModeInfo(
    val startIndex: Int,    val endIndex: Int,    val text: String,) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModeInfo) return false
        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        if (text != other.text) return false
        return true
    }
    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination. For example, start 1 and end 2 give 31*1+2 =
        // 33 before the text's hash is folded in.
        var result = startIndex
        result = 31 * result + endIndex
        result = 31 * result + text.hashCode()
        return result
    }
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("KmjxHexe,gswxRyqA"))
        StringHelper.append(builder, startIndex, "0 wirhKmjxRyqA")
        StringHelper.append(builder, endIndex, "0 kmjxMgsrA")
        return androidx.appcompat.view.menu.al_2.al(builder, text, ')')
    }
}
