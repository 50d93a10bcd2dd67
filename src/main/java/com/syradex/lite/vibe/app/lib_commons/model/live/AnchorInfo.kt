/*
 * Holds an anchor's profile as Gson maps it from snake_case JSON keys, and is Serializable so it
 * can be passed whole. Its helpers derive facts from raw fields: a numeric uid with 0 as fallback,
 * the anchor kind from exact anchorType strings, live or busy state by mapping userStatus through
 * UserProperties, and gender by matching one computed character against the gender string.
 */
package com.syradex.lite.vibe.app.lib_commons.model.live

import app.bootstrap2.UserStatus2
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem
import java.io.Serializable
import app.prompts.MiscHelpers

data class AnchorInfo (
    @SerializedName("anchor_uid") val anchorUid: String? = "",
    @SerializedName("nickname") var nickname: String? = "",
    @SerializedName("avatar_url") var avatarUrl: String? = "",
    @SerializedName("country") val country: String? = "",
    @SerializedName("country_code") val countryCode: String? = "",
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("age") var age: Int = 0,
    @SerializedName("show_free_card_tag") val showFreeCardTag: Boolean? = false,
    @SerializedName("anchor_level") val anchorLevel: Int = 0,
    @SerializedName("user_status") var userStatus: Int = 1,
    @SerializedName("can_experience_call") var canExperienceCall: Boolean = false,
    @SerializedName("avatar_frame")var avatarFrame: BagResItem? = null,
    @SerializedName("anchor_type")var anchorType:String? = null,
    @SerializedName("anchor_label_icon")var anchorLabelIcon:String? = null,
    @SerializedName("call_rebate_minute")var callRebateMinute:Int = 0
): Serializable {
    /**
     * Returns 0 for null, empty or non-numeric uids and for values outside Int range, since toInt
     * throws and the catch absorbs it; "12345" gives 12345, "abc" gives 0.
     */
    fun getAnchorUidInt():Int{
        return try{
            if(!anchorUid.isNullOrEmpty()){
                anchorUid.toInt()
            }else{
                0
            }
        }catch (e:Exception){
            0
        }
    }
    /**
     * Case-sensitive exact match, so a null anchorType makes this and isPartyAnchor both false.
     */
    fun isLiveShowAnchor():Boolean{
        return anchorType == "live_show_anchor"
    }
    fun isPartyAnchor():Boolean{
        return anchorType == "party_anchor"
    }
    fun isLivingStatus():Boolean{
        return UserProperties.getUserStatus(userStatus) == UserStatus2.Live
    }
    fun isBusyStatus():Boolean{
        return UserProperties.getUserStatus(userStatus) == UserStatus2.Busy
    }
    fun isFemale():Boolean{
        val chars = CharArray(1)
        var code = "J"[0].code
        // Shift printable ASCII back into place before matching
        if (code <= 127 && code >= 33) {
            // Rotates within the 94 printable codes 33..126, with negative remainders wrapped: 40
            // becomes 36, while 34 becomes -3, then 91, then 124.
            code -= 37
            val rem = code % 94
            code = (if (rem < 0) rem + 94 else rem) + 33
        }
        chars[0] = code.toChar()
        return MiscHelpers.containsText(chars, gender, false)
    }

    /**
     * Same steps as isFemale, starting from a different source character.
     */
    fun isMale():Boolean{
        val chars = CharArray(1)
        var code = "Q"[0].code
        // Shift printable ASCII back into place before matching
        if (code <= 127 && code >= 33) {
            code -= 37
            val rem = code % 94
            code = (if (rem < 0) rem + 94 else rem) + 33
        }
        chars[0] = code.toChar()
        return MiscHelpers.containsText(chars, gender, false)
    }

    /**
     * Same effect as assigning the userStatus property directly.
     */
    fun updateUserStatus(userStatus: Int){
        this.userStatus = userStatus
    }
}
