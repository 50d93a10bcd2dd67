/*
 * Gson-mapped lucky gift history entry whose JSON keys come from the SerializedName annotations.
 * getGiftCount builds a display string of two transformed prefix characters followed by the count.
 */
package com.syradex.lite.vibe.app.lib_commons.model.gift

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

data class LuckyHistoryItem(
    @SerializedName("gift_id") val giftId: String? = null,
    @SerializedName("gift_icon") val giftUrl: String? = null,
    @SerializedName("gift_cnt") val count: Int = 0,
    @SerializedName("cost") val cost: Int = 0,
    @SerializedName("rewards") val rewards: Int = 0,
    @SerializedName("ts") val ts: Int = 0
) {
    fun getGiftCount(): String {
        val builder = StringBuilder()
        // Decode the prefix character by character, then append the count
        val chars = CharArray(2)
        // Indexing 0 and 1 requires the literal to hold at least two characters, or it throws
        // StringIndexOutOfBoundsException.
        for (i in 0 until 2) {
            var code = "| "[i].code
            // Only codes 33 through 127 are transformed; any other character is copied unchanged.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                // Adding 94 moves a result in -94..-1 into 0..93, so adding 33 afterwards gives a
                // code from 33 to 126.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        CharArrayAppender.append(chars, builder)
        // The count is appended in decimal, so a count of 3 ends the string with 3 right after the
        // prefix.
        return builder.append(count).toString()
    }
}
