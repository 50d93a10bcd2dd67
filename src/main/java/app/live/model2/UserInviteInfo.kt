/*
 * A user row in an invite list that views can bind to through BaseObservable; markInvited sets
 * inviteStatus to 1 and tells bound views about the change.
 */
package app.live.model2

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import app.lazy.CommonUtils

data class UserInviteInfo(
    @SerializedName("uid") val uid: String? = "",
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("avatar_url") val avatarUrl: String? = "",
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("coins") var coins: Long = 0,
    @SerializedName("cash_level") val cashLevel: Int = 0,
    @SerializedName("specie_level") val specieLevel: Int = 0,
    @SerializedName("show_coins") val showCoins: Boolean? = false,
    @SerializedName("utype") val utype: String? = "",
    @SerializedName("intimacy_relation_info") val intimacyRelationInfo: IntimacyRelationInfo? = null,
) : BaseObservable() {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; Gson
     * still fills it by reflection, while other code can only change it through markInvited.
     */
    @SerializedName("invite_status")
    var inviteStatus: Int = 0
        private set

    fun getFormattedCoins(): String = CommonUtils.formatCompact(coins)

    /**
     * Example: utype "user" with cashLevel 5 and specieLevel 3 gives 5; any other utype, including
     * null or empty, gives 3.
     */
    fun getLevel(): Int = if (isUser()) cashLevel else specieLevel

    fun isUser(): Boolean = utype == "user"

    fun markInvited() {
        inviteStatus = 1
        // notify bound views that the invite status changed
        notifyPropertyChanged(32)
    }
}
