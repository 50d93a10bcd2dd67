/*
 * Holds a Gson-mapped user summary and adds checks derived from it. The role checks compare uType
 * with decoded strings, level switches on the anchor check, the gender checks compare gender with
 * one character computed at runtime, and isMe passes uid to BoolFormatter along with
 * UserRepository.
 */
package com.syradex.lite.vibe.app.lib_commons.model.search

import app.room.query.BoolFormatter
import app.strings.ReviewConfig
import app.user.UserRepository
import text.TextMatcher
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem
import textutils.StringUtils2

data class NewUserInfo(
    @SerializedName("uid") var uid: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("is_online") var isOnline: Int = 0,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("age") var age: Int = 0,
    @SerializedName("utype") val uType: String? = "",
    @SerializedName("cash_level") val cashLevel: Int = 0,
    @SerializedName("specie_level") val specieLevel: Int = 0,
    @SerializedName("avatar_frame") val avatarFrame: BagResItem? = null,
    @SerializedName("is_pgc_anchor") var isPgcAnchor: Boolean = false,
    @SerializedName("room_type") var roomType: Int = 0,
    @SerializedName("live_id") var liveId: String = ""
) {
    /**
     * Takes specieLevel when isAnchor matches any of its three strings, otherwise cashLevel; both
     * default to 0.
     */
    val level: Int
        get() {
            return if (isAnchor()) specieLevel else cashLevel
        }

    fun isUser(): Boolean {
        // True when uType matches either decoded string; a null uType is handed unchanged to
        // StringUtils2.
        return StringUtils2.matches(uType, ReviewConfig.decode("ywiv"), false) ||
            StringUtils2.matches(uType, ReviewConfig.decode("ywivcvsfsx"), false)
    }

    fun isAnchor(): Boolean {
        // A match against any one of the three decoded strings counts as an anchor.
        return StringUtils2.matches(uType, ReviewConfig.decode("xcerglsv"), false) ||
            StringUtils2.matches(uType, ReviewConfig.decode("gcerglsv"), false) ||
            StringUtils2.matches(uType, ReviewConfig.decode("pcerglsv"), false)
    }

    fun isMale(): Boolean {
        val chars = CharArray(1)
        // Builds the single comparison character by wrapping the code point back into 33..126; for
        // example code 34 becomes -3, then 91, then 124.
        var code = "Q"[0].code
        // Shift printable ASCII characters back within the 94-character range
        if (code <= 127 && code >= 33) {
            code -= 37
            val rem = code % 94
            code = (if (rem < 0) rem + 94 else rem) + 33
        }
        chars[0] = code.toChar()
        return TextMatcher.matches(chars, gender, false)
    }

    fun isFemale(): Boolean {
        val chars = CharArray(1)
        // Same shift as isMale, applied to a different starting letter.
        var code = "J"[0].code
        // Shift printable ASCII characters back within the 94-character range
        if (code <= 127 && code >= 33) {
            code -= 37
            val rem = code % 94
            code = (if (rem < 0) rem + 94 else rem) + 33
        }
        chars[0] = code.toChar()
        return TextMatcher.matches(chars, gender, false)
    }

    fun isMe(): Boolean {
        // Leaves the comparison of uid against UserRepository entirely to
        // BoolFormatter.isSameUser.
        return BoolFormatter.isSameUser(UserRepository, uid)
    }
}
