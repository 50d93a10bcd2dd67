/*
 * Holds a member-level notification with the level number, its icon and the live id; the level
 * defaults to 0 when absent.
 */
package app.live.cmd

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

data class MemberLevelCmd(
    @SerializedName("member_level")
    val memberLevel:Int = 0,
    @SerializedName("member_icon")
    val memberIcon:String? = null,
    @SerializedName("live_id")
    val liveId:String? = null
):NotificationCmd()
