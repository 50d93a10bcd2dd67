/*
 * Minimal user identity whose uid and nickname both default to empty strings.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class UserSummary(
    @SerializedName("uid") val uid:String? = "",
    @SerializedName("nickname") val nickname:String? = ""
)
