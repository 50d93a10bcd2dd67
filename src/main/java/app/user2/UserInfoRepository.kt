/*
 * Declares the local user store operations and one default method, saveBasicInfo, that merges
 * remote UserBasicInfo records into it. The merge reads all matching local users in a single
 * fetchUsersByUid call and copies each remote field onto the local object or a fresh UserInfo. It
 * then calls insertUser for new records or updateUser for changed ones, so an implementation must
 * provide both.
 */
package app.user2

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserStatus
import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo

interface UserInfoRepository : BaseDao<UserInfo> {

    fun fetchUsersByUid(uid: List<String?>): ArrayList<UserInfo>

    fun findByUid(uid: String?): UserInfo?

    suspend fun fetchUsers(): ArrayList<UserInfo?>

    suspend fun fetchRemoteUser(uid: String): UserInfo?

    fun updateUser(user: UserInfo)

    suspend fun updateStatuses(vararg statuses: UserStatus)

    fun insertUser(user: UserInfo)

    // 合并远端基础信息：本地不存在则插入，字段有变化则更新
    fun saveBasicInfo(list: List<UserBasicInfo>) {
        val uids = list.map { it.uid }
        // Fetched once before the loop, so each entry is matched only against users stored
        // beforehand, not against ones inserted earlier in this call.
        val localUsers = fetchUsersByUid(ArrayList(uids))

        for (remote in list) {
            val found = localUsers.find { it.uid == remote.uid }
            val isNew = found == null
            val local = found ?: UserInfo()

            // Once changed is true, || skips the later comparisons, but every assignment still
            // runs, so the object always ends up holding all remote values.
            var changed = local.uid != remote.uid
            local.uid = remote.uid

            changed = changed || local.nickName != remote.nickname
            local.nickName = remote.nickname

            changed = changed || local.avatarUrl != remote.displayAvatarUrl
            local.avatarUrl = remote.displayAvatarUrl

            changed = changed || local.cashLevel != remote.cashLevel
            local.cashLevel = remote.cashLevel

            changed = changed || local.utype != remote.utype
            local.utype = remote.utype

            changed = changed || local.specFollowStatus != remote.specFollowStatus
            local.specFollowStatus = remote.specFollowStatus

            changed = changed || local.isTrader != remote.isTrader
            local.isTrader = remote.isTrader

            changed = changed || local.status != remote.status
            local.status = remote.status

            changed = changed || local.msgGroup != remote.msgGroup
            // A null remote group is replaced by a one-character default built with the same
            // character shift.
            local.msgGroup = remote.msgGroup ?: run {
                // 还原混淆的默认分组
                val chars = CharArray(1)
                var code = "6"[0].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[0] = code.toChar()
                String(chars)
            }

            changed = changed || local.specieLevel != remote.specieLevel
            local.specieLevel = remote.specieLevel

            changed = changed || local.greetingStatus != remote.greetingStatus
            local.greetingStatus = remote.greetingStatus

            changed = changed || local.highWorth != remote.highWorth
            local.highWorth = remote.highWorth

            // New users are inserted whether or not changed is set. Existing ones with no
            // differing field cause no write.
            if (isNew) {
                insertUser(local)
            } else if (changed) {
                updateUser(local)
            }
        }
    }
}
