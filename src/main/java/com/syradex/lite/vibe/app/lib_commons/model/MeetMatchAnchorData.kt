/*
 * Holds a tag and a target uid as a mutable pair, with hand-written toString, hashCode and equals
 * that each cover both properties, so instances with the same tag and uid compare equal and hash
 * alike.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.view.menu.al_2
import strings.StringDecoder
import unnamed.ImageProxyHelper

data class MeetMatchAnchorData (
    var tag: String,
    var target_uid: String
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("QiixQexglErglsvHexe,xekA"))
        ImageProxyHelper.append(builder, tag, "0 xevkixcymhA")
        return al_2.al(builder, target_uid, ')')
    }

    override fun hashCode(): Int {
        // Both properties are var, so changing one after the object sits in a HashSet or map key
        // changes its hash; string hashes 1 and 2 give 31*1+2 = 33.
        var result = tag.hashCode()
        result = 31 * result + target_uid.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetMatchAnchorData) return false

        if (tag != other.tag) return false
        if (target_uid != other.target_uid) return false

        return true
    }
}
