/*
 * Gson model of a user profile with levels, rank and coin counts; its getters read the avatar
 * frame from packageItems and turn utype and gender strings into flags.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData

data class UserProfile5(
    @SerializedName("uid") val uid: String? = "",
    @SerializedName("avatar_url") val avatarUrl: String? = "",
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("age") val age: Int = 0,
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("utype") val utype: String? = "",
    @SerializedName("cash_level") val cashLevel: Int = 0,
    @SerializedName("specie_level") val specieLevel: Int = 0,
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("coins") val coins: Int = 0,
    @SerializedName("display_coins") val displayCoins: Int = 0,
    @SerializedName("package_items") var packageItems: PersonalDecorationsData? = null,
) {
    val avatarFrame: BagResItem?
        get() {
            // Null when packageItems is null, otherwise whatever getAvatarFrame returns.
            return packageItems?.getAvatarFrame()
        }

    /**
     * Case-sensitive match, so "User" or a null utype gives false.
     */
    val isUserType: Boolean
        get() = utype == "user"

    /**
     * Only the exact string "F" counts; null, empty or lowercase values give false.
     */
    val isFemale: Boolean
        get() = gender == "F"
}
