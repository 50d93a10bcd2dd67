/*
 * Immutable data class of three optional strings with generated equality. Its toString writes a
 * decoded prefix, then primary and secondary with their labels, and DetailRecord shows this text
 * for meta.
 */
package app.model7

import app.strings.ReviewConfig
import unnamed.StringFieldWriter

data class LabelTriple(
        val primary: String? = "",
        val secondary: String? = "",
        val tertiary: String? = ""
)

{
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("[srKeqiMrjs,keqiReqiA"))
        StringFieldWriter.appendPair(builder, primary, "0 keqiMgsrA")
        StringFieldWriter.appendPair(builder, secondary, "0 keqiMhA")
        return androidx.appcompat.view.menu.al_2.al(builder, tertiary, ')')
    }
}
