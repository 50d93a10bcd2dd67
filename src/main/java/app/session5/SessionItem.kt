package app.session5

import app.block.UserInfoListener
import app.block.UserInfoRepository
import app.user.UserStatusManager
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One chat session's peer, kept by SessionManager under the session id: its user info (liveData,
 * read as userInfoFlow), kept current by a UserInfoRepository listener while subscribed, and its
 * online status (flows), fetched through the shared UserStatusManager.
 */
class SessionItem(val sessionId: String, private val statusManager: UserStatusManager) {
    @JvmField
    val liveData = MutableStateFlow<UserInfo?>(null)
    val userInfoFlow: StateFlow<UserInfo?> get() = liveData
    @JvmField
    val flows = MutableStateFlow<UserStatus?>(null)
    /** The peer's user info as LiveRoomActivity reads it (the same flow as userInfoFlow). */
    val userInfo: StateFlow<UserInfo?> get() = liveData
    /** The peer's status changes as LiveRoomActivity reads them (the same flow as flows). */
    val changes: StateFlow<UserStatus?> get() = flows
    /** Takes each cached or saved user info of this session's peer. */
    @JvmField
    val observer = UserInfoListener { info -> if (info.uid == sessionId) liveData.value = info }

    /** Loads the peer's user info (cache, database, then network) into liveData. */
    suspend fun fetch(): UserInfo? {
        val info = UserInfoRepository.getUserInfo(sessionId)
        if (info != null) liveData.value = info
        return info
    }

    /** Subscribing registers the observer once and loads the current info; unsubscribing removes it. */
    suspend fun setSubscription(enabled: Boolean) {
        if (enabled) {
            if (!UserInfoRepository.listeners.contains(observer)) UserInfoRepository.listeners.add(observer)
            fetch()
        } else {
            UserInfoRepository.listeners.remove(observer)
        }
    }

    /** Fetches the peer's status; a skipped or failed fetch (null) leaves the last one. */
    suspend fun refresh() {
        val statuses: HashMap<String, UserStatus>? = statusManager.fetchStatuses(listOf(sessionId), 0L)
        if (statuses == null) return
        flows.value = statuses[sessionId]
    }
}
