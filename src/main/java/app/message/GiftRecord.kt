/*
 * Holds ten attachment fields and moves them between typed properties and a ParamMap. decodeFields
 * reads the same ten encoded keys that toMap writes, and assign sets the same fields straight from
 * arguments. All setters are private, so only assign and decodeFields change state. getAttachType
 * rebuilds its type name from an embedded literal on every call rather than storing it.
 */
package app.message

import json.ParamMap
import androidx.appcompat.widget.DB
import app.convert.asFloatOrNull
import app.strings.ReviewConfig
import app.text.appendPair

class GiftRecord : TypedAttachment(9) {
    companion object {
        private const val USER_ID = "user_id"
        private const val USER_NICKNAME = "user_nickname"
        private const val WON_TIMES = "won_times"
        private const val WON_TIMES_SHOW = "won_times_show"
        private const val WON_COINS = "won_coins"
        private const val GIFT_URL = "gift_url"
        private const val IS_PRIVATE = "is_private"
        private const val COMBO_ID = "combo_id"
        private const val CASH_LEVEL = "cash_level"
        private const val USER_TYPE = "u_type"
    }

    var userId: String? = null
        private set

    var nickName: String? = null
        private set

    /**
     * wonTimes and wonTimesShow have no public getter; they are set only by assign or decodeFields
     * and read only by toString and toMap.
     */
    private var wonTimes = 0
    private var wonTimesShow = 0f

    var wonCoins = 0
        private set

    var giftUrl: String? = ReviewConfig.decodeString("")
        private set

    /**
     * Starts true, so a record that has been neither assigned nor decoded reports itself as
     * private.
     */
    var isPrivate = true
        private set
    private var comboId: String? = ReviewConfig.decodeString("")

    var cashLevel = 0
        private set
    private var uType: String? = ReviewConfig.decodeString("")

    override fun getAttachType(): String {
            // Decodes the stored type name character by character within the printable ASCII range.
            val chars = CharArray(9)
            // The bound of 9 must match both the array size and the literal's length; changing the
            // literal means changing all three.
            for (i in 0 until 9) {
                var code = "pygo}Kmjx"[i].code
                // Only codes from 33 through 127 go through DB.hW; any other character is copied
                // into the result unchanged.
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    // A negative result from DB.hW is raised by 94 before 33 is added back, so -5
                    // becomes 89 and then code 122.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }

    /**
     * Overwrites all ten fields in one call without checks; null strings are stored as null.
     */
    fun assign(userId: String?, nickName: String?, wonTimes: Int, wonTimesShow: Float, wonCoins: Int, giftUrl: String?, isPrivate: Boolean, combo_id: String?, cash_level: Int, u_type: String?) {
        this.userId = userId
        this.nickName = nickName
        this.wonTimes = wonTimes
        this.wonTimesShow = wonTimesShow
        this.wonCoins = wonCoins
        this.giftUrl = giftUrl
        this.isPrivate = isPrivate
        comboId = combo_id
        cashLevel = cash_level
        uType = u_type
    }

    // 判断是否是用户类型
    fun isUserType() = uType == "user"

    /**
     * A null map leaves every field untouched. Otherwise each key is read and assigned
     * unconditionally, so whatever getString, getInt or readBoolean return for a missing key
     * replaces the current value; wonTimesShow alone goes through asFloatOrNull and falls back to
     * 0f when that gives null.
     */
    override fun decodeFields(params: ParamMap?) {
        params?.apply {
            getString(ReviewConfig.decodeString("ywivcmh")).let { userId = it }
            getString(ReviewConfig.decodeString("ywivcrmgoreqi")).let { nickName = it }
            getInt(ReviewConfig.decodeString("{srcxmqiw")).let { wonTimes = it }
            (asFloatOrNull(get(ReviewConfig.decodeString("{srcxmqiwcwls{"))) ?: 0f).let { wonTimesShow = it }
            getInt(ReviewConfig.decodeString("{srcgsmrw")).let { wonCoins = it }
            getString(ReviewConfig.decodeString("kmjxcyvp")).let { giftUrl = it }
            readBoolean(ReviewConfig.decodeString("mwctvmzexi")).let { isPrivate = it }
            getString(ReviewConfig.decodeString("gsqfscmh")).let { comboId = it }
            getInt(ReviewConfig.decodeString("gewlcpizip")).let { cashLevel = it }
            getString(ReviewConfig.decodeString("ycx}ti")).let { uType = it }
        }
    }

    /**
     * Each appendPair call gets one field value together with the encoded label that follows it,
     * and uType is appended last, just before the closing parenthesis.
     */
    override fun toString(): String = buildString {
        append(ReviewConfig.decodeString("Pygo}KmjxExxeglqirx,ywivMhA"))
        appendPair(userId, "0 rmgoReqiA")
        appendPair(nickName, "0 {srXmqiwA")
        appendPair(wonTimes, "0 {srXmqiwWls{A")
        append(wonTimesShow)
        append(ReviewConfig.decodeString("0 {srGsmrwA"))
        appendPair(wonCoins, "0 kmjxYvpA")
        appendPair(giftUrl, "0 mwTvmzexiA")
        appendPair(isPrivate, "0 gsqfsMhA")
        appendPair(comboId, "0 yX}tiA")
        append(uType)
        append(')')
    }

    /**
     * Writes the same encoded keys that decodeFields reads, with wonTimesShow stored as a Float
     * and isPrivate as a Boolean.
     */
    override fun toMap(): ParamMap = ParamMap().apply {
        put(ReviewConfig.decodeString("ywivcmh"), userId)
        put(ReviewConfig.decodeString("ywivcrmgoreqi"), nickName)
        put(ReviewConfig.decodeString("{srcxmqiw"), wonTimes)
        put(ReviewConfig.decodeString("{srcxmqiwcwls{"), wonTimesShow)
        put(ReviewConfig.decodeString("{srcgsmrw"), wonCoins)
        put(ReviewConfig.decodeString("kmjxcyvp"), giftUrl)
        put(ReviewConfig.decodeString("mwctvmzexi"), isPrivate)
        put(ReviewConfig.decodeString("gsqfscmh"), comboId)
        put(ReviewConfig.decodeString("gewlcpizip"), cashLevel)
        put(ReviewConfig.decodeString("ycx}ti"), uType)
    }
}
