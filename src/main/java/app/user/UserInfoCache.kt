package app.user

import app.ext.compiledBlock
import app.api3.UserApi
import app.net5.GsonFactory
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserInfoCache {
    // Serial dispatcher, so cache work runs one task at a time
    @JvmField
    val scope: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    @JvmField
    val userCache = LinkedHashMap<String, UserBasicInfo>()
    /**
     * Both are built lazily, on first use rather than when the object loads. They are kept as the
     * Lazy holders themselves, which the coroutine bodies read through getValue().
     */
    @JvmField
    val service: Lazy<UserApi> = lazy { GsonFactory.getInstance(UserApi::class.java, true, true) }
    @JvmField
    val database = lazy { DatingDataBase.getInstance().vipDao() }

    /**
     * Returns null both when the username is absent and when the lookup throws.
     */
    fun getUser(username: String): UserBasicInfo? {
        return try {
            userCache[username]
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Each load, update and fetch runs on the serial dispatcher, so they never overlap one
     * another.
     */
    suspend fun loadUsers(users: List<String>): Result<Unit> {
        return withContext(scope, CardLoader(users))
    }

    suspend fun updateUsers(users: List<UserBasicInfo>): Result<Unit> {
        return withContext(scope, compiledBlock(UserListSaver(users, null)))
    }

    suspend fun fetchUser(username: String): Result<UserBasicInfo> {
        return withContext(scope, compiledBlock(FetchUserInfo(username, null)))
    }
}
