/*
 * Holds a named tip with a display value, a description and a list of avatar strings, plus a check
 * flag kept outside the constructor. The hand-written equals, hashCode and toString use only the
 * four constructor properties, in declaration order.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import strings.StringDecoder
import unnamed.ImageProxyHelper
import unnamed.TextHelper

data class MeetMatchTipData (
    var name: String,
    var display: String,
    var desc: String,
    var avatars: List<String>,
) {
    /**
     * Declared in the body, so toggling it never changes equality or the hash, and two tips that
     * differ only here compare equal.
     */
    var isCheck = false

    override fun hashCode(): Int {
        // The avatars list adds its element-wise hash, so the same avatars in another order give a
        // different result.
        var result = name.hashCode()
        result = 31 * result + display.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + avatars.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("QiixQexglXmtHexe,reqiA"))
        ImageProxyHelper.append(builder, name, "0 hmwtpe}A")
        ImageProxyHelper.append(builder, display, "0 hiwgA")
        ImageProxyHelper.append(builder, desc, "0 ezexevwA")
        return TextHelper.appendAndClose(builder, avatars, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetMatchTipData) return false

        if (name != other.name) return false
        if (display != other.display) return false
        if (desc != other.desc) return false
        if (avatars != other.avatars) return false

        return true
    }

}
