/*
 * Unfollows uid on the server and then updates local follow state: the user's follow status, the
 * followers list, cached follows, the follow count and the registered list listeners. A rejected
 * response, or an exception at any step even after the server accepted, is passed as a message to
 * each failure callback.
 */
package app.block

import androidx.appcompat.app.zM
import app.api3.AccountApi
import eventbus.EventBus
import app.call.model.UserSession
import app.net5.GsonFactory
import app.user.UserRepository

internal class UserFollowSyncJob(private val uid: String) {

    suspend fun run() {
        try {
            val response = GsonFactory.getInstance(AccountApi::class.java, true, true)
                .unfollowUser(uid)
            if (!response.isSuccess) {
                val msg = response.msg ?: ""
                for (listener in SessionObserver.failureCallbacks) {
                    listener.onFailure(msg)
                }
                return
            }

            val targetInfo = UserInfoRepository.requestUserInfo(uid)
            // When the user info lookup returns null, the posted UserSession carries a null follow
            // status.
            targetInfo?.let { it.followStatus = zM.al(it.followStatus) }
            EventBus.post(UserSession(uid, false, null, targetInfo?.followStatus))

            // Only the first follower with this uid is removed before the friend list callback
            // receives the list.
            SessionObserver.followers.firstOrNull { it.uid == uid }?.let {
                SessionObserver.followers.remove(it)
            }
            SessionObserver.friendListCallback?.onFriendsLoaded(SessionObserver.followers)

            // The cached follows for 1 are saved with uid and then handed to listeners of both 1
            // and 3.
            val oppositePopulation = SessionObserver.getCachedFollows(1)
            SessionObserver.saveFollowing(uid, oppositePopulation)

            UserRepository.adjustFollowCount(false)
            for (l in SessionObserver.listenersOf(1)) {
                l.onFollowListLoaded(oppositePopulation)
            }
            for (l in SessionObserver.listenersOf(3)) {
                l.onFollowListLoaded(oppositePopulation)
            }
            SessionObserver.dispatchList(
                SessionObserver.followingUsers, SessionObserver.followingListeners,
                hasMore = false, reset = false
            )
            SessionObserver.dispatchList(
                SessionObserver.followerUsers, SessionObserver.followerListeners,
                hasMore = false, reset = false
            )
        } catch (e: Exception) {
            val msg = e.message ?: ""
            for (listener in SessionObserver.failureCallbacks) {
                listener.onFailure(msg)
            }
        }
    }
}
