/*
 * Holds the main live-room screen state and starts its background work when dispatchUpdate runs.
 * That call pushes an initial state, starts coroutines, registers the auth-status observer and the
 * friend and room list callbacks, and fires three remote loads (review version, config, settings)
 * in viewModelScope. onStop undoes only the registration, so the two calls must stay paired. The
 * remaining public methods take config objects delivered elsewhere and persist them to PrefsStore
 * or the runway IntSettings store. stateFlow exposes either the anchor or the user config, chosen
 * by the current user's role.
 */
package app.avatar2

import app.ext.compiledBlock
import app.offline.GarveFenHelper
import app.user.UserRepository
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.zM
import base.BaseStateViewModel
import com.bumptech.glide.Glide
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData
import com.syradex.lite.vibe.app.lib_commons.model.GiftRunwayConfig
import com.syradex.lite.vibe.app.lib_commons.model.LiveThemeSubTab
import com.syradex.lite.vibe.app.lib_commons.model.DecorationConfig
import com.syradex.lite.vibe.app.lib_commons.model.RankUpdateDateConfig
import com.syradex.lite.vibe.app.lib_commons.model.RechargePopConfig
import com.syradex.lite.vibe.app.lib_commons.model.ReviewVersion
import com.syradex.lite.vibe.app.lib_commons.model.SpecialSubConf
import com.syradex.lite.vibe.app.lib_commons.model.UserConfigData
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.syradex.lite.vibe.app.lib_commons.model.live.PunishBanLiveInfo
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import app.activity.ActivityTracker2
import app.activity.LogQueue
import logging.Logger
import app.activity.ToastUtils
import app.download6.FetchKey
import eventbus.EventBus
import app.live.features.TaggedValue as CodeEvent
import app.ui5.TaggedValue
import feature.FeatureFlags
import flowstate.InitialConfig
import flowutil.LiveDataFlow
import app.gift3.GiftCatalog
import app.block.FriendListCallback
import app.block.RoomListCallback
import app.block.SessionObserver
import app.json3.JsonUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.response.ServiceLocator
import logformat.BoolLogHelper
import logging.FlagLogger as FlagLogHelper
import model.ResourceModels
import app.msg.signal.LoginStateObserver
import app.fragment.PrefsStore
import app.config3.ConfigSource
import rank.RankConfigHolder
import remote.RemoteDataSource
import app.event2.FlowResourceModel
import resource.launchLoad
import app.prefs.IntSettings
import app.livedata.SafeLiveData
import scope.CoroutineScopes
import app.chat.recent.RecentSessionRepository
import startup.AppInitializer
import app.result.LiveValue
import status.StatusChecker
import com.syradex.lib.cloudconfig.core.ConfigManager
import strings.StringTable
import text.MessageBuilder
import unnamed.IntLogHelper

class LiveRoomViewModel : BaseStateViewModel<OnlineCountState>() {

    /**
     * dispatchUpdate pushes this zero-count instance into stateData, while the init collector
     * pushes separate instances built from the unread total.
     */
    val uiState = OnlineCountState(0)

    private val _punishBanInfo = LiveValue<PunishBanLiveInfo?>(null)

    /**
     * Receives the result of StatusChecker.check for the application context during
     * dispatchUpdate.
     */
    val authStatus = zM<Boolean>()

    val muteStatus = zM<Boolean>()

    private val _userInfo = zM<UserInfo?>()

    private val _isLive = zM<Boolean?>()

    private val _liveTitle = zM<String?>()

    /**
     * Feeds stateFlow only when the user has the anchor role; otherwise stateFlow reads
     * _userConfig.
     */
    val anchorConfig = zM<AnchorConfigData?>()

    private val _userConfig = zM<UserConfigData?>()

    /** The user config, read by the home tabs (HomeFragment) as anchorConfig is. */
    val userConfig: zM<UserConfigData?> get() = _userConfig

    val themeSubTabs = SafeLiveData<List<LiveThemeSubTab>?>(null)

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first access, from applyRunwayConfig,
     * should come from a single thread.
     */
    val runwayState by lazy(LazyThreadSafetyMode.NONE) { IntSettings() }

    /**
     * Driven only by onlineCountListener with the size of each friend list it receives.
     */
    private val _onlineCount = zM<Int?>()

    /**
     * Driven only by guestCountListener with the size of each room list it receives.
     */
    private val _guestCount = zM<Int?>()

