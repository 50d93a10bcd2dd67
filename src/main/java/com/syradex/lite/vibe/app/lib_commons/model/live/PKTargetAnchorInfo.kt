/*
 * Holds one PK target anchor's profile, status and room or live identifiers, read from JSON keys
 * through Gson's SerializedName and made Serializable so it can be passed whole. The raw user
 * status is checked through UserProperties, and gender is checked by matching a computed single
 * character.
 */
package com.syradex.lite.vibe.app.lib_commons.model.live

import app.bootstrap2.UserStatus2
import textmatch.CharTextMatcher
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties
import java.io.Serializable

/**
 * Every constructor parameter has a default, so any field can be left out. age, userStatus and
 * canExperienceCall are var and can change after parsing.
 */
data class PKTargetAnchorInfo(
    @SerializedName("anchor_uid")
    val anchorUid: String? = "",
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("avatar_url")
    val avatarUrl: String? = "",
    @SerializedName("country")
    val country: String? = "",
    @SerializedName("country_code")
    val countryCode: String? = "",
    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("show_free_card_tag")
    val showFreeCardTag: Boolean? = false,
    @SerializedName("anchor_level")
    val anchorLevel: Int = 0,
    @SerializedName("user_status")
    var userStatus: Int = 0,
    @SerializedName("can_experience_call")
    var canExperienceCall: Boolean = false,
    @SerializedName("token")
    val token: String? = "",
    @SerializedName("room_id")
    val roomId: String? = "",
    @SerializedName("live_id")
    val liveId: String? = "",
): Serializable {
    /**
     * True only when UserProperties maps the raw status code to UserStatus2.Busy.
     */
    fun isBusyStatus(): Boolean {
        return UserProperties.getUserStatus(userStatus) == UserStatus2.Busy
    }

    fun isFemale(): Boolean {
        val chars = CharArray(1)
        var code = "J"[0].code
        // Shift printable ASCII characters back into their original range
        if (code <= 127 && code >= 33) {
            // Subtract 37, then wrap modulo 94 back into 33..126. rem is corrected when negative
            // because Kotlin's % keeps the sign of the dividend.
            code -= 37
            val rem = code % 94
            code = (if (rem < 0) rem + 94 else rem) + 33
        }
        chars[0] = code.toChar()
        // The flag passed is false. isMale runs the same steps from a different source character.
        return CharTextMatcher.matches(chars, gender, false)
    }

    fun isMale(): Boolean {
        val chars = CharArray(1)
        var code = "Q"[0].code
        // Shift printable ASCII characters back into their original range
        if (code <= 127 && code >= 33) {
            code -= 37
            val rem = code % 94
            code = (if (rem < 0) rem + 94 else rem) + 33
        }
        chars[0] = code.toChar()
        return CharTextMatcher.matches(chars, gender, false)
    }
}
