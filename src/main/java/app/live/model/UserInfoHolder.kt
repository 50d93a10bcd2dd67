package app.live.model

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * Event carrying a private room anchor's user info.
 */
data class UserInfoHolder(val userInfo: UserInfo?)
