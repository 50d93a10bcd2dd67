/*
 * Models a live room's state as Gson reads it from JSON: identifiers and token, PK settings, room
 * type and mode, mic list, background, owner and ranking data. Raw integer codes stay in their
 * fields. Computed properties at the end of the class turn room_type, mode_type and can_pk into
 * booleans. The owner is an AnchorInfo2, and the whole object implements Serializable.
 */
package app.livedata2

import app.live.features.PkMatchInfo
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.TicketInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.data.LiveConsumeCoinsRankUserInfo
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import com.syradex.lite.vibe.app.live.data.PartyProfileInfo
import com.syradex.lite.vibe.app.live.data.MelraRaDetailInfo
import com.syradex.lite.vibe.app.live.liveroom.data.CaptureConf
import com.syradex.lite.vibe.app.live.liveroom.data.ExtraGiftSpecieInfo
import com.syradex.lite.vibe.app.live.liveroom.data.RoomHourRankInfo
import com.syradex.lite.vibe.app.live.liveroom.data.SwitchConfig

import java.io.Serializable

/**
 * Fields from consumeRankUsers to roomHourRank are vals and the rest are vars. canPK is private,
 * so outside this class it is readable only through isPkEnabled. roomType defaults to -1, and
 * liveModel defaults to 1.
 */
data class LiveRoomInfo2(
    @SerializedName("live_id") var liveId: String? = "",
    @SerializedName("room_id") var roomId: String? = "",
    @SerializedName("token") var token: String? = "",
    @SerializedName("chat_room_id") var chatRoomId: String? = "",
    @SerializedName("can_pk")
    private var canPK: Int = 0,
    @SerializedName("live_model") var liveModel: Int = 1,
    @SerializedName("c_info") var pkInfo: PkMatchInfo? = null,
    @SerializedName("room_type") var roomType: Int = -1,
    @SerializedName("game_info") var gameInfo: GameInfo? = null,
    @SerializedName("switch_conf") var switchConfig: SwitchConfig? = null,
    @SerializedName("capture_conf") var captureConf: CaptureConf? = null,
    @SerializedName("mic_list") var micList: List<LiveMicUserInfo>? = null,
    @SerializedName("mic_update_at") var micUpdateAt: Long = 0,
    @SerializedName("show_mic_list") var showMicList: Int = 0,
    @SerializedName("profile") var profileInfo: PartyProfileInfo? = null,
    @SerializedName("mic_applicant_cnt") var micApplicantCount: Int = 0,
    @SerializedName("room_background") var roomBackground: String? = null,
    @SerializedName("room_background_anim") var roomBackgroundAnim: String? = null,
    @SerializedName("live_owner_info") var liveOwnerInfo: AnchorInfo2? = null,
    @SerializedName("consume_rank_users") val consumeRankUsers: List<LiveConsumeCoinsRankUserInfo>? = null,
    @SerializedName("mode_type") val modeType: Int = 0,
    @SerializedName("live_ticket") val ticketModel: TicketInfo? = null,
    @SerializedName("gift_action_enabled") val giftActionEnabled: Boolean = false,
    @SerializedName("melrara_info") val melraRaInfo: MelraRaDetailInfo? = null,
    @SerializedName("extra_gift_specie") val extraGiftSpecie: ExtraGiftSpecieInfo? = null,
    @SerializedName("room_ranking") val roomHourRank: RoomHourRankInfo? = null,
) : Serializable {
    // Each room-type check compares roomType to a single code, so at most one of isMultiRoom,
    // isSoloRoom and isChatRoom is true, and none is true for the default -1.
    val isMultiRoom: Boolean get() = roomType == 2
    val isSoloRoom: Boolean get() = roomType == 0
    val isChatRoom: Boolean get() = roomType == 1
    // Both conditions must hold: roomType 1 with the video mode value still gives false, and
    // roomType 2 with modeType 0 gives true only if the video mode value is 0.
    val isVideoMode: Boolean get() = roomType == 2 && modeType == RoomModeType.MODE_VIDEO.value
    // Only the exact value 1 enables PK; the default 0 and any other number yield false.
    val isPkEnabled: Boolean get() = canPK == 1
}
