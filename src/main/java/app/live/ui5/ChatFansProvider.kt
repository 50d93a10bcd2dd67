package app.live.ui5

import com.syradex.lite.vibe.app.lib_commons.model.FansInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * Hands the chat room the fans (member) info of the user who enters it, read from [user] each
 * time the chat info is built.
 */
class ChatFansProvider(private val user: UserInfo) : () -> FansInfo? {
    override fun invoke(): FansInfo? = user.memberInfo
}
