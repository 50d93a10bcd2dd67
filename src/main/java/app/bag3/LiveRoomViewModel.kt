/*
 * Holds a live room's UI state as LiveData fields that screens observe and write, plus getters
 * derived from the current room info, code, mode and user. Most room checks read roomInfoLiveData,
 * which is also handed to RoomStatusManager, while the switch checks read RoomStatusManager's own
 * state. The unread count from ChatScreenProvider is exposed as a StateFlow bound to
 * viewModelScope. An init observer re-notifies the room info when a node message names the current
 * user. Getters read values at call time, so before anything is posted they return their fallback:
 * 0, "", false or the default mode.
 */
package app.bag3

import android.text.TextUtils
import androidx.appcompat.widget.DB
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.TicketEntity
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.data.LiveConsumeCoinsRankUserInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import roomstatus.RoomStatusManager
import app.live.model2.PkRoomState
import app.model4.Bundle2
import app.user.UserRepository
import strings.StringTable
import app.chat.service.ChatScreenProvider
import app.livedata.IntValue
import app.livedata.SafeLiveData
import app.live.features.LiveFeatures
import logging.Logger
import converters.NodeConverters
import melrara.MelraRaStatus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LiveRoomViewModel : ViewModel() {
    val modeLiveData = MutableLiveData<Int>()
    val seatLiveData = MutableLiveData<PkRoomState?>()
    val userIdLiveData = MutableLiveData<String>()
    val mutedLiveData = MutableLiveData<Boolean>()
    val isEnabledLiveData = MutableLiveData<Boolean>()
    val isShowingLiveData = MutableLiveData<Boolean>()
    val isBusyLiveData = MutableLiveData<Boolean>()
    val countLiveData = MutableLiveData<Int>()
    val codeLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val inviteLiveData = MutableLiveData<Bundle2?>()
    val roomInfoLiveData: MutableLiveData<LiveRoomInfo?> = MutableLiveData<LiveRoomInfo?>()
    val coinsRankState =
        SafeLiveData<List<LiveConsumeCoinsRankUserInfo>?>(null)
    val contributorFlow = IntValue(null)
    val tokenLiveData = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<Int>()
    var ticket: TicketEntity? = null
    /**
     * The value is built once on first access, as the uid, an underscore and the timestamp at that
     * moment; every later read returns the same string.
     */
    val sessionIdLazy: Lazy<String> = lazy {
        UserRepository.getUid() + "_" + System.currentTimeMillis()
    }
    val isAuthorizedLiveData = MutableLiveData(false)
    val nameLiveData = MutableLiveData("")
    val titleLiveData = MutableLiveData<String?>()
    val gameIdLiveData = MutableLiveData<String?>()
    var isLoading = false
    var pendingRefresh = false
    var showRank = false
    /**
     * This is resolved during construction, and if no instance is found the ViewModel cannot be
     * created at all, because the throw aborts init.
     */
    val roomService: ChatScreenProvider =
        RalraTia.RalraTiaCompanion.resolveInstance(ChatScreenProvider::class.java)
            ?: throw IllegalStateException("Riih mqtp ${ChatScreenProvider::class.java} mrxivjegi")
    /**
     * Holds true while the unread total is above zero. It starts from the synchronous
     * unreadCount() and keeps the upstream alive for 2000 ms after the last collector leaves.
     */
    val combinedFlag: StateFlow<Boolean> = roomService.unreadTotalFlow()
        .map { (it as Int) > 0 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), roomService.unreadCount() > 0)

    /**
     * RoomStatusManager receives the same roomInfoLiveData instance, so a value posted here is the
     * one it sees.
     */
    val roomStatusManager = RoomStatusManager(viewModelScope, roomInfoLiveData)

    init {
        // The observer lives as long as viewModelScope, and messages for other uids are ignored.
        NodeConverters.nodeConverter.observe(viewModelScope) { userIdMessage, _ ->
            if (UserRepository.getUid() == userIdMessage.uid.toString()) {
                Logger.d(
                    StringTable.decodeString("VssqKpsfepZmi{Qship"),
                    StringTable.decodeString("vigimzi ri{ keqi tpe}iv glerki")
                )
                // With no room info present, the safe call does nothing.
                roomInfoLiveData.getValue()?.notifyChanged()
            }
        }
    }

    /** The live id of the current room (its callers compare it with pushed live ids), "" without room info. */
    fun getRoomTitle(): String = roomInfoLiveData.getValue()?.liveId ?: ""

    /**
     * When there is no room info, this falls back to MODE_NONE's value, so isRoomModeOne and
     * isRoomCloseMode both return false.
     */
    val roomMode: Int
        get() = roomInfoLiveData.getValue()?.modeType ?: RoomModeType.MODE_NONE.value

    /**
     * Mode 1 of the room's modeType: the follow request becomes an unfollow.
     */
    fun isRoomModeOne(): Boolean = roomMode == 1

    /**
     * Mode 2 of the room's modeType, the only mode that keeps the cached member info.
     */
    fun isRoomCloseMode(): Boolean = roomMode == 2

    val isRoomLocked: Boolean
        get() = roomInfoLiveData.getValue()?.roomStatus == 1

    val roomId: Int
        get() {
            // A non-empty code takes priority over the room info's id.
            val code = currentCode()
            if (!TextUtils.isEmpty(code)) {
                // Integer.parseInt throws NumberFormatException on a non-numeric code. A code of
                // "1234" returns 1234, while an empty code with no room info returns 0.
                return Integer.parseInt(code)
            }
            return roomInfoLiveData.getValue()?.roomId ?: 0
        }

    val isRoomClosed: Boolean
        get() = roomInfoLiveData.getValue()?.roomStatus == 2
    val nowPlayingRoomToken: String
        get() = roomInfoLiveData.getValue()?.token ?: ""

    fun currentCode(): String =
        codeLiveData.getValue() ?: ""

    fun isSwitchOn(): Boolean =
        roomStatusManager.switchState.value

    /**
     * Returns true whenever the switch is off; otherwise LiveFeatures decides from partOpenInfo
     * and roomType, which is -1 when RoomStatusManager holds no room info.
     */
    fun canOpenPart(): Boolean =
        !roomStatusManager.switchState.value ||
                LiveFeatures.create(roomStatusManager.switchState.value, roomStatusManager.roomInfo.value?.switchConfig?.partOpenInfo, roomStatusManager.roomInfo.value?.roomType ?: -1).isAvailable()

    fun isRoomPending(): Boolean =
        roomInfoLiveData.getValue()?.roomType == 2

    fun isManager(): Boolean =
        roomInfoLiveData.getValue()?.currentRole == "manager"

    fun isPrivileged(): Boolean =
        isSelfUser() || isManager()

    /**
     * This compares against the user id posted to userIdLiveData, not against the room info.
     */
    fun isSelfUser(): Boolean =
        UserRepository.getUid() == userIdLiveData.getValue()

    fun hasGameId(): Boolean =
        !roomInfoLiveData.getValue()?.gameInfo?.gameId.isNullOrBlank()

    fun isRoomIdle(): Boolean =
        roomInfoLiveData.getValue()?.roomType == 0

    /**
     * The branches are checked in order. Type 1 takes the room's game id; otherwise a non-blank
     * gameIdLiveData wins; otherwise type 2 uses nameLiveData and anything else uses
     * titleLiveData. For example, with roomType 0, a blank game id and title "x", the result is
     * "x".
     */
    fun resolveGameId(): String = when {
        roomInfoLiveData.getValue()?.roomType == 1 ->
            roomInfoLiveData.getValue()?.gameInfo?.gameId ?: ""

        !this.gameIdLiveData.value.isNullOrBlank() ->
            this.gameIdLiveData.value ?: ""

        isRoomPending() ->
            this.nameLiveData.value ?: ""

        else ->
            this.titleLiveData.value ?: ""
    }

    /**
     * A null melraRaInfo yields false.
     */
    val isMelraRaVisible: Boolean
        get() = roomInfoLiveData.getValue()?.melraRaInfo?.status == MelraRaStatus.PICK_ME_STATUS_RESULT.code || roomInfoLiveData.getValue()?.melraRaInfo?.status == MelraRaStatus.PICK_ME_STATUS_PROCESSING.code

    /**
     * Values 2 and 1 get their own labels, and any other value, including null, gets the third.
     */
    val modeLabel: String
        get() = when (modeLiveData.getValue()) {
            2 -> decodeLiteral("tevx}cvssq")
            1 -> decodeLiteral("keqicvssq")
            else -> decodeLiteral("pmzicvssq")
        }

    /**
     * The muted check wins over the manager check (the room info's role key).
     */
    val userTypeLabel: String
        get() = when {
            mutedLiveData.getValue() == true -> decodeLiteral("s{riv")
            roomInfoLiveData.getValue()?.isManager() == true -> decodeLiteral("ehqmr")
            else -> decodeLiteral("eyhmirgi")
        }

    // Decodes an obfuscated literal character by character; only printable ASCII is shifted.
    private fun decodeLiteral(encoded: String): String {
        // Codes outside 33..127 are copied unchanged; the others go through DB.hW and are shifted
        // back up by 33.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var c = encoded[i].code
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                // Lifting a negative result by 94 before adding 33 keeps the output within the
                // printable range.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        return String(chars)
    }

}
