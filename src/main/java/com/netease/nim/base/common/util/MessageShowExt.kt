/*
 * Reads and sets a per-message flag kept in the message's local extension map. isShowLocal builds
 * a lookup key from a fixed character array and reports true only when the stored value is "1".
 * setShowLocal writes a key and value from ReviewConfig.decode into the map and saves the message
 * through the message service.
 */
package com.netease.nim.base.common.util

import androidx.appcompat.widget.DB
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.strings.ReviewConfig
import unnamed.TextHelper

private const val KEY_LOCAL_SHOW = "local_show"

/**
 * A null localExtension skips the lookup, and null never equals "1", so the result is false.
 */
fun IMMessage.isShowLocal(): Boolean {
    val extension = this.localExtension
    val value = if (extension != null) {
        val chars = CharArray(10)
        for (i in 0 until 10) {
            var c = "psgepcwls{"[i].code
            // Shift printable ASCII characters within the 33..126 range
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        TextHelper.lookupKey(chars, extension)
    } else {
        null
    }
    return value == "1"
}


private fun getMsgService(): MsgService? = NimHelper.msgService()

fun IMMessage.setShowLocal(): Boolean {
    // The existing map is reused when present, so its other entries are kept. The map is
    // reassigned so that a newly created one is attached to the message.
    val extension: MutableMap<String, Any> = localExtension ?: LinkedHashMap()
    extension[ReviewConfig.decode("psgepcwls{")] = ReviewConfig.decode("5")
    localExtension = extension
    // If msgService is null, the safe call yields null and this still counts as success. Only an
    // exception thrown by updateIMMessage returns false.
    return runCatching { getMsgService()?.updateIMMessage(this) }.isSuccess
}
