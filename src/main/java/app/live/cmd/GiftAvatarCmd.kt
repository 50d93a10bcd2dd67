/*
 * Holds a gift notification with the sender's avatar, the target's uid and avatar, and a level
 * icon, all nullable strings read from JSON keys.
 */
package app.live.cmd

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

data class GiftAvatarCmd(
    @SerializedName("self_avatar")
    val selfAvatar:String? = null,
    @SerializedName("target_uid")
    val targetUid:String? = null,
    @SerializedName("target_avatar")
    val targetAvatar:String? = null,
    @SerializedName("level_icon")
    val levelIcon:String? = null
):NotificationCmd()
