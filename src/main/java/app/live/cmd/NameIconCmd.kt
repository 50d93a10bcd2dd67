/*
 * Pairs a name with an icon, both defaulting to empty strings. It does not extend NotificationCmd.
 */
package app.live.cmd

import com.google.gson.annotations.SerializedName

data class NameIconCmd(@SerializedName("name") var name:String?="", @SerializedName("icon") var icon:String?="")
