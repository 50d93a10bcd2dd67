/*
 * Gson model of a manager list: a total count plus mutable UserProfile2 entries.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class ManagerList(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("manager_list") val managerList: MutableList<UserProfile2>? = mutableListOf()
)
