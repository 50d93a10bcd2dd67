/*
 * Recent show entries as UserDetail items with a showUpdateAt string, both nullable.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class RecentShowList(
    @SerializedName("list") val list: List<UserDetail>? = null,
    @SerializedName("show_update_at") val showUpdateAt: String? = null
)
