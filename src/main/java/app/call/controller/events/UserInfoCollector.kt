/*
 * Collects the user info flow started in LiveRoomActivity.initListeners: each emitted value
 * replaces the activity's userInfo, its userStatus is logged, and updatePlayState then recomputes
 * the floating player state.
 */
package app.call.controller.events

import logging.Logger
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val activity: LiveRoomActivity) : FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        val screen = activity
        screen.userInfo = value
        val tag = ReviewConfig.decodeString("GlexEgx")
        val builder = StringBuilder().append(ReviewConfig.decodeString("ywivWxexyw5 "))
        Logger.debug(tag, builder.append(screen.userInfo?.userStatus).toString())
        screen.updatePlayState()
    }
}
