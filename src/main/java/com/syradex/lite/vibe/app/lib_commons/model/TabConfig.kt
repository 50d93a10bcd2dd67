package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * The home tabs that the server turns on (UserConfigData.tabConfig, AnchorConfigData.tabConfig):
 * a tab flag shows its tab only when it is exactly 1. Also the tab to open first, the live wall's
 * sub tabs and whether the new game lobby replaces the old one; the party and hot sub tabs, the
 * moment publish entrance and the new tab frame (1 = on) and whether the game lobby shows.
 */
data class TabConfig(
    @SerializedName("follow_tab") val followTab: Int = 0,
    @SerializedName("game_tab") val gameTab: Int = 0,
    @SerializedName("live_tab") val liveTab: Int = 0,
    @SerializedName("moment_tab") val momentTab: Int = 0,
    @SerializedName("party_tab") val partyTab: Int = 0,
    @SerializedName("private_room_tab") val privateRoomTab: Int = 0,
    @SerializedName("photo_wall_tab") val photoWallTab: Int = 0,
    @SerializedName("video_picture_tab") val videoPictureTab: Int = 0,
    @SerializedName("default_tab") val defaultTab: Int? = null,
    @SerializedName("is_show_new_game_lobby") val isShowNewGameLobby: Boolean = false,
    @SerializedName("live_sub_tag_list") val liveSubTagList: List<LiveThemeSubTab>? = null,
    // The party sub tabs are only kept as JSON (no reader shows their fields), so they stay as parsed.
    @SerializedName("party_sub_tab_list") val partySubTabList: List<Any>? = null,
    @SerializedName("hot_sub_tag_list") val hotSubTagList: List<HotAndLiveSubTag>? = null,
    @SerializedName("moment_publish_entrance") val momentPublishEntrance: Int = 0,
    @SerializedName("new_tab_frame") val newTabFrame: Int = 0,
    @SerializedName("game_lobby_show") val gameLobbyShow: Boolean = false,
) {
    fun showLiveTab(): Boolean = liveTab == 1

    fun showMomentTab(): Boolean = momentTab == 1

    fun showPhotoWallTab(): Boolean = photoWallTab == 1

    fun showPartyTab(): Boolean = partyTab == 1

    fun showPrivateTab(): Boolean = privateRoomTab == 1

    fun showVideoPictureTab(): Boolean = videoPictureTab == 1
}
