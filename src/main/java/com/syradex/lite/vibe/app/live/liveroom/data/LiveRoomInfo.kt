/*
 * Holds one live room's state as parsed from JSON through Gson's SerializedName keys, and carries
 * it between Android components as a Parcelable. Query methods turn raw integer flags (room type,
 * owner role, follow state, mode) and nested config objects into booleans, a RoomMode, a
 * UserStatus2 or a LiveChannelInfo. Beside the parsed fields sit a chat history deque capped at
 * 200 entries and two music fields; none of these is written to the parcel or compared in equals
 * and hashCode. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order, and several nested objects and lists carry a leading 0/1 int as a null marker.
 */
package com.syradex.lite.vibe.app.live.liveroom.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.widget.DB
import app.bootstrap2.UserStatus2
import chat.AppEntry
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo
import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo
import com.syradex.lite.vibe.app.lib_commons.model.TicketInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LivePlayUrlEntity
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.syradex.lite.vibe.app.live.data.LiveConsumeCoinsRankUserInfo
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import com.syradex.lite.vibe.app.live.data.PartyProfileInfo
import com.syradex.lite.vibe.app.live.data.MelraRaDetailInfo
import app.live.features.PkMatchInfo
import app.game.LayoutUtils
import app.game.ListAppender
import java.util.ArrayDeque
import app.collections.ListJoiner
import FormatUtil.CharLoopHelper
import app.live.model2.RoomMode
import app.offline.GarveFenHelper
import app.strings.ReviewConfig
import text.BooleanAppender
import unnamed.IntFieldAppender
import unnamed.LongFieldAppender
import unnamed.StringFieldAppender

/**
 * Most string properties default to "", but token defaults to null. roomType defaults to -1, so
 * isRoomType0, isRoomType1 and isRoomType2 all return false until a value arrives from the server
 * or a parcel.
 */
