/*
 * Gson-mapped popup settings: a top-level title plus lock, background and window sections. Each
 * section holds a title, content text and an enable flag.
 */
package app.dialog3

import com.google.gson.annotations.SerializedName

/**
 * The default of true for each flag applies only when an instance is built in Kotlin with that
 * argument left out.
 */
data class PopupConfig(
    @SerializedName("title")
    val title: String,
    @SerializedName("lock_title")
    val lockTitle: String,
    @SerializedName("lock_content")
    val lockContent: String,
    @SerializedName("lock_enable")
    val lockEnable: Boolean = true,
    @SerializedName("background_title")
    val backgroundTitle: String,
    @SerializedName("background_content")
    val backgroundContent: String,
    @SerializedName("background_enable")
    val backgroundEnable: Boolean = true,
    @SerializedName("window_title")
    val windowTitle: String,
    @SerializedName("window_content")
    val windowContent: String,
    @SerializedName("window_enable")
    val windowEnable: Boolean = true,
)
