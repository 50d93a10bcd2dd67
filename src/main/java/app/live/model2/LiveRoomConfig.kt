/*
 * Describes a live room's setup as read from JSON: its type, status, title, cover, announcement
 * and rules, and the games, themes, mic-taking ways and modes on offer, plus an optional ticket
 * configuration and notice.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.live.data.TakeMic

/**
 * The non-null lists default to empty, so callers can iterate them without null checks when a key
 * is missing; the nullable lists stay null instead.
 */
data class LiveRoomConfig(
    @SerializedName("game_list") val gameList: List<GameInfo> = ArrayList(),
    @SerializedName("room_type") val roomType: Int = 0,
    @SerializedName("rules") val rules: String = "",
    @SerializedName("status") val status: Int = 1,
    @SerializedName("theme_list") val themeList: List<GameInfo> = ArrayList(),
    @SerializedName("take_mic_way_list") val takeMicWayList: List<TakeMic>? = null,
    @SerializedName("title") val title: String? = "",
    @SerializedName("cover") val cover: String? = "",
    @SerializedName("announcement") val announcement: String? = "",
    @SerializedName("mode_type_list") val modeTypeList: List<ModeSelection>? = null,
    @SerializedName("ticket_config") val ticketConfig: FreeTicketResponse? = null,
    @SerializedName("live_mode_type_list") val liveModeTypeList: List<LiveModeItem> = ArrayList(),
    @SerializedName("notice_info") val noticeInfo: NoticeInfo? = null,
    @SerializedName("is_need_change_cover") val needChangeCover: Boolean = false,
)
