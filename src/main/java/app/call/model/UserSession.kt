/*
 * Session record keyed by sessionKey, with a connected flag and optional user info and token;
 * equality and hashing cover all four fields, and toString lists them with decoded labels.
 */
package app.call.model

import booleans.BooleanFieldAppender
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import strings.StringCodec
import unnamed.StringFieldAppender

/**
 * Holds UserSession object.
 */
class UserSession(
    /** User session key. */
    val sessionKey: String,
    /** Value of connected. */
    val connected: Boolean,
    /** User info object. */
    val userInfo: UserInfo?,
    /** Session token. */
    val token: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSession) return false
        if (sessionKey != other.sessionKey) return false
        if (connected != other.connected) return false
        // equals checks token before userInfo, the reverse of the constructor order, and hashCode
        // folds the fields in this same order.
        if (token != other.token) return false
        if (userInfo != other.userInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sessionKey.hashCode()
        result = 31 * result + connected.hashCode()
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decodeString("Jspps{YthexiIzirx,ymhA"))
        StringFieldAppender.append(builder, sessionKey, "0 mwJspps{A")
        BooleanFieldAppender.append(builder, connected, "0 jspps{WxexywA")
        StringFieldAppender.append(builder, token, "0 xevkixYwivA")
        // userInfo is appended with StringBuilder.append, so a null value prints as "null" before
        // the closing parenthesis.
        return builder.append(userInfo).append(')').toString()
    }
}