class LiveRoomInfo(
    @SerializedName("live_id")
    var liveId: String? = "",
    @SerializedName("room_id")
    val roomId: String? = "",
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("chat_room_id")
    val chatRoomId: String? = "",
    @SerializedName("official_announcement")
    val officialAnnouncement: String? = "",
    @SerializedName("live_model")
    val liveModel: Int = 1, // 直播模式
    @SerializedName("room_type")
    var roomType: Int = -1,
    @SerializedName("game_info")
    var gameInfo: GameInfo? = null,
    @SerializedName("c_info")
    val pkInfo: PkMatchInfo? = null,
    @SerializedName("mic_list")
    var micList: MutableList<LiveMicUserInfo>? = null,
    @SerializedName("show_mic_list")
    var showMicList: Int = 0,
    @SerializedName("mic_update_at")
    val micUpdateAt: Long = 0,
    @SerializedName("anchor_info")
    var anchorInfo: AnchorInfo? = null,
    @SerializedName("live_play_url")
    var livePlayUrl: LivePlayUrlEntity? = null,
    @SerializedName("following")
    val following: Int = 0,
    @SerializedName("switch_conf")
    var switchConfig: SwitchConfig? = null,
    @SerializedName("capture_conf")
    var captureConf: CaptureConf? = null,
    @SerializedName("call_ability")
    val callAbility: Int = 0,
    @SerializedName("profile")
    val profileInfo: PartyProfileInfo? = null,
    @SerializedName("owner_utype")
    val ownerRole: Int = 0,
    @SerializedName("room_follow_status")
    var followRoomStatus: Int = 0,
    @SerializedName("member_info")
    var fansInfo: FansInfo? = null,
    @SerializedName("current_role")
    var currentRole: String? = "",
    @SerializedName("pop_task_guide")
    val popTaskGuide: Boolean = false,
    @SerializedName("vague_pic")
    val vaguePic: String = "",
    @SerializedName("mic_applicant_cnt")
    var micApplicantCount: Int = 0,
    @SerializedName("room_background")
    var roomBackground: String? = null,
    @SerializedName("room_background_anim")
    var roomBackgroundAnim: String? = null,
    @SerializedName("consume_rank_users")
    val consumeRankUsers: MutableList<LiveConsumeCoinsRankUserInfo>? = null,
    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null,
    @SerializedName("is_new_game_user")
    var isNewGameUser: Boolean = false,
    @SerializedName("mode_type")
    var modeType: Int = 0,
    @SerializedName("video_call_price")
    val videoCallPrice: Int = 0,
    @SerializedName("ticket_info")
    val ticketInfo: TicketInfo? = null,
    @SerializedName("gift_action_enabled")
    val giftActionEnabled: Boolean = false,
    @SerializedName("melrara_info")
    val melraRaInfo: MelraRaDetailInfo? = null,
    @SerializedName("extra_gift_specie")
    val extraGiftSpecie: ExtraGiftSpecieInfo? = null,
    @SerializedName("room_ranking")
    val roomHourRank: RoomHourRankInfo? = null

) : Parcelable {

    // Stays null until initChatMsgHistory or updateChatMsgHistory sets it, and addChatMessage does
    // nothing while it is null. The private setter means only those two methods can replace it.
    var chatMsgHistory: ArrayDeque<AppEntry>? = null
        private set

    // initChatMsgHistory passes this cap to ListJoiner.join, and addChatMessage uses it to drop
    // the oldest entry before adding once the deque has reached 200 entries.
    private val maxChatMsgCount = 200

    // Held only in memory, so a room rebuilt from a parcel starts with null music. copyMusicFrom
    // is the way to carry these fields over to another instance.
    var  musicData: List<MusicInfo>?=null

   var  curMusicInfo:MusicInfo? = null


    // Compares liveModel with the type of each RoomMode. Any value matching neither, including a
    // value missing from the response, falls back to SOLO_LIVE, so isPkLive is true only for an
    // exact PK_LIVE match.
    fun roomMode(): RoomMode = when (liveModel) {
        RoomMode.SOLO_LIVE.type -> RoomMode.SOLO_LIVE
        RoomMode.PK_LIVE.type -> RoomMode.PK_LIVE
        else -> RoomMode.SOLO_LIVE
    }

    // Each of these accessors walks pkInfo, pkTargetInfo and anchorInfo with safe calls, so it
    // returns null as soon as any link in that chain is absent.
    fun pkAnchorAvatarUrl() = pkInfo?.pkTargetInfo?.anchorInfo?.avatarUrl
    fun pkAnchorUid() = pkInfo?.pkTargetInfo?.anchorInfo?.anchorUid
    // A null or empty uid gives 0. Otherwise toInt parses the text, so "1024" gives 1024, while
    // text such as "12a" throws NumberFormatException.
    fun pkAnchorUidInt(): Int = pkAnchorUid().let { if (it.isNullOrEmpty()) 0 else it.toInt() }

    fun pkAnchorNickname() = pkInfo?.pkTargetInfo?.anchorInfo?.nickname

    // Each check matches one exact code. With the default roomType of -1, none of the three is
    // true.
    fun isRoomType2(): Boolean = roomType == 2
    fun isRoomType1(): Boolean = roomType == 1
    fun isRoomType0(): Boolean = roomType == 0

    // Uses an exact, case-sensitive comparison, so a null currentRole or one written as "Manager"
    // returns false.
    fun isManager(): Boolean {
        return currentRole == "manager"
    }

    // The result depends only on isManager. One of two fixed literals is run through shiftAscii,
    // so the returned key is the same on every call for a given role.
    fun roleKey(): String {
        if (isManager()){
            return "ehqmr".shiftAscii()
        }else{
            return "eyhmirgi".shiftAscii()
        }
    }

    // Maps each character in 33..127 through DB.hW, wrapping negative results back into the 94-character range
    private fun String.shiftAscii(): String {
        // The output has the same length as the input, because every character produces exactly
        // one character.
        val chars = CharArray(length)
        for (i in indices) {
            var code = this[i].code
            // Only codes 33 through 127 are mapped. Spaces, control characters and anything above
            // 127 are copied through unchanged.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                // Adding 33 turns the offset back into a character code. With the wrap applied, an
                // offset of 0 becomes code 33 and an offset of 93 becomes 126.
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    // Both conditions must hold. A room whose modeType is the video value but whose roomType is 1
    // still returns false.
    fun isVideoModeRoom(): Boolean = roomType == 2 && modeType == RoomModeType.MODE_VIDEO.value

    // Only the value 1 counts, so the default of 0 and any other code mean this user is not the
    // owner.
    fun isOwner(): Boolean = ownerRole == 1

    // A missing captureConf gives false, as does any authorizeStatus other than 1.
    fun isAuthorized(): Boolean = captureConf != null && captureConf!!.authorizeStatus == 1

    // False when switchConfig is missing, when part-open is off, or when GarveFenHelper
    // reports an interviewee.
    fun isPartOpenAllowed(): Boolean =
        switchConfig != null && switchConfig!!.isPartOpen() && !GarveFenHelper.isInterviewee()

    // Only 1 counts as following. The default of 0, or any other code such as 2, gives false.
    fun isFollowing(): Boolean = following == 1

    // Only 1 turns the mic list on. Every other value, including the default of 0, leaves it off.
    fun isShowMicListOn(): Boolean = showMicList == 1

    // Delegates to roomMode, so the same PK_LIVE-only rule applies.
    fun isPkLive(): Boolean = roomMode() == RoomMode.PK_LIVE

    /** The PK's id: the pk token of this room's own side (null outside a PK). */
    val pkId: String? get() = pkInfo?.selfInfo?.pkToken

    // Changes only this instance. A copy that was already parcelled keeps the value it had when it
    // was written.
    fun clearNewGameUser() {
        isNewGameUser = false
    }

    // Copies the references rather than the contents, so afterwards both rooms share the same
    // music list object. A null field in the source overwrites this room's value with null.
    fun copyMusicFrom(LiveRoomInfo: LiveRoomInfo?) {
        if (LiveRoomInfo == null) return
        this.musicData = LiveRoomInfo.musicData
        this.curMusicInfo = LiveRoomInfo.curMusicInfo
    }

    // Builds the channel descriptor from four room fields, then fills in the anchor uid from the
    // PK opponent.
    fun channelInfo() = LiveChannelInfo(
        liveId = liveId,
        roomId = roomId,
        token = token,
        roomType = roomType
    ).also {
        // Only a null uid gives 0 here. An empty or non-numeric uid reaches toInt, which throws
        // NumberFormatException, unlike pkAnchorUidInt, which maps an empty uid to 0.
        it.anchorUid = pkAnchorUid()?.toInt() ?: 0
    }

    // Without anchorInfo every message level is allowed. Without switchConfig the room level is 0.
    // Access is refused only for a live-show anchor whose room level is above the message level:
    // room level 5 with message level 3 gives false for such an anchor and true for any other
    // anchor.
    fun canAccess(messageLevel: Int): Boolean {
        val anchorInfo = anchorInfo ?: return true
        val roomLevel = switchConfig?.getRoomMsgLevel() ?: 0
        return !(anchorInfo.isLiveShowAnchor() && messageLevel < roomLevel)
    }

    // Codes 1 to 5 map to a status. A missing anchorInfo, a null userStatus or any other code
    // falls back to Offline, so code 2 and an unknown code look the same to callers.
    fun anchorStatus() = when (anchorInfo?.userStatus) {
        1 -> UserStatus2.Online
        2 -> UserStatus2.Offline
        3 -> UserStatus2.Busy
        4 -> UserStatus2.Live
        5 -> UserStatus2.Party
        else -> UserStatus2.Offline
    }

    // Replaces any previous history with a new deque built by ListJoiner.join from the cap and the
    // given messages. If that throws, the error is logged and chatMsgHistory keeps whatever value
    // it had before.
    fun initChatMsgHistory(messages: List<AppEntry>?) {
        try {
            chatMsgHistory = ArrayDeque(ListJoiner.join(maxChatMsgCount, messages))
        } catch (e: Exception) {
            val tag = ReviewConfig.decode("|lw1psk")
            CharLoopHelper.logError("ehhGlexQwk ivvsv ", StringBuilder(), e, tag)
        }
    }

    // A null argument is ignored. Otherwise the caller's deque itself becomes the history, so
    // later addChatMessage calls change that same object. It is not trimmed: a deque of 250
    // entries stays at 250, because each later add removes one entry and appends one.
    fun updateChatMsgHistory(messages: ArrayDeque<AppEntry>?) {
        if (messages == null) return
        chatMsgHistory = messages
    }

    // Does nothing until a history exists.
    fun addChatMessage(msg: AppEntry?) {
        chatMsgHistory?.let {
            try {
                // Keeps the size at the cap. At 200 entries, the oldest one is removed (leaving
                // 199) and the new one brings it back to 200.
                if (it.size >= maxChatMsgCount) {
                    it.pollFirst()
                }
                // java.util.ArrayDeque rejects null elements, so a null msg throws here and the
                // exception is caught and logged. If the oldest entry was already removed above,
                // the deque is left one entry shorter.
                it.offerLast(msg)
            } catch (e: Exception) {
                val tag = ReviewConfig.decode("|lw1psk")
                CharLoopHelper.logError("ehhGlexQwk ivvsv ", StringBuilder(), e, tag)
            }
        }
    }

    // Returns 0 because no file descriptors are flagged in the parcel contents.
    override fun describeContents(): Int = 0

    // Compares every constructor property, with nested objects and lists compared through their
    // own equals. chatMsgHistory, musicData and curMusicInfo are ignored, so two rooms with
    // different chat or music state can still be equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRoomInfo) return false

        if (liveId != other.liveId) return false
        if (roomId != other.roomId) return false
        if (token != other.token) return false
        if (chatRoomId != other.chatRoomId) return false
        if (officialAnnouncement != other.officialAnnouncement) return false
        if (liveModel != other.liveModel) return false
        if (roomType != other.roomType) return false
        if (gameInfo != other.gameInfo) return false
        if (pkInfo != other.pkInfo) return false
        if (micList != other.micList) return false
        if (showMicList != other.showMicList) return false
        if (micUpdateAt != other.micUpdateAt) return false
        if (anchorInfo != other.anchorInfo) return false
        if (livePlayUrl != other.livePlayUrl) return false
        if (following != other.following) return false
        if (switchConfig != other.switchConfig) return false
        if (captureConf != other.captureConf) return false
        if (callAbility != other.callAbility) return false
        if (profileInfo != other.profileInfo) return false
        if (ownerRole != other.ownerRole) return false
        if (followRoomStatus != other.followRoomStatus) return false
        if (fansInfo != other.fansInfo) return false
        if (currentRole != other.currentRole) return false
        if (popTaskGuide != other.popTaskGuide) return false
        if (vaguePic != other.vaguePic) return false
        if (micApplicantCount != other.micApplicantCount) return false
        if (roomBackground != other.roomBackground) return false
        if (roomBackgroundAnim != other.roomBackgroundAnim) return false
        if (consumeRankUsers != other.consumeRankUsers) return false
        if (intimacyRelationInfo != other.intimacyRelationInfo) return false
        if (isNewGameUser != other.isNewGameUser) return false
        if (modeType != other.modeType) return false
        if (videoCallPrice != other.videoCallPrice) return false
        if (ticketInfo != other.ticketInfo) return false
        if (giftActionEnabled != other.giftActionEnabled) return false
        if (melraRaInfo != other.melraRaInfo) return false
        if (extraGiftSpecie != other.extraGiftSpecie) return false
        if (roomHourRank != other.roomHourRank) return false

        return true
    }

    // Combines exactly the properties that equals compares, so equal rooms always hash alike. Each
    // step multiplies the running value by 31, and a null property contributes 0.
    override fun hashCode(): Int {
        var result = liveId?.hashCode() ?: 0
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (chatRoomId?.hashCode() ?: 0)
        result = 31 * result + (officialAnnouncement?.hashCode() ?: 0)
        result = 31 * result + liveModel
        result = 31 * result + roomType
        result = 31 * result + (gameInfo?.hashCode() ?: 0)
        result = 31 * result + (pkInfo?.hashCode() ?: 0)
        result = 31 * result + (micList?.hashCode() ?: 0)
        result = 31 * result + showMicList
        // Folds the Long into an Int by XOR-ing its high and low 32 bits. For micUpdateAt = 1L shl
        // 32, the shift gives 1, the XOR gives 0x100000001, and toInt leaves 1.
        result = 31 * result + (micUpdateAt xor (micUpdateAt ushr 32)).toInt()
        result = 31 * result + (anchorInfo?.hashCode() ?: 0)
        result = 31 * result + (livePlayUrl?.hashCode() ?: 0)
        result = 31 * result + following
        result = 31 * result + (switchConfig?.hashCode() ?: 0)
        result = 31 * result + (captureConf?.hashCode() ?: 0)
        result = 31 * result + callAbility
        result = 31 * result + (profileInfo?.hashCode() ?: 0)
        result = 31 * result + ownerRole
        result = 31 * result + followRoomStatus
        result = 31 * result + (fansInfo?.hashCode() ?: 0)
        result = 31 * result + (currentRole?.hashCode() ?: 0)
        result = 31 * result + popTaskGuide.hashCode()
        result = 31 * result + vaguePic.hashCode()
        result = 31 * result + micApplicantCount
        result = 31 * result + (roomBackground?.hashCode() ?: 0)
        result = 31 * result + (roomBackgroundAnim?.hashCode() ?: 0)
        result = 31 * result + (consumeRankUsers?.hashCode() ?: 0)
        result = 31 * result + (intimacyRelationInfo?.hashCode() ?: 0)
        result = 31 * result + isNewGameUser.hashCode()
        result = 31 * result + modeType
        result = 31 * result + videoCallPrice
        result = 31 * result + (ticketInfo?.hashCode() ?: 0)
        result = 31 * result + giftActionEnabled.hashCode()
        result = 31 * result + (melraRaInfo?.hashCode() ?: 0)
        result = 31 * result + (extraGiftSpecie?.hashCode() ?: 0)
        result = 31 * result + (roomHourRank?.hashCode() ?: 0)
        return result
    }

    // The write order here is the read order in createFromParcel. Adding, removing or moving a
    // field on one side without the other shifts every later read. Nested values use three
    // different encodings: writeParcelable, writeSerializable, and a manual 0/1 marker followed by
    // the object's own writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveId)
        parcel.writeString(roomId)
        parcel.writeString(token)
        parcel.writeString(chatRoomId)
        parcel.writeString(officialAnnouncement)
        parcel.writeInt(liveModel)
        parcel.writeInt(roomType)
        parcel.writeParcelable(gameInfo, flags)
        parcel.writeSerializable(pkInfo)
        // Copying the var into a local value makes the null check and the loop see the same list.
        // The marker 1 is followed by the size and then each element's fields, with no per-element
        // marker.
        val micList = this.micList
        if (micList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(micList.size)
            for (micInfo in micList) {
                micInfo.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(showMicList)
        parcel.writeLong(micUpdateAt)
        parcel.writeSerializable(anchorInfo)
        parcel.writeSerializable(livePlayUrl)
        parcel.writeInt(following)
        // switchConfig is a var, so it cannot be smart-cast after the null check. The !! re-reads
        // the property, whereas the val fields below can be smart-cast.
        if (switchConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            switchConfig!!.writeToParcel(parcel, flags)
        }
        if (captureConf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            captureConf!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(callAbility)
        if (profileInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profileInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(ownerRole)
        parcel.writeInt(followRoomStatus)
        parcel.writeParcelable(fansInfo, flags)
        parcel.writeString(currentRole)
        // Booleans are stored as ints: 1 for true, 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (popTaskGuide) 1 else 0)
        // vaguePic is non-nullable, so it is always written as a real string.
        parcel.writeString(vaguePic)
        parcel.writeInt(micApplicantCount)
        parcel.writeString(roomBackground)
        parcel.writeString(roomBackgroundAnim)
        if (consumeRankUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consumeRankUsers.size)
            for (consumeRankUser in consumeRankUsers) {
                consumeRankUser.writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(intimacyRelationInfo, flags)
        parcel.writeInt(if (isNewGameUser) 1 else 0)
        parcel.writeInt(modeType)
        parcel.writeInt(videoCallPrice)
        parcel.writeParcelable(ticketInfo, flags)
        parcel.writeInt(if (giftActionEnabled) 1 else 0)
        if (melraRaInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            melraRaInfo.writeToParcel(parcel, flags)
        }
        if (extraGiftSpecie == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraGiftSpecie.writeToParcel(parcel, flags)
        }

        // roomHourRank is the last field in the stream. A new field appended after it must also be
        // read after roomHourRank in createFromParcel.
        if (roomHourRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomHourRank.writeToParcel(parcel, flags)
        }

    }

    // Appends the constructor properties in declaration order. Some go through the typed
    // appenders, each with a label argument, and others are appended after a decoded label. Chat
    // history and music fields are not included.
    override fun toString(): String {
        return buildString {
            append(ReviewConfig.decode("PmziVssqMrjs,pmziMhA"))
            StringFieldAppender.appendField(this, liveId, "0 vssqMhA")
            StringFieldAppender.appendField(this, roomId, "0 xsoirA")
            StringFieldAppender.appendField(this, token, "0 glexVssqMhA")
            StringFieldAppender.appendField(this, chatRoomId, "0 sjjmgmepErrsyrgiqirxA")
            StringFieldAppender.appendField(this, officialAnnouncement, "0 pmziQshipA")
            IntFieldAppender.appendField(this, liveModel, "0 vssqX}tiA")
            IntFieldAppender.appendField(this, roomType, "0 keqiMrjsA")
            // StringBuilder.append(Any?) writes the object's toString, or "null" when the object
            // is absent.
            append(gameInfo)
            append(ReviewConfig.decode("0 toMrjsA"))
            append(pkInfo)
            append(ReviewConfig.decode("0 qmgPmwxA"))
            ListAppender.append(this, micList, "0 wls{QmgPmwxA")
            IntFieldAppender.appendField(this, showMicList, "0 qmgYthexiExA")
            LongFieldAppender.appendField(this, micUpdateAt, "0 erglsvMrjsA")
            append(anchorInfo)
            append(ReviewConfig.decode("0 pmziTpe}YvpA"))
            append(livePlayUrl)
            append(ReviewConfig.decode("0 jspps{mrkA"))
            IntFieldAppender.appendField(this, following, "0 w{mxglGsrjmkA")
            append(switchConfig)
            append(ReviewConfig.decode("0 getxyviGsrjA"))
            append(captureConf)
            append(ReviewConfig.decode("0 geppEfmpmx}A"))
            IntFieldAppender.appendField(this, callAbility, "0 tvsjmpiMrjsA")
            append(profileInfo)
            append(ReviewConfig.decode("0 s{rivVspiA"))
            IntFieldAppender.appendField(this, ownerRole, "0 jspps{VssqWxexywA")
            IntFieldAppender.appendField(this, followRoomStatus, "0 jerwMrjsA")
            append(fansInfo)
            append(ReviewConfig.decode("0 gyvvirxVspiA"))
            StringFieldAppender.appendField(this, currentRole, "0 tstXewoKymhiA")
            BooleanAppender.appendField(this, popTaskGuide, "0 zekyiTmgA")
            StringFieldAppender.appendField(this, vaguePic, "0 qmgEttpmgerxGsyrxA")
            IntFieldAppender.appendField(this, micApplicantCount, "0 vssqFegokvsyrhA")
            StringFieldAppender.appendField(this, roomBackground, "0 vssqFegokvsyrhErmqA")
            StringFieldAppender.appendField(this, roomBackgroundAnim, "0 gsrwyqiVeroYwivwA")
            ListAppender.append(this, consumeRankUsers, "0 mrxmqeg}VipexmsrMrjsA")
            append(intimacyRelationInfo)
            append(ReviewConfig.decode("0 mwRi{KeqiYwivA"))
            BooleanAppender.appendField(this, isNewGameUser, "0 qshiX}tiA")
            IntFieldAppender.appendField(this, modeType, "0 zmhisGeppTvmgiA")
            IntFieldAppender.appendField(this, videoCallPrice, "0 xmgoixMrjsA")
            append(ticketInfo)
            append(ReviewConfig.decode("0 kmjxEgxmsrIrefpihA"))
            BooleanAppender.appendField(this, giftActionEnabled, "0 tmgoQiMrjsA")
            append(melraRaInfo)
            append(ReviewConfig.decode("0 i|xveKmjxWtigmiA"))
            append(extraGiftSpecie)
            append(ReviewConfig.decode("0 vssqLsyvVeroA"))
            append(roomHourRank)
            // Closes the parenthesis opened by the prefix string appended first.
            append(")")
        }
    }

    // A null or empty uid returns null at once. A non-null list argument takes precedence over the
    // room's micList, even when it is empty, in which case nothing is found and the room's list is
    // not consulted. The first entry whose uid is equal wins, so duplicate uids resolve to the
    // earlier entry.
    fun findMicUser(uid: String?, list: List<LiveMicUserInfo>?): LiveMicUserInfo? {
        if (TextUtils.isEmpty(uid)) return null
        val micList = list ?: micList
        if (micList != null) {
            for (micInfo in micList!!) {
                if (uid == micInfo.uid) {
                    return micInfo
                }
            }
        }
        return null
    }

    // Reads fields in exactly the order that writeToParcel writes them. Fields that are not
    // parcelled (chat history and music) are null on the rebuilt room.
    companion object CREATOR : Parcelable.Creator<LiveRoomInfo> {
        override fun createFromParcel(parcel: Parcel): LiveRoomInfo {
            val liveId = parcel.readString()
            val roomId = parcel.readString()
            val token = parcel.readString()
            val chatRoomId = parcel.readString()
            val officialAnnouncement = parcel.readString()
            val liveModel = parcel.readInt()
            val roomType = parcel.readInt()
            // Passes this class's class loader so that the nested Parcelable types can be found
            // when they are unmarshalled.
            val gameInfo = parcel.readParcelable<GameInfo>(LiveRoomInfo::class.java.classLoader)
            // readSerializable can return null, which is why the cast is to a nullable type.
            val pkInfo = parcel.readSerializable() as PkMatchInfo?
            val micList: MutableList<LiveMicUserInfo>?
            if (parcel.readInt() == 0) {
                micList = null
            } else {
                // A count of 0 skips the loop and gives an empty list, not null, so empty and null
                // lists each survive the round trip. The loop stops only when the index returned
                // by readIntoList equals count exactly.
                val count = parcel.readInt()
                val list = ArrayList<LiveMicUserInfo>(count)
                var i = 0
                while (i != count) {
                    i = LayoutUtils.readIntoList(LiveMicUserInfo.CREATOR, parcel, list, i, 1)
                }
                micList = list
            }
            val showMicList = parcel.readInt()
            val micUpdateAt = parcel.readLong()
            val anchorInfo = parcel.readSerializable() as AnchorInfo?
            val livePlayUrl = parcel.readSerializable() as LivePlayUrlEntity?
            val following = parcel.readInt()
            // The marker int decides whether the object was written: 0 gives null, and anything
            // else hands the parcel to the type's CREATOR.
            val switchConfig = if (parcel.readInt() == 0) null else SwitchConfig.CREATOR.createFromParcel(parcel)
            val captureConf = if (parcel.readInt() == 0) null else CaptureConf.CREATOR.createFromParcel(parcel)
            val callAbility = parcel.readInt()
            val profileInfo = if (parcel.readInt() == 0) null else PartyProfileInfo.CREATOR.createFromParcel(parcel)
            val ownerRole = parcel.readInt()
            val followRoomStatus = parcel.readInt()
            val fansInfo = parcel.readParcelable<FansInfo>(LiveRoomInfo::class.java.classLoader)
            val currentRole = parcel.readString()
            // Any non-zero int reads as true, matching the 1/0 that writeToParcel writes.
            val popTaskGuide = parcel.readInt() != 0
            // readString can return null, and vaguePic is non-nullable, so null becomes "".
            val vaguePic = parcel.readString().orEmpty()
            val micApplicantCount = parcel.readInt()
            val roomBackground = parcel.readString()
            val roomBackgroundAnim = parcel.readString()
            val consumeRankUsers: MutableList<LiveConsumeCoinsRankUserInfo>?
            if (parcel.readInt() == 0) {
                consumeRankUsers = null
            } else {
                val count = parcel.readInt()
                val list = ArrayList<LiveConsumeCoinsRankUserInfo>(count)
                var i = 0
                // Same loop as the mic list, with the same rule that the returned index must reach
                // count exactly.
                while (i != count) {
                    i = LayoutUtils.readIntoList(LiveConsumeCoinsRankUserInfo.CREATOR, parcel, list, i, 1)
                }
                consumeRankUsers = list
            }
            val intimacyRelationInfo = parcel.readParcelable<IntimacyRelationInfo>(LiveRoomInfo::class.java.classLoader)
            val isNewGameUser = parcel.readInt() != 0
            val modeType = parcel.readInt()
            val videoCallPrice = parcel.readInt()
            val ticketInfo = parcel.readParcelable<TicketInfo>(LiveRoomInfo::class.java.classLoader)
            val giftActionEnabled = parcel.readInt() != 0
            val melraRaInfo = if (parcel.readInt() == 0) null else MelraRaDetailInfo.CREATOR.createFromParcel(parcel)
            val extraGiftSpecie = if (parcel.readInt() == 0) null else ExtraGiftSpecieInfo.CREATOR.createFromParcel(parcel)
            // Reading this last marker and object consumes the final bytes that writeToParcel
            // produced for this room.
            val roomHourRank = if (parcel.readInt() == 0) null else RoomHourRankInfo.CREATOR.createFromParcel(parcel)
            // Passes every value by name, so constructor parameter order does not matter here, but
            // the reads above must still follow the write order.
            return LiveRoomInfo(
                liveId = liveId,
                roomId = roomId,
                token = token,
                chatRoomId = chatRoomId,
                officialAnnouncement = officialAnnouncement,
                liveModel = liveModel,
                roomType = roomType,
                gameInfo = gameInfo,
                pkInfo = pkInfo,
                micList = micList,
                showMicList = showMicList,
                micUpdateAt = micUpdateAt,
                anchorInfo = anchorInfo,
                livePlayUrl = livePlayUrl,
                following = following,
                switchConfig = switchConfig,
                captureConf = captureConf,
                callAbility = callAbility,
                profileInfo = profileInfo,
                ownerRole = ownerRole,
                followRoomStatus = followRoomStatus,
                fansInfo = fansInfo,
                currentRole = currentRole,
                popTaskGuide = popTaskGuide,
                vaguePic = vaguePic,
                micApplicantCount = micApplicantCount,
                roomBackground = roomBackground,
                roomBackgroundAnim = roomBackgroundAnim,
                consumeRankUsers = consumeRankUsers,
                intimacyRelationInfo = intimacyRelationInfo,
                isNewGameUser = isNewGameUser,
                modeType = modeType,
                videoCallPrice = videoCallPrice,
                ticketInfo = ticketInfo,
                giftActionEnabled = giftActionEnabled,
                melraRaInfo = melraRaInfo,
                extraGiftSpecie = extraGiftSpecie,
                roomHourRank = roomHourRank

            )
        }

        /**
         * Returns an array of nulls of the requested size, which Parcel fills when it reads an
         * array of rooms.
         */
        override fun newArray(size: Int): Array<LiveRoomInfo?> = arrayOfNulls(size)
    }
}
