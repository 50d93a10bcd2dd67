package app.chat.recent

import app.activity.ActivityState
import app.user.UserRepository
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * The IM SDK's recent sessions as the chat tabs and the home badge count them. The sessions are
 * loaded once from the SDK, then kept current by its recent-contact events (RecentSessionObserver
 * hands each event list to updateChannel). The own account and the customer-service seats are
 * left out of the sessions; unreadTotalState counts the unread messages of all the sessions left,
 * unreadFilteredState those of the P2P sessions only (the merged chat list's tab).
 */
class RecentSessionRepository private constructor() {

    /** The sessions by "<type>|<id>", in arrival order. */
    private val sessions = LinkedHashMap<String, RecentContact>()
    private val lock = Mutex()

    private fun start() {
        NimHelper.msgServiceObserve()?.observeRecentContact(RecentSessionObserver(), true)
        scope.launch {
            categorizeRecent(null)
            while (true) {
                categorizeRecent(updateChannel.receive())
            }
        }
    }

    /**
     * Merges input into the sessions (null loads them all from the SDK first), then counts the
     * unread totals again. Returns the sessions kept, in the recent list's order.
     */
    suspend fun categorizeRecent(input: List<RecentContact>?): List<RecentContact> {
        val contacts = input ?: queryAll()
        return lock.withLock {
            if (input == null) sessions.clear()
            val ownUid = UserRepository.getUid()
            for (contact in contacts) {
                val key = "${contact.sessionType}|${contact.contactId}"
                if (contact.contactId == ownUid || ActivityState.isCustomerSeat(contact.contactId)) {
                    sessions.remove(key)
                    continue
                }
                sessions.remove(key)
                sessions[key] = contact
            }
            val sorted = sessions.values.sortedWith(RecentContactsManager.comparator)
            totalUnread.value = sorted.sumOf { it.unreadCount }
            filteredUnread.value = sorted.filter { it.sessionType == SessionTypeEnum.P2P }.sumOf { it.unreadCount }
            sorted
        }
    }

    /** The unread count of one session; with no account, of all sessions. */
    suspend fun countUnreadForAccount(account: String?, sessionType: SessionTypeEnum?): Int = lock.withLock {
        sessions.values
            .filter { account == null || (it.contactId == account && (sessionType == null || it.sessionType == sessionType)) }
            .sumOf { it.unreadCount }
    }

    /** The SDK's recent sessions; none when the SDK is not there or the query fails. */
    private suspend fun queryAll(): List<RecentContact> {
        val future = NimHelper.msgService()?.queryRecentContacts() ?: return emptyList()
        return suspendCancellableCoroutine { continuation ->
            future.setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    if (continuation.isActive) continuation.resume(result ?: emptyList())
                }
            })
        }
    }

    /** Event lists of the SDK's recent-contact observer, taken by the repository in order. */
    class UpdateChannel {
        private val channel = Channel<List<RecentContact>>(Channel.UNLIMITED)

        fun update(contacts: List<RecentContact>) {
            channel.trySend(contacts)
        }

        suspend fun receive(): List<RecentContact> = channel.receive()
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        private val totalUnread = MutableStateFlow(0)
        private val filteredUnread = MutableStateFlow(0)

        @JvmField
        val updateChannel = UpdateChannel()

        @JvmField
        val unreadTotalState: StateFlow<Int> = totalUnread.asStateFlow()

        @JvmField
        val unreadFilteredState: StateFlow<Int> = filteredUnread.asStateFlow()

        /** Starts with the first use of the counts: the load and the event loop begin then. */
        @JvmField
        val instance = RecentSessionRepository().also { it.start() }

        /**
         * The Java form of categorizeRecent. A LoadRecentsContinuation that the load resumed calls it
         * again with the sign bit of its label set: that call hands on the load's result.
         */
        @JvmStatic
        fun categorizeRecent(owner: RecentSessionRepository, input: List<RecentContact>?, completion: Continuation<Any?>): Any? {
            if (completion is LoadRecentsContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                completion.label -= Int.MIN_VALUE
                return completion.result
            }
            val load: suspend () -> Any? = { owner.categorizeRecent(input) }
            return load.startCoroutineUninterceptedOrReturn(completion)
        }

        /** The Java form of countUnreadForAccount, resumed through SessionSyncContinuation the same way. */
        @JvmStatic
        fun countUnreadForAccount(owner: RecentSessionRepository, account: String?, sessionType: SessionTypeEnum?, completion: Continuation<Any?>): Any? {
            if (completion is SessionSyncContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                completion.label -= Int.MIN_VALUE
                return completion.result
            }
            val count: suspend () -> Any? = { owner.countUnreadForAccount(account, sessionType) }
            return count.startCoroutineUninterceptedOrReturn(completion)
        }
    }
}
