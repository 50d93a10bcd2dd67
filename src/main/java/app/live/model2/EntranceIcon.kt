/*
 * Gson model of an entrance icon that carries a deeplink, an optional animated icon and a corner
 * icon.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * When keys are missing, every string defaults to empty and useAniIcon defaults to false.
 */
data class EntranceIcon(
    @SerializedName("icon")
    val icon: String? = "",

    @SerializedName("name")
    val name: String? = "",

    @SerializedName("deeplink")
    val deeplink: String? = "",

    @SerializedName("use_ani_icon")
    val useAniIcon: Boolean = false,

    @SerializedName("ani_icon")
    val aniIcon: String? = "",

    @SerializedName("corner_icon")
    val cornerIcon: String? = ""

)
