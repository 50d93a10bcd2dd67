/*
 * Holds a live room's coin pool, cost, join totals and joined users, mapped by Gson from
 * snake_case JSON keys through @SerializedName.
 */
package app.live.model2

import app.model4.Info
import com.google.gson.annotations.SerializedName

data class LivePoolInfo(
    /**
     * 直播间id
     */
    @SerializedName("live_id") val liveId:String? = null,

    @SerializedName("coins_pool") val coinsPool:Int = 0,

    @SerializedName("coins_cost") val coinsCost:Int = 0,

    @SerializedName("coins_join") val coinsJoin:Int = 0,

    @SerializedName("join_user_list") val joinUserList:List<Info>? = arrayListOf(),
)
