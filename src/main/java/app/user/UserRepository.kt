/*
 * Keeps the signed-in user's session and profile in AppPrefs and GlobalPrefs, and loads profile
 * data from the server. The user is stored as JSON in appPrefs.primaryStorage. userInfoFlow parses
 * that storage into a StateFlow that starts eagerly in repositoryScope, and getUserInfo2 returns
 * the flow's value or, when it is still null, parses storage directly. fetchUserInfo loads account
 * detail, fills in a missing yXToken with a second call, and saves the result through
 * saveUserInfo. It then sends follow counts to followListenerList on the main thread. Preference
 * keys are passed through decodeKey before they are used.
 */
package app.user

import android.text.TextUtils
import app.api3.AccountApi
import app.api3.LoginAccountApi
import app.api3.UserApi
import app.call.model.UserHolder
import app.config3.ConfigSource
import app.core3.BooleanConstants
import app.coroutine2.AppScopes
import app.json3.JsonUtil
import logging.Logger as KLog
import app.net5.GsonFactory
import app.preference.asFlow
import app.prefs.AppPrefs
import app.prefs.UserInfoFlow
import app.response.ServiceLocator
import app.storage.GlobalPrefs
import app.strings.StringCipher
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData
import com.syradex.lite.vibe.app.lib_commons.model.Union
import com.syradex.lite.vibe.app.lib_commons.model.UserConfigData
import com.syradex.lite.vibe.app.lib_commons.model.UserData
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import eventbus.AppEventBus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

object UserRepository {
    private val TAG: String
        get() = StringCipher.decode("EggsyrxVitswmxsv}")

