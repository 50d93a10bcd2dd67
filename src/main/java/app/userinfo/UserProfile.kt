package app.userinfo

import com.netease.nimlib.sdk.uinfo.model.UserInfo

/**
 * A user as the IM SDK shows it (account, display name, avatar), which NimUserInfoProvider builds
 * from the app's user records and caches.
 */
class UserProfile(
    private val accountId: String,
    private val displayName: String?,
    private val avatarUrl: String?,
) : UserInfo {
    override fun getAccount(): String = accountId

    override fun getName(): String? = displayName

    override fun getAvatar(): String? = avatarUrl
}
