/*
 * Gson pair of an icon reference and its description.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, not empty.
 */
data class IconInfo(
    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("desc")
    val desc: String? = null

)
