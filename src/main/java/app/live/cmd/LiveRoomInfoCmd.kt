/*
 * Holds a notification command's room data read from JSON: identifiers, two coin counts, nested
 * user and game objects, the bg_url string, two currency strings, and a room type that defaults to
 * -1 when its key is absent. equals and hashCode use all ten fields in the same order. toString
 * writes the fields into one builder and appends the two nested objects directly with
 * StringBuilder.append.
 */
package app.live.cmd

import app.strings.ReviewConfig
import app.utils.MessageBuilder2
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import unnamed.IntAppender
import unnamed.StringAppender

class LiveRoomInfoCmd : NotificationCmd() {
    @SerializedName("live_id")
    val liveId: String? = String(CharArray(0))

    @SerializedName("coins")
    private val coins = 0

    @SerializedName("display_coins")
    val displayCoins = 0

    /**
     * The default is computed at construction by remapping a four-character table, so anchorUid
     * holds that remapped text rather than an empty string until Gson overwrites it.
     */
    @SerializedName("anchor_uid")
    val anchorUid: String? = run {
        // printable characters (33..127) are shifted back by 4 within the 94-character range
        val chars = CharArray(4)
        for (i in 0 until 4) {
            var c = "rypp"[i].code
            if (c <= 127 && c >= 33) {
                // For example, code 33 becomes -4 here, stays -4 after % 94, becomes 90 after the
                // correction below, and ends as 123, wrapping to the top of the range.
                c -= 37
                var shifted = c % 94
                // Kotlin's % keeps the sign of the dividend, so this step is what brings negative
                // remainders back into 0..93.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        String(chars)
    }

    @SerializedName("user_info")
    val userInfo: UserBrief? = null

    @SerializedName("game_info")
    val gameInfo: GameInfo? = null

    @SerializedName("bg_url")
    val bgUrl: String? = null

    @SerializedName("currency_type")
    private var currencyType: String? = String(CharArray(0))

    @SerializedName("currency_icon")
    private var currencyIcon: String? = String(CharArray(0))

    /**
     * An absent room_type key leaves -1 here rather than the 0 an int would otherwise default to.
     */
    @SerializedName("room_type")
    val roomType = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRoomInfoCmd) return false
        if (liveId != other.liveId) return false
        if (coins != other.coins) return false
        if (displayCoins != other.displayCoins) return false
        if (anchorUid != other.anchorUid) return false
        if (userInfo != other.userInfo) return false
        if (gameInfo != other.gameInfo) return false
        if (bgUrl != other.bgUrl) return false
        if (currencyType != other.currencyType) return false
        if (currencyIcon != other.currencyIcon) return false
        if (roomType != other.roomType) return false
        return true
    }

    /**
     * The coin counts and roomType enter the hash as raw ints, while the nested objects rely on
     * their own hashCode, with null adding 0.
     */
    override fun hashCode(): Int {
        var result = liveId?.hashCode() ?: 0
        result = 31 * result + coins
        result = 31 * result + displayCoins
        result = 31 * result + (anchorUid?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + (gameInfo?.hashCode() ?: 0)
        result = 31 * result + (bgUrl?.hashCode() ?: 0)
        result = 31 * result + (currencyType?.hashCode() ?: 0)
        result = 31 * result + (currencyIcon?.hashCode() ?: 0)
        result = 31 * result + roomType
        return result
    }

    override fun toString(): String {
        // userInfo and gameInfo pass through StringBuilder.append(Object), which writes "null" for
        // a missing object and otherwise that object's own toString. The labels that follow each
        // of them come from separate decodeString calls.
        return java.lang.StringBuilder()
            .append(ReviewConfig.decodeString("PmziKeqiJpsexGqh,pmziMhA"))
            .also { StringAppender.appendString(it, liveId, "0 gsmrwA") }
            .also { IntAppender.appendInt(it, coins, "0 hmwtpe}GsmrwA") }
            .also { IntAppender.appendInt(it, displayCoins, "0 erglsvYmhA") }
            .also { StringAppender.appendString(it, anchorUid, "0 ywivMrjsA") }
            .append(userInfo)
            .append(ReviewConfig.decodeString("0 keqiMrjsA"))
            .append(gameInfo)
            .append(ReviewConfig.decodeString("0 fkYvpA"))
            .also { StringAppender.appendString(it, bgUrl, "0 gyvvirg}X}tiA") }
            .also { StringAppender.appendString(it, currencyType, "0 gyvvirg}MgsrA") }
            .also { StringAppender.appendString(it, currencyIcon, "0 vssqX}tiA") }
            .let { MessageBuilder2.appendIntEnd(it, roomType, ')') }
    }
}
