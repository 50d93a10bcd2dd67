package app.live.cmd

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

/**
 * rankUids and weeklyUids are single strings, not lists; both coin fields are counts that
 * stay null when absent.
 */
data class RankCmd(
    @SerializedName("room_id")
    val roomId:String? = null,
    @SerializedName("live_id")
    val liveId:String? = null,
    @SerializedName("rank_uid")
    val rankUid:String? = null,
    @SerializedName("rank_uids")
    val rankUids:String? = "",
    @SerializedName("weekly_uids")
    val weeklyUids:String? = "",
    @SerializedName("rank_type")
    val rankType:String? = null,
    @SerializedName("rank")
    val rank:Int = 0,
    @SerializedName("msg_type")
    val msgType:Int = 0,
    @SerializedName("daily_coins")
    val dailyCoins:Int? = null,
    @SerializedName("display_daily_coins")
    val displayDailyCoins:Int? = null,
): NotificationCmd()
