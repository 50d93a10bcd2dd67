package app.block

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

/** Told of each user info that UserInfoRepository caches or saves (UserInfoRepository.listeners). */
fun interface UserInfoListener {
    fun onUserInfo(userInfo: UserInfo)
}
