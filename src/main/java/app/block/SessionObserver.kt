package app.block

import app.api3.AccountApi
import app.net5.GsonFactory
import app.utils.CoroutineLauncher
import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The signed-in user's follow relations. Three cached lists by group (1 following, 2 followers,
 * 3 friends), each with the FollowListeners of the screens that show it; the users followed in
 * this run, with the callback that counts them. Follows are made and pages fetched in [scope]; a
 * page request's outcome goes to [messageListeners], failures to [failureCallbacks].
 */
object SessionObserver {
    @JvmField
    var scope: CoroutineScope? = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Users followed in this run: FollowUserAction adds, UserFollowSyncJob removes. */
    @JvmField
    val followers = ArrayList<UserInfo>()

    @JvmField
    var friendListCallback: FriendListCallback? = null

    @JvmField
    var roomListCallback: RoomListCallback? = null

    @JvmField
    val followingUsers = ArrayList<FollowInfo>()

    @JvmField
    val followerUsers = ArrayList<FollowInfo>()

    @JvmField
    val friendUsers = ArrayList<FollowInfo>()

    @JvmField
    val followingListeners = ArrayList<FollowListener>()

    @JvmField
    val followerListeners = ArrayList<FollowListener>()

    @JvmField
    val friendListeners = ArrayList<FollowListener>()

    @JvmField
    val messageListeners = ArrayList<ReportCallback>()

    @JvmField
    val failureCallbacks = ArrayList<ReportCallback>()

    private const val PAGE_SIZE = 20

    /** The cached list of [group]; any group other than 1 and 2 is the friends list. */
    @JvmStatic
    fun getCachedFollows(group: Int): ArrayList<FollowInfo> = when (group) {
        1 -> followingUsers
        2 -> followerUsers
        else -> friendUsers
    }

    @JvmStatic
    fun listenersOf(group: Int): ArrayList<FollowListener> = when (group) {
        1 -> followingListeners
        2 -> followerListeners
        else -> friendListeners
    }

    /** Hands each listener a copy of [list]: the whole list, to show in place of the old one. */
    @JvmStatic
    fun dispatchList(list: List<FollowInfo>, listeners: List<FollowListener>, hasMore: Boolean, reset: Boolean) {
        for (listener in ArrayList(listeners)) {
            listener.onFollowListChanged(ArrayList(list), reset, hasMore)
        }
    }

    @JvmStatic
    fun notifyFailure(callbacks: List<ReportCallback>, message: String) {
        for (callback in ArrayList(callbacks)) {
            callback.onFailure(message)
        }
    }

    /** Follows [uid] (FollowUserAction): the follow request, then the cached user and lists. */
    @JvmStatic
    @JvmOverloads
    fun follow(
        uid: String,
        source: String,
        scene: String = "",
        onResult: (Boolean) -> Unit = {},
        statFrom: String = "",
        statPosition: String = "",
    ) {
        val scope = scope ?: return
        CoroutineLauncher.launch(scope, FollowUserAction(uid, scene, source, onResult, statFrom, statPosition, null))
    }

    /** Puts the user just followed at the top of [list] unless it is there already. */
    @JvmStatic
    suspend fun insertUser(userInfo: UserInfo, list: ArrayList<FollowInfo>) {
        val info = FollowInfo()
        info.mergeUserInfo(userInfo)
        if (!list.contains(info)) {
            list.add(0, info)
        }
    }

    /** Drops the user just unfollowed from [list]. */
    @JvmStatic
    fun saveFollowing(uid: String, list: ArrayList<FollowInfo>) {
        list.removeAll { it.uid == uid }
    }

    /**
     * Fetches a page of [group]: the first page empties the cache, a further page ([isAppend])
     * continues after its last item. FollowSyncCoroutine adds the page to the cache and hands
     * the list to the group's listeners.
     */
    @JvmStatic
    fun requestFollows(group: Int, isAppend: Boolean) {
        val scope = scope ?: return
        scope.launch {
            try {
                val cached = getCachedFollows(group)
                val lastItem = if (isAppend) cached.lastOrNull()?.rankTime?.toString() ?: "" else ""
                val api = GsonFactory.getInstance(AccountApi::class.java, true, true)
                val response = when (group) {
                    1 -> api.getFollowingList(PAGE_SIZE, lastItem)
                    2 -> api.getFollowerList(PAGE_SIZE, lastItem)
                    else -> api.getFriendList(PAGE_SIZE, lastItem)
                }
                val message = response.msg ?: ""
                for (listener in ArrayList(messageListeners)) {
                    listener.onResult(message, response.isSuccess)
                }
                if (response.isSuccess) {
                    if (!isAppend) {
                        cached.clear()
                    }
                    CoroutineLauncher.launch(this, FollowSyncCoroutine(group, response.data ?: emptyList(), null))
                }
            } catch (e: Exception) {
                notifyFailure(failureCallbacks, e.message ?: "")
            }
        }
    }
}
