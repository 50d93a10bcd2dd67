/*
 * Supplies user names and avatars to the IM SDK's UserInfoProvider hooks, backed by an in-memory
 * map keyed by account. loadUserInfo fills the map from local sources only. getUserInfo returns
 * what loadUserInfo finds and, on a miss, starts a background IO fetch whose result lands in the
 * map for later calls. fetchUserInfo does the same fetch as a suspend call. When getUserInfo has
 * nothing, the notifier hooks fall back to fields of the session's last message.
 */
package app.userinfo

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import app.block.UserInfoRepository
import app.bootstrap2.RalraTiaHolder
import app.core3.AppApplication
import app.common.isSameUser
import app.user.UserRepository
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.netease.nim.base.common.NimHelper
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NimUserInfoProvider : UserInfoProvider {

    /**
     * Shared by every lookup below; this object only adds or replaces entries and does not remove
     * them.
     */
    val userInfoCache = ConcurrentHashMap<String, UserInfo>()

    override fun getUserInfo(account: String?): UserInfo? {
        if (account == null) return null
        // The value returned is only what is already local; on a miss this call returns null, and
        // a later call can find the fetched profile in the cache.
        var userInfo: UserInfo ? = loadUserInfo(account)
        if (userInfo == null) {
            // 本地没有时在后台拉取，结果写入缓存
            GlobalScope.launch(Dispatchers.IO) {
                // Tries the network request first and falls back to UserInfoRepository.getUserInfo
                // when it returns null.
                var result = UserInfoRepository.requestUserInfo(account)
                if (result == null) {
                    result = UserInfoRepository.getUserInfo(account)
                }
                if (result != null) {
                    val profile = UserProfile(account, result.displayName, result.avatarUrl)
                    userInfo = profile
                    userInfoCache[account] = profile
                }
            }
        }

        return userInfo
    }

    override fun getDisplayNameForMessageNotifier(
        fromAccount: String?,
        sessionId: String?,
        sessionType: SessionTypeEnum
    ): String? {
        val userInfo = getUserInfo(fromAccount)

        return if (userInfo != null) {
            // Prefers a non-empty name and otherwise shows the account id.
            if (!TextUtils.isEmpty(userInfo.name)) {
                userInfo.name
            } else {
               userInfo.account
            }
        } else {

            // Without user info, the name comes from the push payload of the session's last
            // message, or is null when there is no payload.
            val message = NimHelper.msgService()?.queryLastMessage(fromAccount, sessionType)
            val pushPayload = message?.pushPayload
            if (pushPayload != null) {
                val encodedKey = "tywlXmxpi"
                // 解码查找键
                val key = encodedKey.map {
                    when (it.toInt()) {
                        in 33..127 -> (it.toInt() - 37).mod(94) + 33
                        else -> it.toInt()
                    }.toChar()
                }.joinToString("") { it.toString() }
                pushPayload[key] as? String
            } else {
                null
            }
        }
    }

    override fun getDisplayTitleForMessageNotifier(preContent: IMMessage?): String {
        return ""
    }

    override fun getAvatarForMessageNotifier(sessionType: SessionTypeEnum, fromAccount: String?): Bitmap? {
        // Only one-to-one sessions look up an avatar URL: the user info avatar first, otherwise a
        // string stored under a derived key in the last message's remote extension.
        var avatarUrl: String? = if (SessionTypeEnum.P2P == sessionType) {
            val userInfo = this.getUserInfo(fromAccount)
            userInfo?.avatar ?: NimHelper.msgService()?.queryLastMessage(fromAccount, sessionType)?.let {
                val encodedKey = "ezexevcyvp"
                // 解码查找键
                val key = encodedKey.map {
                    when (it.toInt()) {
                        in 33..127 -> (it.toInt() - 37).mod(94) + 33
                        else -> it.toInt()
                    }.toChar()
                }.joinToString("") { it.toString() }
                it.remoteExtension?.get(key) as? String
            }
        } else {
            null
        }
        // Only the image loader's notification cache is consulted, so an uncached URL also ends in
        // the bundled mipmap icon, or null if that drawable is not a BitmapDrawable.
        var bitmap =  avatarUrl?.let { NimUIKit.getImageLoaderKit().getNotificationBitmapFromCache(it) }
        if (bitmap == null) {
            val icon: Drawable? = ResourcesCompat.getDrawable(DatingApplication.instance.resources, R.mipmap.px4, null);
            bitmap = if (icon is BitmapDrawable) {
                icon.bitmap
            } else {
                null
            }
        }
        return bitmap
    }

    // 辅助函数：不做网络 IO
    fun loadUserInfo(userId: String?): UserInfo? {
        if (userId == null) return null
        var userInfo = userInfoCache[userId]
        
        // This fixed id gets a profile built from a string resource and
        // RalraTiaHolder.lazyLoader's value, and that profile is cached so later calls reuse it.
        if (userInfo == null && userId == "99999999") {
            val r = AppApplication.instance.getString(R.string.s5l)
            userInfo = UserProfile(userId, r, RalraTiaHolder.lazyLoader.value as String?)
            userInfoCache.put(userId, userInfo)
        }

        // Otherwise a cached repository user is used, then the current user's own profile when the
        // id matches it; each hit is stored so the next call returns straight from the cache.
        if (userInfo == null) {
            val account = UserInfoRepository.getCachedUser(userId)
            if (account != null) {
                userInfo = UserProfile(userId, account.displayName, account.avatarUrl)
                userInfoCache.put(userId, userInfo)
            } else if (UserRepository.isSameUser(userId)) {
                val userInfo2 = UserRepository.getUserInfo2()
                if (userInfo2 != null) {
                    userInfo = UserProfile(userId, userInfo2.displayName, userInfo2.avatarUrl)
                    userInfoCache[userId] = userInfo
                }
            }
        }

        return userInfo
    }

    // 辅助函数：只做网络拉取 + 更新缓存，不回调
    suspend fun fetchUserInfo(account: String?): UserProfile? {
        if (account == null) return null

        // Same fallback order as getUserInfo; when both sources return null, the function returns
        // null and leaves the cache untouched.
        val result = UserInfoRepository.requestUserInfo(account)
            ?: UserInfoRepository.getUserInfo(account)
        if (result == null) return null

        val userInfo = UserProfile(
            account,
            result.displayName,
            result.avatarUrl
        )

        // The cache write runs on the main dispatcher and finishes before the profile is returned,
        // so callers already find it cached.
        withContext(Dispatchers.Main) {
            userInfoCache[account] = userInfo
        }
        return userInfo
    }
}
