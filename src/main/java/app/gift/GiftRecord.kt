/*
 * Holds the mutable state behind one gift count display: the number view, the count, combo and
 * level values, and the gift itself. toString builds a labelled dump from decoded text and
 * helper-appended integers.
 */
package app.gift

import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.syradex.lite.vibe.app.lib_commons.widget.MultiScrollNumberTextView
import unnamed.StringBuilderHelper

/**
 * Every property is a var and takes part in the generated equals and hashCode, so changing one
 * alters equality.
 */
data class GiftRecord(
    var numberView: MultiScrollNumberTextView,
    var count: Int,
    var combo: Int,
    var level: Int,
    var gift: StreamerGift
) {

    override
    fun toString(): String {
        val builder = StringBuilder()
        // Only the leading label and the numberView label go through decodeString; the three later
        // labels go to the helper as literals.
        builder.append(ReviewConfig.decodeString("WxvieqivRyqfivErmqHexe,gsqfsGsyrxZmi{A"))
        builder.append(numberView)
        builder.append(ReviewConfig.decodeString("0 ryqfivA"))
        StringBuilderHelper.appendIntAndText(builder, count, "0 xsxepRyqfivA")
        StringBuilderHelper.appendIntAndText(builder, combo, "0 tswmxmsrA")
        StringBuilderHelper.appendIntAndText(builder, level, "0 mxiqA")
        // The gift is appended last and closed with a parenthesis.
        return builder.append(gift).append(')').toString()
    }
}
