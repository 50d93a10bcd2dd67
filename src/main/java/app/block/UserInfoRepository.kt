/*
 * Keeps user profiles in a process-wide in-memory map, backed by a local database DAO and a remote
 * user API. Reads check the map first, then the DAO. getUserInfo falls back to a network sync
 * keyed by uid and source through infoCache. A successful sync goes through saveUser, which writes
 * the database, updates the map and drops the NimUserInfoProvider entry, and then notifies the
 * listeners. onCreate starts a main-thread scope running checkSyncUser over the shared map and
 * listener list, and onDestroy cancels it once no HomeActivity remains.
 */
package app.block

import app.ui5.LifecycleCallbacks
import androidx.lifecycle.LifecycleOwner
import app.activity.ActivityTracker2
import logging.Logger
import app.api3.UserApi
import app.coroutine2.AppScopes
import app.guide.KeyedDeferredCache
import app.home.HomeActivity
import app.net5.GsonFactory
import app.strings.StringTable
import app.userinfo.NimUserInfoProvider
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object UserInfoRepository : LifecycleCallbacks {

    /**
     * Shared by uid across every method; ConcurrentHashMap rejects null keys and values, so each
     * stored entry needs a non-null uid.
     */
    val cache = ConcurrentHashMap<String, UserInfo>()
    /**
     * Notified in insertion order after a DAO hit in requestUserInfo or a successful syncUser, and
     * cleared in onDestroy.
     */
    @JvmField
    val listeners = ArrayList<UserInfoListener>()
    /**
     * Built on first access without synchronization, so the database instance is only fetched once
     * a lookup or save needs it.
     */
    val dao by lazy(LazyThreadSafetyMode.NONE) {
        DatingDataBase.getInstance().vipDao()
    }
    /**
     * Holds the scope from onCreate so onDestroy can cancel it; it is null before onCreate and
     * after teardown.
     */
    var job: CoroutineScope? = null
    val infoCache = KeyedDeferredCache<String, UserInfo?>(AppScopes.uiScope)


    @JvmStatic
    fun getCachedUser(uid: String): UserInfo? {
        return cache[uid]
    }

    @JvmStatic
    suspend fun loadUser(uid: String): UserInfo {
        // Never returns null. If both the map and the DAO miss, or the DAO throws, a blank
        // UserInfo holding only the uid is cached, so later calls return it without querying
        // again.
        var remote = cache[uid]
        if (remote != null) return remote
        try {
            remote = dao.fetchRemoteUser(uid)
        } catch (e: Exception) {
            Logger.e(
                StringTable.decode("YwivVitswmxsv}"),
                StringTable.decode("jm|SjjmgmepGegli kixYwiv ivvsv> ") + e
            )
        }
        if (remote == null) {
            remote = UserInfo().apply {
                this.uid = uid
            }
        }
        cache[uid] = remote
        return remote!!
    }

    suspend fun requestUserInfo(uid: String): UserInfo? {
        if (cache.isEmpty()) return null
        var user = cache[uid]
        if (user != null) {
            return user
        }
        // Reserved ids are resolved through their encoded local aliases.
        when (uid) {
            "99999999" -> {
                return loadUser(decodeLiteral("========"))
            }

            "99999998" -> {
                return loadUser(decodeLiteral("=======<"))
            }

            "99999997" -> {
                return loadUser(decodeLiteral("=======;"))
            }

            "99999996" -> {
                return loadUser(decodeLiteral("=======:"))
            }
        }
        // Other ids go to the DAO; a failure is logged and treated as a miss, which returns null.
        try {
            user = dao.fetchRemoteUser(uid)
        } catch (e: Exception) {
            Logger.e(
                StringTable.decode("YwivVitswmxsv}"),
                StringTable.decode("kixGegliYwiv ivvsv> ") + e
            )
        }
        if (user != null) {
            // Stored under the uid carried by the loaded record.
            cache[user.uid] = user
            // Only records found in the database reach listeners; a listener that throws ends
            // delivery to the ones after it.
            for (i in listeners) {
                try {
                    i.onUserInfo(user)
                } catch (e: Exception) {
                    Logger.e(
                        StringTable.decode("|lw1psk"),
                        StringTable.decode("hu1wigyvmx}JsvIegl ivvsv ") + e
                    )
                    break
                }
            }
        }
        return user
    }


    /**
     * Returns null on a non-success status or any exception, including the NullPointerException
     * from a null data payload.
     */
    suspend fun syncUser(
        uid: String, source: String = "", refresh: Boolean = false
    ): UserInfo? {
        var user: UserInfo? = null
        try {
            val response = GsonFactory.getInstance(UserApi::class.java, true, true)
                .getUserHome(uid, source, refresh, true)
            if (!response.isSuccess) {
                Logger.e(
                    StringTable.decode("YwivVitswmxsv}"),
                    StringTable.decode("kixRix[svoYwiv wxexywA") + response.status
                )
                return user
            }

            val remote = response.data!!
            user = remote
            // Saved before listeners run, so a listener calling getCachedUser already sees this
            // record.
            saveUser(remote)
            for (i in listeners) {
                try {
                    i.onUserInfo(remote)
                } catch (e: Exception) {
                    Logger.e(
                        StringTable.decode("|lw1psk"),
                        StringTable.decode("hu1wigyvmx}JsvIegl ivvsv ") + e
                    )
                    break
                }
            }
            Logger.i(
                StringTable.decode("YwivVitswmxsv}"),
                StringTable.decode("kixRix[svoYwiv ") + uid
            )
        } catch (e: Exception) {
            Logger.e(
                StringTable.decode("YwivVitswmxsv}"),
                StringTable.decode("kixRix[svoYwiv ivvsvA") + e
            )
        }
        return user
    }

    suspend fun getUserInfo(uid: String, source: String = ""): UserInfo? {
        // The remote sync runs only when the local lookup yields null.
        val user = requestUserInfo(uid)
        if (user != null) {
            return user
        }

        Logger.d(
            StringTable.decode("YwivVitswmxsv}"),
            StringTable.decode("xv} kix rix{svo ywiv ") + uid
        )
        // Example: uid 42 with the default empty source gives key "42|", distinct from the key for
        // any non-empty source.
        val key = "$uid|$source"
        return infoCache.fetchCached(
            loaderFun = { syncUser(uid, source) },
            key = key,
        )
    }

    suspend fun saveUser(user: UserInfo) {
        var merge: UserInfo? = null
        // A full record is written directly; a partial one is merged into the stored row, if one
        // exists, before writing.
        if (user.isFullInfo()) {
            try {
                dao.upsertAll(arrayOf(user))
            } catch (e: Exception) {
                Logger.e(
                    StringTable.decode("YwivVitswmxsv}"),
                    StringTable.decode("weziYwivMrjs mrwivx jypp mrjs ivvsv> ") + e
                )
            }
        } else {
            try {
                merge = dao.fetchRemoteUser(user.uid)
            } catch (e: Exception) {
                Logger.e(
                    StringTable.decode("YwivVitswmxsv}"),
                    StringTable.decode("weziYwivMrjs kixYwiv ivvsv> ") + e
                )
            }
            // With no stored row, or a failed read, the partial record is written as it is.
            if (merge == null) {
                try {
                    dao.upsertAll(arrayOf(user))
                } catch (e: Exception) {
                    Logger.e(
                        StringTable.decode("YwivVitswmxsv}"),
                        StringTable.decode("weziYwivMrjs mrwivx ri{ ywiv ivvsv> ") + e
                    )
                }
            } else {
                merge.mergeUserInfo(user)
                try {
                    dao.upsertAll(arrayOf(merge))
                } catch (e: Exception) {
                    Logger.e(
                        StringTable.decode("YwivVitswmxsv}"),
                        StringTable.decode("weziYwivMrjs ythexi ywiv mrjs ivvsv> ") + e
                    )
                }
            }
        }
        cache[user.uid] = user
        // Removing the provider's entry keeps it from holding the previous data for this uid.
        NimUserInfoProvider.userInfoCache.remove(user.uid)
    }

    override fun onCreate() {
        // Each call replaces job with a new Main-dispatcher scope.
        val scope = CoroutineScope(Dispatchers.Main)
        job = scope
        scope.launch {
            checkSyncUser(cache, listeners)
        }
    }

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy(owner: LifecycleOwner) {
        // Teardown runs only when no HomeActivity is found, so destroying any other owner leaves
        // listeners and the scope in place.
        if (ActivityTracker2.findActivityOfClass(HomeActivity::class.java) == null) {
            listeners.clear()
            // Cancelling the scope's context stops checkSyncUser and any other coroutine launched
            // in it.
            job?.coroutineContext?.cancel()
            job = null
        }
    }

    suspend fun applyFollowInfo(followInfo: FollowInfo) {
        // An unknown or unresolvable uid starts from a blank UserInfo, which the follow data is
        // merged into.
        val user = requestUserInfo(followInfo.uid) ?: UserInfo()
        user.mergeUserInfo(followInfo)
        // The map and provider are updated before the database write, so they change even if
        // insertAll fails.
        cache[followInfo.uid] = user
        NimUserInfoProvider.userInfoCache.remove(followInfo.uid)
        try {
            dao.insertAll(arrayOf(user))
        } catch (e: Exception) {
            Logger.e(
                StringTable.decode("YwivVitswmxsv}"),
                StringTable.decode("ythexiJvsqJspps{Mrjs ivvsv> ") + e
            )
        }
    }

    // Reverses the shifted-character encoding used for some literals.
    private fun decodeLiteral(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Only codes 33..127 are remapped; others pass through. Codes from 37 up move back by
            // 4, e.g. 70 gives 33 and then 66, and lower codes wrap, e.g. 35 gives -2, then 92,
            // then 125.
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
