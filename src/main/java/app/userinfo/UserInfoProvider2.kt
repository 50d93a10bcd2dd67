/*
 * Supplies user info to the NIM UI kit. Synchronous lookups read through
 * NimUserInfoProvider.loadUserInfo and, on a miss, start a background fetch without waiting for
 * it. Async lookups fetch on the IO dispatcher, then switch to the main thread to notify observers
 * and call the callback.
 */
package app.userinfo

import app.block.UserInfoRepository
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.api.model.user.IUserInfoProvider
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class UserInfoProvider2 : IUserInfoProvider<UserInfo> {
    override fun getUserInfo(account: String?): UserInfo? {
        var userInfo = NimUserInfoProvider.loadUserInfo(account)
        // A miss returns null right away. The fetch started here has no callback, so on success it
        // only notifies observers, which lets views refresh later.
        if (userInfo == null && !account.isNullOrEmpty()) {
            getUserInfoAsync(account, null)
        }
        return userInfo
    }

    override fun getUserInfoAsync(account: String?, callback: SimpleCallback<UserInfo>?) {
        GlobalScope.launch(Dispatchers.IO) {
            val userInfo = NimUserInfoProvider.fetchUserInfo(account)
            var resultCode = false
            if (userInfo != null) {
                resultCode = true
            }
            withContext(Dispatchers.Main) {
                if (resultCode) {
                    NimUIKit.getUserInfoObservable().notifyUserInfoChanged(Collections.singletonList(account))
                }
                callback?.onResult(resultCode, userInfo, if (resultCode) 200 else -1)
            }
        }
    }

    override fun getUserInfoAsync(accounts: List<String>, callback: SimpleCallback<List<UserInfo>>?) {
        GlobalScope.launch(Dispatchers.IO) {
            var resultCode = true
            val userInfoList = ArrayList<UserInfo?>()
            for (account in accounts) {
                val userInfo = NimUserInfoProvider.fetchUserInfo(account)
                // One missing user marks the whole batch as failed. For example, three accounts
                // with one null give false and code -1, yet the list still holds all three
                // entries.
                resultCode = resultCode && userInfo != null
                userInfoList.add(userInfo)
            }

            // Also requests the app's own user records; the results are not used further.
            val userInfoList2 = ArrayList<com.syradex.lite.vibe.app.lib_commons.model.UserInfo?>(accounts.size)
            for (account in accounts) {
                val data = if (account == null) null else UserInfoRepository.requestUserInfo(account)
                userInfoList2.add(data)
            }

            // Unlike the single-account method, the batch path does not notify observers.
            withContext(Dispatchers.Main) {
                callback?.onResult(resultCode, userInfoList, if (resultCode) 200 else -1)
            }
        }
    }

    override fun getUserInfo(accounts: List<String>): List<UserInfo?> {
        val userInfoList = ArrayList<UserInfo?>()
        for (account in accounts) {
            // Each miss schedules its own background fetch. The result keeps the input order, with
            // null for each miss.
            userInfoList.add(getUserInfo(account))
        }
        return userInfoList
    }
}