    private var userConfig: UserConfigData? = null
    var anchorConfig: AnchorConfigData? = null
    /**
     * In-memory following count that is never persisted. It starts at 0 in each process,
     * adjustFollowCount changes it by one, and fetchUserInfo overwrites it with the server value.
     */
    private var follwerCount: Int = 0
    private val appPrefs = AppPrefs()
    val store: AppPrefs get() = appPrefs
    /**
     * The handler logs any uncaught failure in coroutines launched here, such as the eager stateIn
     * collectors below, using only the throwable's message.
     */
    private val repositoryScope = AppScopes.appScope +
        CoroutineExceptionHandler { _, throwable ->
            KLog.e(TAG, "${StringCipher.decode("EggsyrxVitswmxsv} gexgl i|gitxmsr ")}${throwable.message}")
        }

    // 使用 Flow 管理用户信息
    val userInfoFlow: StateFlow<UserInfo?> = UserInfoFlow(appPrefs.primaryStorage.asFlow(""))
        .flowOn(AppScopes.mainDispatcher.limitedParallelism(1))
        .stateIn(repositoryScope, SharingStarted.Eagerly, null)

    // 加购标识的 Flow
    val freeChatFlow: StateFlow<Boolean> =
        appPrefs.secondaryStorage.asFlow(false)
        .stateIn(repositoryScope, SharingStarted.Eagerly, false)

    /**
     * adjustFollowCount calls only onFollowingChanged, while fetchUserInfo calls both methods for
     * every listener.
     */
    interface FollowListener {
        fun onFollowingChanged(num: Int)
        fun onFollowerChanged(num: Int)
    }

    /**
     * Plain list iterated in insertion order. Adding and removing listeners is left to callers.
     */
    val followListenerList: MutableList<FollowListener> = arrayListOf()

    /**
     * There is no lower bound here, so a count of 0 with add=false becomes -1. fetchUserInfo is
     * the only place that clamps the value.
     */
    @JvmStatic
    fun adjustFollowCount(add: Boolean) {
        if (add) {
            follwerCount += 1
        } else {
            follwerCount -= 1
        }
        for (listener in followListenerList) {
            listener.onFollowingChanged(follwerCount)
        }
    }

    @JvmStatic
    fun saveSession(user: UserInfo) {
        // An empty uid is only logged and the save continues. Storing the empty uid makes
        // isLoggedIn return false afterwards.
        if (user.uid.isEmpty()) {
            KLog.e(TAG, StringCipher.decode("ymh mw iqtx}%%%%%%%"))
        }
        appPrefs.store().put(decodeKey("ymh"), user.uid)
        appPrefs.storeString(user.token ?: "")
        val type = user.isInfoComplete
        appPrefs.saveInfoComplete(type)

        // Writing the JSON to primaryStorage is what userInfoFlow observes, so the flow picks up
        // the new user from here.
        val userJson = JsonUtil.toJson2(user)
        appPrefs.primaryStorage.save(userJson)
        
        // 保存加购标识
        appPrefs.writeString(user.runOutOnce)
        // isRepurchase goes to secondaryStorage, which feeds freeChatFlow and getRepurchaseFlag,
        // and is also passed to saveFlag on the next line.
        appPrefs.secondaryStorage.save(user.isRepurchase)
        appPrefs.saveFlag(user.isRepurchase)
        appPrefs.containsStringKey(user.isVip ?: "")

        val gender =  user.gender
        appPrefs.store().put(decodeKey("kirhiv"), gender ?: "")

        // mid is written only when it is non-empty, so a previously stored value survives a user
        // that lacks one.
        if (user.mid?.isNotEmpty() ==true) {
            appPrefs.store().put(decodeKey("oi}cywivcqmh"), user.mid)
        }
    }

    /** Drops the stored session (uid, token, user), so the next start signs in again. */
    @JvmStatic
    fun clearSession() {
        appPrefs.store().put(decodeKey("ymh"), "")
        appPrefs.storeString("")
        appPrefs.primaryStorage.save("")
    }

    @JvmStatic
    fun getUserInfo2(): UserInfo? {
        // 直接返回 StateFlow 中的值，如果为 null 则从存储中获取
        return userInfoFlow.value ?: run {
            val json = appPrefs.primaryStorage.fetch("")
            JsonUtil.fromJson2(UserInfo::class.java, json) as UserInfo?
        }
    }

    @JvmStatic
    fun isVipUser(): Boolean {
        // Elvis binds tighter than ||, so this is the stored "yes" check OR (checkIsVip, or false
        // when there is no user).
        return appPrefs.store().getString(StringCipher.decode("oi}cmwczmt"), StringCipher.decode("")) == "yes"
                || getUserInfo2()?.checkIsVip() ?: false
    }

    fun getUserType(): String {
        return getUserInfo2()?.utype ?: ""
    }
    @JvmStatic
    fun isAnchorUser(): Boolean {
        // Unlike getUserInfo2, there is no storage fallback, so this returns false until the flow
        // has emitted a user.
        return userInfoFlow.value?.isAnchor ?: false
    }

    @JvmStatic
    fun hasCachedSession(): Boolean {
        // Reads a stored boolean flag, not the uid, so it can differ from isLoggedIn.
        return appPrefs.store().getBoolean(decodeKey("oi}cmwctemh"), false)
    }

    @JvmStatic
    fun setDisplayCoins(coins: Int) {
        appPrefs.containsIntKey(coins)
    }

    fun getLevel(): Int {
        val userInfo = getUserInfo2()
        if (userInfo != null) {
            return userInfo.levelV2
        } else {
            return 0
        }
    }

    /**
     * 获取uid的int
     */
    @JvmStatic
    fun getUidInt(): Int {
        // An empty or non-numeric uid, or one outside Int range such as "3000000000", throws
        // during parsing and yields 0.
        return try {
            getUid().toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 获取uid
     */
    /** Signed in: a uid is stored. */
    @JvmStatic
    fun isLoggedIn(): Boolean = getUid().isNotEmpty()

    /** The stored user's token; empty when nobody is signed in. */
    fun getToken(): String = getUserInfo2()?.token ?: ""

    @JvmStatic
    fun getUid(): String {
        return appPrefs.store().getString(decodeKey("ymh"), StringCipher.decode(""))
    }

    fun isNotificationOn(): Boolean {
        // Only a stored value of exactly 1 counts as on. A missing key gives the default 0, and a
        // value such as 2 gives false.
        return (appPrefs.store().getInt(decodeKey("ywivcmwcgsqtpixicmrjs"), 0)
                == 1)
    }

    fun setNotificationFlag(flag: Boolean) {
        appPrefs.store().putBoolean(decodeKey("oi}criihcgsqtpixicywivctvsjmpi"), flag)
    }

    /**
     * 获取加购标识
     */
    fun getRepurchaseFlag():Boolean =appPrefs.secondaryStorage.fetch(false)

    fun updateAvatar(avatarUrl: String) {
        val user = getUserInfo2() ?: return

        // For anchors the new URL goes into the audit fields with a status, and avatarUrl stays
        // unchanged. Only storage is updated and no event is posted, unlike saveUserInfo.
        if (user.isAnchor) {
            user.avatarAuditStatus =
                decodeKey("4")
            user.avatarAuditUrl = avatarUrl
        } else {
            user.avatarUrl = avatarUrl
        }
        val json = JsonUtil.toJson2(user)
        appPrefs.primaryStorage.save(json)
    }

    /**
     * Returns null on a failed response, a missing user or any exception. A data payload that is
     * not UserData fails the cast and also ends in the catch.
     */
    suspend fun fetchUserInfo(uid: String): UserInfo? {
        var userInfo: UserInfo? = null
        try {
            val api = GsonFactory.getInstance(LoginAccountApi::class.java, true, true)
            val result = api.getAccountDetail(uid)
            if (result.isSuccess) {
                val data = result.data as UserData
                userInfo = data.userInfo
                if (userInfo != null) {
                    val yxToken = userInfo.yXToken
                    // The token call runs only when yXToken is missing. If it fails, the user is
                    // still saved without a token.
                    if (yxToken.isNullOrEmpty()) {
                        val api = GsonFactory.getInstance(AccountApi::class.java, true, true)
                        val result = api.getYunXinAccessToken(ServiceLocator.getFormBody())
                        if (result.isSuccess) {
                            userInfo?.yXToken = result.data.yXToken
                        }
                    }

                    saveUserInfo(userInfo)

                    // Each iteration assigns the same clamped value; for example, a following of
                    // -3 becomes 0. follower is passed through unclamped. With no listeners,
                    // follwerCount keeps its old value.
                    withContext(Dispatchers.Main) {
                        userInfo?.let { user ->
                            for (listener in followListenerList) {
                                var userfollwerCount = user.following
                                if (userfollwerCount < 0) userfollwerCount = 0
                                follwerCount = userfollwerCount
                                listener.onFollowingChanged(follwerCount)
                                listener.onFollowerChanged(user.follower)
                            }
                        }
                    }
                }
            }
        }catch (e:Exception){
            KLog.e(TAG, "${StringCipher.decode("ythexiYwivHixemp i|gitxmsr> ")}${e.message}")
        }

        return userInfo
    }

    /**
     * 更新联盟信息
     */
    suspend fun fetchUnionInfo(): Union? {
        // Any exception yields null without logging, the same result as a failed response.
        var union: Union? = null
        try {
            val api = GsonFactory.getInstance(UserApi::class.java, true,true)
            val result = api.getUnion(ServiceLocator.getFormBody())
            if (result.isSuccess) {
                union = result.data
            }
        }catch (e:Exception){
        }
        return union
    }

    /**
     * 更新用户信息
     */
    @JvmStatic
    suspend fun requestUserInfo(): UserInfo? {
        // Passes an empty uid, so the account-detail request carries no specific user id.
        return fetchUserInfo("")
    }



    /**
     * 更新 user info
     */
    fun saveUserInfo(info: UserInfo) {
        // Unlike saveSession, this leaves the uid and token untouched and rewrites only the
        // profile JSON and the coin values.
        appPrefs.primaryStorage.save(JsonUtil.toJson2(info))
        appPrefs.containsStringKey(info.isVip?:"")
        // Coins are rewritten only when they differ from the stored int, which defaults to 0 when
        // missing.
        if (appPrefs.store().getInt(decodeKey("ywivcgsmrw"),0) != info.coins){
            appPrefs.store().setInt(info.coins,decodeKey("ywivcgsmrw"))
        }
        if (appPrefs.readInt() != info.displayCoins){
            appPrefs.containsIntKey(info.displayCoins)
        }

        // Posted after storage is written, so subscribers that read getUserInfo2 see the new data.
        AppEventBus.post(UserHolder(info))
    }

    @JvmStatic
    fun shouldShowPrompt(): Boolean {
        val user = appPrefs.readString()
        return if (user.isNotEmpty()) {
            // True only when the string from readString is non-empty, the global flag is unset or
            // false, and a uid is stored.
            !GlobalPrefs.getBoolean(decodeKey("rmqcpskmrcwxexicomgoih"), false) && !TextUtils.isEmpty(getUid())
        } else false
    }

    @JvmStatic
    fun setBooleanPref(shown: Boolean) {
        // Shares its key with isFeatureEnabled, so setBooleanPref(true) makes isFeatureEnabled
        // return true.
        GlobalPrefs.put(shown,decodeKey("iewxivcikk"))
    }

    fun resetStatus() {
        // Uses the same writeString call that saveSession uses for runOutOnce, overwriting that
        // value.
        appPrefs.writeString(decodeKey("5"))
    }

    fun setStoredRegion(region: String) {
        GlobalPrefs.put(region,decodeKey("gsy"))
    }

    @JvmStatic
    fun getStoredRegion(): String {
        // A missing entry falls back to the StringCipher.decode result rather than returning null.
        return GlobalPrefs.getString(decodeKey("gsy")) ?: StringCipher.decode("")
    }

    @JvmStatic
    fun setStoredLang(lang: String) {
        GlobalPrefs.put(lang, decodeKey("per"))
    }

    @JvmStatic
    fun getStoredLang(): String {
        return GlobalPrefs.getString(decodeKey("per")) ?: StringCipher.decode("")
    }

    @JvmStatic
    fun setBoolSetting(value: Boolean) {
        appPrefs.store().putBoolean(decodeKey("lehcgsrwyqih"),value)
    }

    @JvmStatic
    fun setStoredString(value: String) {
        appPrefs.store().put(decodeKey("oi}cgyvcwmh"),value)
    }

    /**
     * The server's canFreeChat is stored globally when present. The locally cached user, not the
     * server data, is then saved again through saveSession. Nothing happens when no user is
     * cached.
     */
    suspend fun refreshFreeChatStatus() {
        try {
            val api = GsonFactory.getInstance(UserApi::class.java, true,true)
            val result = api.getUserInfo("")
            if (result.isSuccess) {
                val userInfo = getUserInfo2()
                if (userInfo != null) {
                    result.data.canFreeChat?.let {
                        GlobalPrefs.put(it, decodeKey("gercjviicglex"))
                    }

                    saveSession(userInfo)
                }
            }
        }catch (e:Exception){
            KLog.e(TAG, "${StringCipher.decode("uyiv}YwivMrjs>")}${e.message}")
        }
    }

    @JvmStatic
    fun isAnchorRole(): Boolean {
        // Throws IllegalStateException when no ConfigSource can be resolved. Otherwise the result
        // is true only for a baseUrl of exactly "anchor".
        val configSource = RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource::class.java)
            ?: throw IllegalStateException(
                "${StringCipher.decode("Riih mqtp ")}${ConfigSource::class.java}${StringCipher.decode(" mrxivjegi")}"
            )
        return configSource.baseUrl == "anchor"
    }
    fun isPartyAnchorUser(): Boolean {
        return getUserInfo2()?.isPartyAnchor ?: false
    }

    @JvmStatic
    fun isPartyAgencyLeader(): Boolean {
        val userInfo = getUserInfo2()
        // Both checks must hold, and a null user makes the result false.
        val isPartyLead = userInfo?.unionType == "party_agency" && userInfo?.isLeader == true
        val configSource = RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource::class.java)
            ?: throw IllegalStateException(
                "${StringCipher.decode("Riih mqtp ")}${ConfigSource::class.java}${StringCipher.decode(" mrxivjegi")}"
            )
        val host = configSource.baseUrl
        KLog.d(TAG, StringCipher.decode("gleA") + host + StringCipher.decode(" mwTevx}PiehivA") + isPartyLead +
                StringCipher.decode(" yrmsrX}tiA") + userInfo?.unionType + StringCipher.decode(" mwPiehivA") +
                userInfo?.isLeader + StringCipher.decode(" erglsvVspiA") + userInfo?.anchorRole)
        // A party-agency leader returns true without the host check. Otherwise the result depends
        // on whether baseUrl equals the decoded constant.
        if (isPartyLead) return true
        return  StringCipher.decode("tevx}cekirg}cpiehiv") == host
    }

    /**
     * 是否显示人脸识别
     */
    fun isFaceRecognitionRequired(): Boolean {
        // A null anchorConfig, privateCallConfig or flag all give false.
        return anchorConfig?.privateCallConfig?.enableFaceRecognitionBeforeCall == true
    }
    fun setUserConfig(config: UserConfigData?) {
        userConfig = config
    }
    fun isFeatureEnabled(): Boolean {
        return GlobalPrefs.getBoolean(decodeKey("iewxivcikk"), BooleanConstants.DEFAULT_FALSE_COPY)
    }

    // 逐字符还原存储用的键名：可见 ASCII 字符在 94 个字符内循环回移 4 位
    internal fun decodeKey(encoded: String): String {
        // Characters with codes 33 to 127 are mapped and all others are copied unchanged. For
        // example, 40 becomes (40-37)%94+33 = 36. For 34, Kotlin's % keeps the sign, so (34-37)%94
        // = -3, which becomes 91 after adding 94 and gives 124.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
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
