/*
 * Holds a mutable uid, token, user name, avatar URL and extension map, all empty by default.
 * toString passes the builder, each string field and a label to StringAppender.appendValue, then
 * appends the map and ')'.
 */
package com.syradex.lib.game.model

import app.strings.ReviewConfig
import unnamed.StringAppender

data class UserInfo(
        var uid: String = "",
        var token: String = "",
        var userName: String = "",
        var avatarUrl: String = "",
        var extension: Map<String, Any> = mapOf()
) {
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(ReviewConfig.decode("YwivMrjs,ymhA"))
        StringAppender.appendValue(stringBuilder, uid, "0 xsoirA")
        StringAppender.appendValue(stringBuilder, token, "0 ywivReqiA")
        StringAppender.appendValue(stringBuilder, userName, "0 ezexevYvpA")
        StringAppender.appendValue(stringBuilder, avatarUrl, "0 i|xirwmsrA")
        stringBuilder.append(extension);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