    /**
     * Registered and removed through registerListeners. The toast appears only while the app is in
     * the foreground, but the log line is written in both cases with the notForeground flag.
     */
    private val onlineStatusObserver = LoginStateObserver {
        val context = DatingApplication.instance
        val notForeground = !ActivityTracker2.isForeground
        if (!notForeground) {
            ToastUtils.showShortRes(context.getString(R.string.sp4))
        }
        BoolLogHelper.log(
            "omgo syx f} rmq0fegokvsyrhA",
            StringBuilder(),
            notForeground,
            StringTable.decodeString("QemrZmi{Qship")
        )
    }

    /**
     * The role check runs once, on first access, so a later role change does not switch the
     * source. WhileSubscribed(5000) keeps the upstream alive for 5 seconds after the last
     * collector leaves, and InitialConfig is the value seen before the first emission.
     */
    val stateFlow by lazy {
        val flow: Flow<Any?> = if (UserRepository.isAnchorRole()) {
            AnchorConfigMappedFlow(LiveDataFlow.asFlow(anchorConfig))
        } else {
            UserConfigMappedFlow(LiveDataFlow.asFlow(_userConfig))
        }
        flow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), InitialConfig)
    }


    /**
     * Installed in SessionObserver.friendListCallback only between registerListeners(true) and
     * registerListeners(false).
     */
    val onlineCountListener = object : FriendListCallback {
        override fun onFriendsLoaded(list: ArrayList<*>) {
            _onlineCount.i5(list.size)
        }
    }

    /**
     * Same lifecycle as onlineCountListener, but through SessionObserver.roomListCallback.
     */
    val guestCountListener = object : RoomListCallback {
        override fun onRoomsLoaded(list: ArrayList<*>) {
            _guestCount.i5(list.size)
        }
    }

    init {
        // Collects for as long as the scope returned by CoroutineScopes.scopeOf(this) stays
        // active, and wraps each unread total in a new OnlineCountState.
        CoroutineScopes.scopeOf(this).launch {
            RecentSessionRepository.unreadTotalState.collect { count ->
                stateData.i5(OnlineCountState(count))
            }
        }
    }

    /**
     * Filled by the review-version load in dispatchUpdate; shouldHideSocial waits on it.
     */
    val reviewVersion = LiveValue<ReviewVersion?>(null)



    /**
     * A null catalog only logs and returns. Otherwise descriptors and header are each serialized
     * and stored, after their AppResourceUtils cache field is nulled. The method then waits,
     * gathers non-blank strings into FetchKeys, preloads descriptor keys with Glide, and queues
     * the collected keys.
     */
    suspend fun preloadAssets(productData: GiftCatalog?) {
        if (productData == null) {
            Logger.warn(
                StringTable.decodeString("QemrZmi{Qship"),
                StringTable.decodeString("gegliWytivPygo}Kmjx kmjx mw rypp")
            )
            return
        }

        Logger.warn(
            StringTable.decodeString("QemrZmi{Qship"),
            StringTable.decodeString("gegliWytivPygo}Kmjx XlviehA") + Thread.currentThread().name
        )

        val ad = productData.descriptors
        // A null or empty descriptor list leaves the previously stored copy untouched.
        if (!ad.isNullOrEmpty()) {
            try {
                AppResourceUtils.descriptorCache = null
                val x = JsonUtil.toJson2(ad)
                PrefsStore.put(x, shiftDecode("wpcferrivcviwsyvgi"))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        productData.header?.let {
            try {
                AppResourceUtils.headerCache = null
                val x = JsonUtil.toJson2(it)
                PrefsStore.put(x, shiftDecode("wpcwsyrhcviwsyvgi"))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Suspends the calling coroutine for 5 seconds before any fetch work, without blocking its
        // thread.
        delay(5000)

        val assetBuffer = ArrayList<FetchKey>()

        // Process descriptors
        productData.descriptors?.forEachIndexed { _, o ->
            o.value?.takeIf { !it.isBlank() }?.let {
                assetBuffer.add(FetchKey(it, shiftDecode("wytivckmjx")))
            }
            o.key?.takeIf { !it.isBlank() }?.let {
                // Preload images
                Glide.with(DatingApplication.instance).load(it).Le()
            }
        }

        // Each of the five header strings is queued independently, and empty or whitespace-only
        // ones are skipped. A header with only a title yields one FetchKey.
        productData.header?.let {
            it.title?.takeIf { !it.isBlank() }
                ?.let { assetBuffer.add(FetchKey(it, shiftDecode("wytivckmjx"))) }

            it.subtitle?.takeIf { it.isNotEmpty() && !it.isBlank() }?.let {

                assetBuffer.add(FetchKey(it, shiftDecode("wytivckmjx")))
            }

            it.footer?.takeIf { it.isNotEmpty() && !it.isBlank() }?.let {

                assetBuffer.add(FetchKey(it, shiftDecode("wytivckmjx")))
            }

            it.hint?.takeIf { it.isNotEmpty() && !it.isBlank() }
                ?.let { assetBuffer.add(FetchKey(it, shiftDecode("wytivckmjx"))) }

            it.label?.takeIf { it.isNotEmpty() && !it.isBlank() }?.let {

                assetBuffer.add(FetchKey(it, shiftDecode("wytivckmjx")))
            }
        }


        // Enqueue if needed
        if (assetBuffer.isNotEmpty()) {
            Logger.info(
                StringTable.decodeString("QemrZmi{Qship"),
                StringTable.decodeString("gegliWytivPygo}Kmjx fikmr hs{rpseh")
            )
            LogQueue.enqueue(assetBuffer)
            LogQueue.start()
        }
    }



    /**
     * The event is posted only after the JSON is stored. A failure in serializing or storing skips
     * both the log and the event.
     */
    fun saveDecorations(data: PersonalDecorationsData) {
        try {
            val json = JsonUtil.toJson2(data)
            PrefsStore.put(json, StringTable.decodeString("ywivctivwsrepcettievergi"))
            Logger.d(
                StringTable.decodeString("QiJvekqirx"),
                StringTable.decodeString("weziTivwsrepHigsvexmsrw nwsr> ") + json
            )
            EventBus.postEvent(TaggedValue(data))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    fun applyRankUpdateConfig(config: RankUpdateDateConfig) {
        RankConfigHolder.updateDateConfig = config
    }

    /**
     * A null config writes nothing, leaving the previously stored trigger count and limit in
     * place.
     */
    fun logRechargePopConfig(config: RechargePopConfig?) {
        config?.let {
            PrefsStore.put(it.triggerTimes, StringTable.decodeString("viglevkictstcgsrjmkcxvmkkivcxmqiw"))
            PrefsStore.put(it.totalLimit, StringTable.decodeString("viglevkictstcgsrjmkcxsxepcpmqmx"))
        }
    }

    /**
     * An empty list leaves the previously stored JSON unchanged rather than clearing it.
     */
    fun cacheThemes(tabs: List<DecorationConfig>) {
        if (tabs.isNotEmpty()) {
            try {
                val json = JsonUtil.toJson2(tabs)
                PrefsStore.put(json, shiftDecode("vssqcgevcermq"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes the five runway values under separate keys, creating runwayState on first use.
     */
    fun applyRunwayConfig(config: GiftRunwayConfig) {
        runwayState.getStore().putInt(config.runwayMaxLen, shiftDecode("vyr{e}cqe|cpir"))
        runwayState.getStore().putInt(config.largeRewardEnterTime, shiftDecode("irxivcxmqi"))
        runwayState.getStore().putInt(config.largeRewardStopTime, shiftDecode("wxstcxmqi"))
        runwayState.getStore().putInt(config.largeRewardExitTime, shiftDecode("i|mxcxmqi"))
        runwayState.getStore().putInt(config.runwaySec, shiftDecode("vyr{e}cwig"))
    }

    /**
     * The time is stored and logged whatever its value. The event with code 73729 is posted only
     * for a positive time, so 0 or a negative value is saved without notifying anyone.
     */
    fun handleSpecialSub(conf: SpecialSubConf) {
        val seconds = conf.time
        PrefsStore.put(seconds, StringTable.decodeString("jeoiczmhiscgsrjmk"))
        IntLogHelper.logWithValue(
            "weziWtigmepWyfGsrj jeoiXmqiA",
            StringBuilder(),
            seconds,
            StringTable.decodeString("QemrZmi{Qship")
        )
        if (seconds > 0) {
            EventBus.postSticky(CodeEvent(73729, null))
        }
    }

    /**
     * Reverses the registration done in dispatchUpdate; the coroutines and loads started there are
     * not touched here.
     */
    override fun onStop() {
        Logger.info(StringTable.decodeString("QemrZmi{Qship"), StringTable.decodeString("srGpievih ") + this)
        registerListeners(false)
    }

    /**
     * The steps run in order. If ConfigSource cannot be resolved, the exception stops the method
     * after the listeners are already registered, so the remote loads and the later coroutines are
     * never started.
     */
    override fun dispatchUpdate() {

        Logger.info(StringTable.decodeString("QemrZmi{Qship"), StringTable.decodeString("srMrmx  ") + this)
        stateData.i5(uiState)
        AppInitializer.run()

        CoroutineScopes.scopeOf(this).launch(block = InitCoroutine(this))

        registerListeners(true)
        ArrayList<Any>()
        authStatus.jY(StatusChecker.check(DatingApplication.instance))

        // The feature flag picks which of two keys is read from the config entry.
        val prefKey = if (FeatureFlags.isEnabled()) shiftDecode("erglsvce{eoi") else shiftDecode("ywivce{eoi")

        // A missing key falls back to true, and that result is copied into the GarveFenHelper
        // preferences.
        val storedFlag = ConfigManager.getConfigEntry(
            StringTable.decodeString("fewi"),
            StringTable.decodeString("rmqce{eoi"),
        ).getBoolean(
            prefKey, true
        )

        GarveFenHelper.getPreferences().putBoolean(shiftDecode("hmwefpice{eoi"), storedFlag)

        // A null lookup throws IllegalStateException instead of continuing without a provider.
        val provider = RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource::class.java)
            ?: throw IllegalStateException(
                MessageBuilder.build("Riih mqtp ", StringBuilder(), ConfigSource::class.java, " mrxivjegi").toString()
            )

        if (provider.isDebug()) {
            // The status coroutine is started only for a debug provider.
            CoroutineScopes.scopeOf(this).launch(block = compiledBlock(StatusCoroutine(provider, null)))
        }
        val req = RemoteDataSource.api().getReviewVersion(ServiceLocator.current())
        // Binds the review-version request to reviewVersion, so shouldHideSocial can resume once
        // it is filled.
        val reviewModel =
            FlowResourceModel(req, reviewVersion).apply {
                handlers.observeWithLoading(
                    null,
                    ReviewVersionHandler
                )
            }

        // Loading in viewModelScope ties the request to this ViewModel, and it is cancelled when
        // the ViewModel is cleared.
        reviewModel.launchLoad(viewModelScope)

        // The config and settings loads follow the same pattern, each with its own result handler.
        // Their results are not kept in a field here.
        val recommendReq = ResourceModels.fromFlow(
            RemoteDataSource.api().fetchConfig(ServiceLocator.current()))
        recommendReq.handlers.observeWithLoading(
            null,
            ConfigResultHandler
        )

        recommendReq.launchLoad(viewModelScope)

        CoroutineScopes.scopeOf(this).launch(block = CountTracker(this))

        val settingsReq = ResourceModels.fromFlow(RemoteDataSource.api().fetchSettings(ServiceLocator.current()))
        settingsReq.handlers.observeWithLoading(
            null,
            SettingsResultHandler
        )
        settingsReq.launchLoad(viewModelScope)

        CoroutineScopes.scopeOf(this).launch(block = compiledBlock(PollCoroutine(2, null)))


    }

    /**
     * Suspends until reviewVersion holds a non-null value and uses only the first such value. If
     * that load never delivers, the caller keeps waiting.
     */
    suspend fun shouldHideSocial(): Boolean {
        val showHideSocial = LiveDataFlow.asFlow(reviewVersion).filterNotNull().first().hideSocialElementsVersion()
        val isHideSocial = showHideSocial &&
            intArrayOf(20, 4, 2, 41, 44, 60, 46, 45).any { it == 62 }

        FlagLogHelper.log(
            "kixMwLmhiWsgmepIpiqirxwZivwmsr ",
            StringBuilder(),
            isHideSocial,
            Logger,
            StringTable.decodeString("QemrZmi{Qship")
        )
        return isHideSocial
    }

    /**
     * SessionObserver holds one friend callback and one room callback. Registering replaces
     * whatever another owner installed, and unregistering sets both slots to null regardless of
     * who set them.
     */
    fun registerListeners(enable: Boolean) {
        val observer = onlineStatusObserver
        val service: AuthServiceObserver? = NimHelper.authServiceObserver()
        // Without an auth service the online-status observer is skipped, but the two list
        // callbacks are still set or cleared.
        service?.observeOnlineStatus(observer, enable)

        if (enable) {
            SessionObserver.friendListCallback = onlineCountListener
        } else {
            SessionObserver.friendListCallback = null
        }
        if (enable) {
            SessionObserver.roomListCallback = guestCountListener
        } else {
            SessionObserver.roomListCallback = null
        }
    }

}

// Shifts every character in the range 33..127 back by 4, wrapping within the 94 printable ASCII characters.
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes outside 33..127, such as a space (32) or non-ASCII characters, are copied
        // unchanged.
        if (code <= 127 && code >= 33) {
            // Kotlin's % keeps the sign of the dividend. For '!' (33), (33 - 37) % 94 is -4, the
            // correction below makes it 90, and the result is 123.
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
