/*
 * Holds the settings for sending a gift from a mic seat as six read-only values set in the
 * constructor. Two instances are equal, hash alike and print alike when all six fields match.
 */
package app.live.model2

import app.strings.StringTable
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo

/**
 * Only enabled is required; position defaults to -1 and the nullable fields to null, so callers
 * pass just the values they have.
 */
class MicGiftSendInfo(
    val enabled: Boolean,
    val giftName: String = SendGiftFromType.GiftPanel.type,
    val giftIcon: String? = null,
    val giftSource: String? = null,
    val userInfo: MicGiftUserInfo? = null,
    val position: Int = -1
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MicGiftSendInfo) return false

        if (enabled != other.enabled) return false
        if (giftName != other.giftName) return false
        if (giftIcon != other.giftIcon) return false
        if (giftSource != other.giftSource) return false
        if (userInfo != other.userInfo) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 before adding the next field, so the same
        // values in a different order give a different hash; a null field adds 0.
        var result = enabled.hashCode()
        result = 31 * result + giftName.hashCode()
        result = 31 * result + (giftIcon?.hashCode() ?: 0)
        result = 31 * result + (giftSource?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return StringTable.decode("Wls{KmjxIzirxMrjs,mwStirFekA") + enabled +
                StringTable.decode("0 jvsqA") + giftName +
                StringTable.decode("0 kmjxMhA") + giftIcon +
                StringTable.decode("0 kmjxKvsytA") + giftSource +
                StringTable.decode("0 xevkixYwivA") + userInfo +
                StringTable.decode("0 wipigxKmjxJsvEgxmsrMrhi|A") + position +
                ")"
    }


}
