/*
 * Pairs a name and flag with user info that may be null.
 */
package app.call.model

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

data class UserState(
    val name: String,
    val flag: Boolean,
    val info: UserInfo?
)
