/*
 * Holds a user's level change: the level before and after, plus a title and a message. Equality
 * and hashing cover all five properties. toString builds a labelled text form field by field and
 * ends with msg.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import app.strings.ReviewConfig
import unnamed.GlideOptionsFactory
import unnamed.ImageProxyHelper

data class LevelUpdateCmd(
    val uid: String,
    val before_level: Int,
    val after_level: Int,
    val title: String,
    val msg: String
): NotificationCmd(){

    // The leading text is stored encoded; each value is appended together with an encoded label.
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("PizipYthexiGqh,ymhA"))
        ImageProxyHelper.append(builder, uid, "0 fijsvicpizipA")
        GlideOptionsFactory.appendField(builder, before_level, "0 ejxivcpizipA")
        GlideOptionsFactory.appendField(builder, after_level, "0 xmxpiA")
        ImageProxyHelper.append(builder, title, "0 qwkA")
        // msg goes last through a helper given ')', and that helper's returned String is the
        // result.
        return androidx.appcompat.view.menu.al_2.al(builder, msg, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or foreign-typed other fails here. Otherwise the smart cast lets each property be
        // compared in turn, stopping at the first mismatch.
        if (other !is LevelUpdateCmd) return false

        if (uid != other.uid) return false
        if (before_level != other.before_level) return false
        if (after_level != other.after_level) return false
        if (title != other.title) return false
        if (msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal commands hash alike. Overflow past Int range
        // wraps rather than failing.
        var result = uid.hashCode()
        result = 31 * result + before_level
        result = 31 * result + after_level
        result = 31 * result + title.hashCode()
        result = 31 * result + msg.hashCode()
        return result
    }
}
