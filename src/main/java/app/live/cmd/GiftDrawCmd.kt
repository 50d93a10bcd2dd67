/*
 * Carries the fields of a notification command, each mapped from a snake_case JSON key by Gson.
 * Text fields start empty rather than null, counts start at 0, lists start empty and the flag
 * starts false, so keys missing from the JSON keep those values. equals and hashCode walk the same
 * thirteen fields in the same order, which keeps equal objects at equal hashes. toString writes
 * all thirteen through helper appenders into one builder.
 */
package app.live.cmd

import app.room.query.BoolFormatter
import app.strings.ReviewConfig
import app.game.ListAppender
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import unnamed.IntAppender
import unnamed.StringAppender

class GiftDrawCmd : NotificationCmd() {
    @SerializedName("uid")
    private val uid: String? = String(CharArray(0))

    @SerializedName("gift_id")
    val giftId: String? = String(CharArray(0))

    @SerializedName("gift_icon")
    val giftIcon: String? = String(CharArray(0))

    @SerializedName("gift_type")
    val giftType: String? = String(CharArray(0))

    @SerializedName("gift_name")
    val giftName: String? = String(CharArray(0))

    @SerializedName("gift_display_coins")
    val giftDisplayCoins = 0

    @SerializedName("gift_cnt_gear")
    val giftCntGear: List<ScreenBinding>? = ArrayList<ScreenBinding>()

    @SerializedName("game_id")
    val gameId: String? = String(CharArray(0))

    @SerializedName("result_icon_url")
    val resultIconUrl: List<String>? = ArrayList<String>()

    @SerializedName("reward")
    val reward = 0

    @SerializedName("count_down")
    val countDown = 0

    @SerializedName("tip")
    val tip: String? = String(CharArray(0))

    @SerializedName("small_pop_window")
    val smallPopWindow = false

    /** The small pop-up flag, under the name the share dialog reads. */
    val isSmallPopWindow: Boolean get() = smallPopWindow
    /**
     * Compares every serialized field; the two lists compare by content through List equality
     * rather than by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftDrawCmd) return false
        if (uid != other.uid) return false
        if (giftId != other.giftId) return false
        if (giftIcon != other.giftIcon) return false
        if (giftType != other.giftType) return false
        if (giftName != other.giftName) return false
        if (giftDisplayCoins != other.giftDisplayCoins) return false
        if (giftCntGear != other.giftCntGear) return false
        if (gameId != other.gameId) return false
        if (resultIconUrl != other.resultIconUrl) return false
        if (reward != other.reward) return false
        if (countDown != other.countDown) return false
        if (tip != other.tip) return false
        if (smallPopWindow != other.smallPopWindow) return false
        return true
    }

    /**
     * Int overflow wraps silently, which does no harm to a hash. With every field at its initial
     * value, the empty strings add 0 and the empty lists add 1, and the chain ends at 888428439.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (giftId?.hashCode() ?: 0)
        result = 31 * result + (giftIcon?.hashCode() ?: 0)
        result = 31 * result + (giftType?.hashCode() ?: 0)
        result = 31 * result + (giftName?.hashCode() ?: 0)
        result = 31 * result + giftDisplayCoins
        result = 31 * result + (giftCntGear?.hashCode() ?: 0)
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + (resultIconUrl?.hashCode() ?: 0)
        result = 31 * result + reward
        result = 31 * result + countDown
        result = 31 * result + (tip?.hashCode() ?: 0)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false, so the
        // flag moves the hash in both states.
        result = 31 * result + if (smallPopWindow) 1231 else 1237
        return result
    }

    /**
     * Each also block appends to the same builder and passes it on unchanged. Only the final let
     * returns a helper's result, and that result, produced with ')' as its last argument, is the
     * returned string.
     */
    override fun toString(): String {
        return java.lang.StringBuilder()
            .append(ReviewConfig.decodeString("Keqi[mrWleviKmjxGqh,ymhA"))
            .also { StringAppender.appendString(it, uid, "0 kmjxMhA") }
            .also { StringAppender.appendString(it, giftId, "0 kmjxMgsrA") }
            .also { StringAppender.appendString(it, giftIcon, "0 kmjxX}tiA") }
            .also { StringAppender.appendString(it, giftType, "0 kmjxReqiA") }
            .also { StringAppender.appendString(it, giftName, "0 kmjxHmwtpe}GsmrwA") }
            .also { IntAppender.appendInt(it, giftDisplayCoins, "0 kmjxEqsyrxPmwxA") }
            .also { ListAppender.append(it, giftCntGear, "0 keqiMhA") }
            .also { StringAppender.appendString(it, gameId, "0 viwypxMgsrYvpPmwxA") }
            .also { ListAppender.append(it, resultIconUrl, "0 vi{evhA") }
            .also { IntAppender.appendInt(it, reward, "0 gsyrxHs{rA") }
            .also { IntAppender.appendInt(it, countDown, "0 kmjx[srXmtA") }
            .also { StringAppender.appendString(it, tip, "0 mwWls{WqeppHmepskA") }
            .let { BoolFormatter.appendBooleanEnd(it, smallPopWindow, ')') }
    }
}
