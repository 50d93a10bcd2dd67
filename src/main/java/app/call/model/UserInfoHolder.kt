/*
 * Wraps a single non-null user info object in a data class.
 */
package app.call.model

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

data class UserInfoHolder(val userInfo: UserInfo)
