/*
 * Turns each change signal from the user repository into a fresh fetch by the current uid, stores
 * the result in the activity and recomputes the play state.
 */
package app.call.controller.events

import app.block.UserInfoRepository
import kotlinx.coroutines.flow.FlowCollector

class UserInfoRefresher(private val activity: LiveRoomActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        refresh()
    }

    suspend fun refresh() {
        val screen = activity
        // When there is no userInfo yet, the fetch uses an empty uid.
        val uid = screen.userInfo?.uid ?: ""
        screen.userInfo = UserInfoRepository.requestUserInfo(uid)
        activity.updatePlayState()
    }
}
