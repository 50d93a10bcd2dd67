/*
 * Wraps a user id and a string payload as a notification command. equals, hashCode and toString
 * are all built from just these two values.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

data class OnlineSignalCmd(
    val uid: String,
    val data: String
): NotificationCmd(){
    // The leading text is stored encoded; each value is appended together with an encoded label.
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("SrpmriWmkrepGqh,ymhA"))
        ImageProxyHelper.append(builder, uid, "0 hexeA")
        // data is appended last by a helper given ')', whose returned String is the result.
        return androidx.appcompat.view.menu.al_2.al(builder, data, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineSignalCmd) return false

        if (uid != other.uid) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        // For example, uid "a" (hash 97) and data "b" (hash 98) give 31 * 97 + 98 = 3105.
        result = 31 * result + data.hashCode()
        return result
    }

}
