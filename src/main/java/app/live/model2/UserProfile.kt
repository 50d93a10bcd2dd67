/*
 * Models a user entry carrying gift data as Gson reads it from JSON, plus a companion with three
 * static helpers that build single characters at run time. getSM shifts one stored letter into
 * another printable character. isExcellentJob and isSecondaryFlag each shift a different stored
 * letter the same way and pass it, with getSM's result, to CharMatch.contains. equals, hashCode
 * and toString cover all eight serialized fields.
 */
package app.live.model2

import chars.CharMatch
import com.google.gson.annotations.SerializedName
import strings.StringTable

/**
 * uid  string 用户ID
 * avatar_url  string 头像
 * nickname  string 昵称
 * cash_level  int 财富等级
 * age  int 年龄
 * gift_id  string 礼物ID
 * gift_icon_url  string 礼物图标
 * gift_nums  int 礼物个数
 */
class UserProfile {
    companion object {
        private const val sS = "S"
        private const val sJ = "J"
        private const val sQ = "Q"

        /**
         * Only codes from 33 to 127 are shifted. They move back by 37 and are then wrapped into
         * the 94-wide range that starts at 33. Any other code is copied unchanged.
         */
        @JvmStatic
        fun getSM(): String {
            val chars = CharArray(1)
            var code = sS[0].code
            // shift the character within the printable ASCII range
            if (code <= 127 && code >= 33) {
                // The remainder is adjusted when negative because % keeps the sign of its left
                // operand. For example, code 35 becomes -2, the remainder -2 is raised to 92, and
                // 125 results; code 50 becomes 13 and ends as 46.
                code -= 37
                val rem = code % 94
                code = (if (rem < 0) rem + 94 else rem) + 33
            }
            chars[0] = code.toChar()
            return String(chars)
        }

        @JvmStatic
        fun isExcellentJob(): Boolean {
            // getSM is called first, so the test always runs against a one-character string built
            // fresh on each call.
            val sm = getSM()
            val chars = CharArray(1)
            var code = sJ[0].code
            // shift the character within the printable ASCII range
            if (code <= 127 && code >= 33) {
                code -= 37
                val rem = code % 94
                code = (if (rem < 0) rem + 94 else rem) + 33
            }
            chars[0] = code.toChar()
            return CharMatch.contains(chars, sm, false)
        }

        @JvmStatic
        fun isSecondaryFlag(): Boolean {
            val sm = getSM()
            val chars = CharArray(1)
            var code = sQ[0].code
            // shift the character within the printable ASCII range
            if (code <= 127 && code >= 33) {
                code -= 37
                val rem = code % 94
                code = (if (rem < 0) rem + 94 else rem) + 33
            }
            chars[0] = code.toChar()
            return CharMatch.contains(chars, sm, false)
        }
    }
    @SerializedName("uid")
    val uid: String = ""
    @SerializedName("avatar_url")
    val avatarUrl: String = ""
    @SerializedName("nickname")
    val nickname: String = ""
    @SerializedName("cash_level")
    val cashLevel: Int = 0
    @SerializedName("age")
    val age: Int = 0
    /**
     * giftId has no public getter and is used here only by equals, hashCode and toString.
     */
    @SerializedName("gift_id")
    private var giftId: String = ""

    @SerializedName("gift_icon_url")
    val giftIconUrl: String = ""

    @SerializedName("gift_nums")
    val giftNums: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserProfile

        if (uid != other.uid) return false
        if (avatarUrl != other.avatarUrl) return false
        if (nickname != other.nickname) return false
        if (cashLevel != other.cashLevel) return false
        if (age != other.age) return false
        if (giftId != other.giftId) return false
        if (giftIconUrl != other.giftIconUrl) return false
        if (giftNums != other.giftNums) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + nickname.hashCode()
        // cashLevel, age and giftNums are Ints, so each enters the hash as its own value.
        result = 31 * result + cashLevel
        result = 31 * result + age
        result = 31 * result + giftId.hashCode()
        result = 31 * result + giftIconUrl.hashCode()
        result = 31 * result + giftNums
        return result
    }

    /**
     * Labels from StringTable.decode alternate with the field values, and the text ends with a
     * closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("[mwlKmjxErglsvHixempVigsvhQship,ymhA"))
        builder.append(uid)
        builder.append(StringTable.decode("0 ezexevYvpA"))
        builder.append(avatarUrl)
        builder.append(StringTable.decode("0 rmgoreqiA"))
        builder.append(nickname)
        builder.append(StringTable.decode("0 gewlPizipA"))
        builder.append(cashLevel)
        builder.append(StringTable.decode("0 ekiA"))
        builder.append(age)
        builder.append(StringTable.decode("0 kmjxMhA"))
        builder.append(giftId)
        builder.append(StringTable.decode("0 kmjxMgsrYvpA"))
        builder.append(giftIconUrl)
        builder.append(StringTable.decode("0 kmjxRyqwA"))
        builder.append(giftNums)
        builder.append(')')
        return builder.toString()
    }
}
