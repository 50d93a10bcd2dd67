/*
 * Hosts a one-to-one chat screen for the room id passed in the intent and drives a floating video
 * controller from that user's observed info. initData reads the id and binds it as the
 * UserInfoLoader token; initListeners then starts coroutines that collect the user info, its
 * change signals and the room's video content list. The two user collectors store into userInfo
 * and call updatePlayState, which turns userInfo, inCall, videoContents and foregroundFlow into a
 * controller state. EventBus subscribers react on the main thread to room tags, call end, chat,
 * reward and call-state events, and onCreate closes the screen if the IM SDK is not ready.
 */
package app.call.controller.events

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.Qu_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.activation.CoroutineHelper
import app.activity.ActivityTracker2
import logging.Logger
import app.activity.ToastUtils
import app.bootstrap2.UserStatus2
import analytics.AnalyticsTracker
import app.api5.ChatEvent
import app.block.ContentListLoader
import app.bonus2.FetchTask
import app.avatar2.PrefetchTask
import app.bonus2.RefreshTask
import app.bootstrap2.AppConfig
import app.call.model.CallEndEvent
import app.call.model.ChatScreenEntry
import app.call.model.AppMainEvent as CommonEvent
import app.call.report.CallInfoBuilder
import app.call8.AwaitSdkReadyJob
import app.call8.ImKitInitializer
import mode.ChatMode
import app.chat.service.ChatScreenProvider
import app.chat6.UserInfoLoader
import app.chat7.ChatFragment2
import app.di.FlagHelpers
import app.diag.MatchType
import app.dialog4.CountDialogFragment
import eventbus.EventBus
import eventbus.Subscribable
import app.guide.FloatVideoController
import app.guide.PlayUrlCache
import app.im.model.MsgRewardEvent
import app.live.features.TaggedValue as LiveChangeEvent
import app.live.model.FlagHolder as PrivateCallState
import app.live.room4.LiveRoomManager
import app.live.ui5.LivePipController
import app.permission.PermissionRequester
import app.strings.ReviewConfig
import app.util.TextHelpers
import extras.IntentExtras
import app.text.MessageBuilder
import app.ui.gate.ReadyGateActivity
import app.user.CoinRepository
import app.utils.gK
import app.user.SyncCoinsAction
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.utils.Q5
import unnamed.InitOptions
import unnamed.ParamHelper
import app.live.room.activity.LiveRoomActivity as LiveRoomActivityScreen
import app.live.room.activity.LiveRoomActivity as LiveRoomActivityPanel

// 还原内嵌字面量的字符偏移
private fun unshift(text: String): CharArray {
    // Each code from 33 to 127 is moved back by 37 within a ring of 94 codes starting at 33, and
    // any other character passes through unchanged; for example, code 40 gives 3, stays 3 after
    // the mod and becomes 36.
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so codes 33..36 give -4..-1 here; adding
            // 94 wraps them to 90..93, which end up as 123..126.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

@Subscribable
class LiveRoomActivity : ReadyGateActivity() {

    /**
     * Read from the intent in initData and read again on each onNewIntent; wherever it is passed
     * on, a null value is replaced by an empty string.
     */
    private var roomId: String? = null
    /**
     * Written by UserInfoCollector and UserInfoRefresher and read by updatePlayState; while it is
     * null, updatePlayState does nothing past the restriction check.
     */
    var userInfo: UserInfo? = null
    /**
     * Set in initData, and read later by the initListeners coroutines and onNewIntent; reading it
     * before initData has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UserInfoLoader

    /**
     * Built on the first access of controller, so cleanUp, updatePlayState and the event handlers
     * all share one FloatVideoController per activity.
     */
    private val controllerLazy by lazy {
        FloatVideoController(
            this,
            String(unshift("jvsqcglex")),
            LiveRoomComponent(this@LiveRoomActivity)
        )
    }

    val controller: FloatVideoController
        get() = controllerLazy

    /**
     * Set to true by the 4154 room event; while it is true, updatePlayState treats the screen as
     * occupied and picks state 0.
     */
    private var inCall = false
    /**
     * When true, updatePlayState skips states 1 and 2 and falls through to 0.
     */
    private val foregroundState = MutableStateFlow(false)
    val foregroundFlow = foregroundState.asStateFlow()

    private val errorState = MutableStateFlow<String?>(null)
    val errorFlow = errorState.asStateFlow()

    /**
     * Holds only the items whose attachmentType is "video"; it stays null until the fetch in
     * initListeners finishes, and while it is null the controller's content list is left as it
     * was.
     */
    private var videoContents: List<ContentData>? = null
    private var fragment: ChatFragment2? = null

    override fun initData() {
        // Also called from onNewIntent, so roomId and the view model token follow the newest
        // intent; a missing extra leaves roomId null and keeps the old token.
        roomId = this.intent?.let {
            IntentExtras.stringExtra(unshift("eggsyrx"), it)
        }
        // ViewModelProvider returns the same UserInfoLoader for this store on repeated calls, so
        // calling it again from onNewIntent reuses the instance.
        val loader = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[UserInfoLoader::class.java]
        viewModel = loader
        roomId?.let { token -> loader.token = token }
        // The task runs in the lifecycle scope with Q5.fg as its context and is cancelled when the
        // lifecycle is destroyed.
        lifecycle.coroutineScope.launch(Q5.fg, block = PrefetchTask(2, null) as suspend CoroutineScope.() -> Unit)
        Logger.debug(
            ReviewConfig.decodeString("hu1glex"),
            ReviewConfig.decodeString("wxevx glex mrmxHexe")
        )
    }

    override fun getLayoutId(): Int = R.layout.ock

    override fun afterInitConfig() {
        Logger.debug(
            ReviewConfig.decodeString("hu1glex"),
            ReviewConfig.decodeString("wxevx glex mrmxZmi{")
        )
    }

    override fun isEdgeToEdge(): Boolean = false

    /**
     * 取消浮窗的刷新任务，并在播放地址缓存过大时清空。
     */
    override fun cleanUp() {
        super.cleanUp()
        controller.job?.cancel(null)
        val cache = PlayUrlCache.cache
        // With 1001 entries the whole cache is cleared; with 1000 entries it is kept.
        if (cache.size > 1000) {
            cache.clear()
        }
    }

    override fun createContentFragment(): ChatFragment2 {
        val extras = intent.extras ?: Bundle()
        extras.putSerializable(
            String(unshift("x}ti")),
            SessionTypeEnum.P2P
        )
        // If the lookup returns null, error throws IllegalStateException and no content fragment
        // is created.
        val provider = RalraTia.RalraTiaCompanion.resolveInstance(ChatScreenProvider::class.java)
            ?: error(
                MessageBuilder.join("Riih mqtp ", StringBuilder(), ChatScreenProvider::class.java, " mrxivjegi")
            )
        // Only the first element of the result is used, and the cast throws ClassCastException
        // unless that element is a ChatFragment2.
        val created = (provider as ChatScreenProvider)
            .createScreenWithBackHandler(extras, ChatScreenType.Default)
            .first as ChatFragment2
        fragment = created
        // The fragment is kept in the fragment field and given the lx1 container before the base
        // class receives it.
        created.containerId = R.id.lx1
        return created
    }

    override fun initListeners() {
        // Clears any play URL held from before, so updatePlayState only sees URLs from user info
        // delivered afterwards.
        userInfo?.livePlayUrl = null
        lifecycle.coroutineScope.launch {
            val vm = viewModel
            // A null token, which happens when the intent had no room id, observes the
            // empty-string key.
            val tl = vm.token ?: ""
            vm.repository.observe(tl).userInfo
                .filterNotNull()
                .collect(UserInfoCollector(this@LiveRoomActivity))
        }

        lifecycle.coroutineScope.launch {
            val vm = viewModel
            val tl = vm.token ?: ""
            val state = vm.repository.observe(tl)
            // Every change emission triggers a refetch by uid in UserInfoRefresher; the emitted
            // value itself is ignored.
            state.changes.collect(UserInfoRefresher(this@LiveRoomActivity))
        }

        lifecycle.coroutineScope.launch {
            // Runs at the same time as the collectors, so updatePlayState may run before
            // videoContents is set and keep the controller's earlier list.
            val result = ContentListLoader.fetchContentList(roomId ?: "", true)
            videoContents = result?.filter { it.attachmentType == "video" }
        }
    }

    /**
     * 根据当前用户的直播状态选择浮窗播放模式：
     * 1 为直播，2 为回放地址，0 为停止。
     */
    fun updatePlayState() {
        // For a restricted user the window is hidden if it is showing, and no state is set.
        if (UserStatus2.isRestricted(roomId ?: "")) {
            val ctrl = controller
            if (ctrl.floatWindow().isShowing()) ctrl.floatWindow().hide()
            return
        }
        userInfo?.let { ui ->
            val channel = ui.liveChannelInfo
            val ms = ui.isLivingStatus() || ui.isPartyStatus()
            // topAndF is true when LiveRoomManager.inLiveRoom, inCall or LivePipController.active
            // is set; otherwise it is true only if one of the three ActivityTracker2 lookups finds
            // an activity.
            val topAndF = if (!LiveRoomManager.inLiveRoom && !inCall && !LivePipController.active) {
                ActivityTracker2.currentLiveActivity() != null ||
                    ActivityTracker2.findActivityOfClass(LiveRoomActivityScreen::class.java) != null ||
                    ActivityTracker2.findActivityOfClass(LiveRoomActivityPanel::class.java) != null
            } else {
                true
            }
            val tag = ReviewConfig.decodeString("GlexEgx")
            val builder = StringBuilder()
            // These values are only logged and feed no decision.
            TextHelpers.appendFlags("pmziWxexyw>", builder, ms, "0lewTmT[mrhs{>", topAndF)
            Logger.info(tag, builder.append(ReviewConfig.decodeString("0tmt>")).append(inCall).toString())
            val livePlayUrl = ui.livePlayUrl
            val hlsUrl = livePlayUrl?.hlsUrl
            val mp4Url = livePlayUrl?.mp4Url

            val ctrl = controller
            val contentList = videoContents
            // The user info, and the content list when loaded, are given to the controller on
            // every call, before the state is chosen.
            ctrl.userInfo = ui
            if (contentList != null) {
                ctrl.contentList = contentList
            }

            // For example, when topAndF is false and the user is not in party status: living with
            // a channel token and not in the foreground gives 1; not living but with a non-empty
            // mp4Url gives 2; an empty hlsUrl with a null mp4Url gives 0. Party status always
            // gives 0.
            if (!topAndF && !ui.isPartyStatus()) {
                val living = ui.isLivingStatus()
                // Only the channel token's nullness is checked, so an empty token still allows
                // state 1.
                if (living && channel?.token != null && !foregroundFlow.value) {
                    controller.setState(1)
                } else if ((!hlsUrl.isNullOrEmpty() || !mp4Url.isNullOrEmpty()) && !foregroundFlow.value) {
                    controller.setState(2)
                } else {
                    controller.setState(0)
                }
            } else {
                controller.setState(0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoom(event: LiveChangeEvent) {
        // Tags other than the three below are ignored.
        when (event.tag) {
            4142 -> {
                lifecycle.coroutineScope.launch {
                    // updatePlayState runs 100 ms after the event and reads whatever flags are set
                    // by then; the wait is cancelled along with the lifecycle scope.
                    delay(100)
                    updatePlayState()
                }
            }

            4154 -> {
                // The activity, the controller and its player, when there is one, are all marked
                // as in a call.
                inCall = true
                val ctrl = controller
                ctrl.inCall = true
                ctrl.livePlayer?.inCall = true
            }

            4194 -> controller.pendingData = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        // Both tasks are launched together, the first with Q5.fg and the second with the scope's
        // default context, so the order in which they finish is not fixed.
        lifecycle.coroutineScope.launch(Q5.fg, block = FetchTask(this, null))
        lifecycle.coroutineScope.launch(block = RefreshTask(this, null))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(event: ChatEvent) {
        // Events for any other screen type are ignored.
        if (event.screenType != ChatScreenType.Default) return
        // The three closing event types finish the activity; named and removed events launch with
        // the event's id as Chat or Message; any other subtype does nothing.
        when (event) {
            is ChatEvent.ChatEventScreen,
            is ChatEvent.ChatEventFlow,
            is ChatEvent.ChatEventDetail -> finish()

            is ChatEvent.ChatEventNamed ->
                CoroutineHelper.launchWithContext(this, event.id, MatchType.Chat)

            is ChatEvent.ChatEventRemoved ->
                CoroutineHelper.launchWithContext(this, event.id, MatchType.Message)

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startUserInfoEvent(event: ChatScreenEntry) {
        if (event.screenType == ChatScreenType.Default) {
            // A null key (the user id) is checked as an empty string.
            if (!UserStatus2.isRestricted(event.key ?: "")) {
                // Launches with this activity's roomId rather than the event key, using an empty
                // string when roomId is null.
                CoroutineHelper.launchWithContext(this, roomId.orEmpty(), MatchType.Chat)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: PrivateCallState) {
        // Only the end of a call, where calling is false, triggers a refresh.
        if (!event.calling) {
            lifecycle.coroutineScope.launch(block = RefreshTask(this, null))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // SDK 未初始化时先补初始化
        if (!ImKitInitializer.initialized) {
            ImKitInitializer.init(application, InitOptions.from(application))
        }
        Logger.debug(
            ReviewConfig.decodeString("hu1glex"),
            ReviewConfig.decodeString("wxevx glex srGviexi")
        )
        lifecycle.coroutineScope.launch {
            // If the gate already reports ready, there is no wait and no context switch.
            val ready = if (NimSdkInitGate.isReady()) {
                true
            } else {
                // Otherwise AwaitSdkReadyJob runs on Q5.fg with a 3000 ms argument, and its
                // Boolean result decides whether the screen stays open.
                withContext(Q5.fg, AwaitSdkReadyJob(3000L, null) as suspend CoroutineScope.() -> Boolean)
            }
            // The toast and finish happen only while the activity is neither finishing nor
            // destroyed, so finish is not called a second time.
            if (!ready && !isFinishing && !isDestroyed) {
                ToastUtils.show(R.string.nqp)
                Logger.error(
                    ReviewConfig.decodeString("hu1glex"),
                    ReviewConfig.decodeString("who rsx vieh}0 jmrmwl")
                )
                finish()
            }
        }
    }

    override fun onDestroy() {
        // The previous shared coin job is cancelled before a new one starts in GlobalScope, so the
        // new sync outlives this activity.
        CoinRepository.sharedState?.cancel(null)
        CoinRepository.sharedState = gK.fg(GlobalScope, null, null, SyncCoinsAction(2, null), 3)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgRewardEvent(event: MsgRewardEvent) {
        // Rewards that arrive while the activity is not resumed are dropped, not queued.
        if (isResumed) CountDialogFragment.CountDialogHelper.show(this, event.reward)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes initData read the new extras instead of those from the first launch.
        setIntent(intent)
        initData()
        // Refreshing the view model and committing the fragment are deferred through
        // NimSdkInitGate.runWhenReady.
        NimSdkInitGate.runWhenReady {
            Qu_2.u(viewModel)
            ReadyGateActivity.commitFragment(this@LiveRoomActivity)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // Only the first result is checked, so with several permissions the event is posted even
        // if later ones were denied; an empty array posts nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Posts event code 16386 with the request code to the other EventBus subscribers.
            EventBus.post(CommonEvent(16386, requestCode))
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(
            ReviewConfig.decodeString("hu1glex"),
            ReviewConfig.decodeString("wxevx glex srViwyqi")
        )
        val attrs = CallInfoBuilder.lookup(
            ReviewConfig.decodeString("ywivcglexxmrkcirxvergi")
        ) ?: ReviewConfig.decodeString("")
        AnalyticsTracker(ReviewConfig.decodeString("tekicglexcjvq")).apply {
            putParam(ParamHelper.put("jvsq", this, attrs, "xevkixcymh"), roomId)
            putParam(ReviewConfig.decodeString("kmjxcteripczmwmfpi"), AppConfig.featureFlag.toString())
            FlagHelpers.report(this, false, 3)
        }
        val ctrl = controller
        // The view is unpaused and state 4 is set before updatePlayState replaces it with 1, 2 or
        // 0; state 4 remains if userInfo is null or the user is restricted.
        ctrl.videoView()?.mIsPaused = false
        ctrl.setState(4)
        updatePlayState()
    }

    /**
     * With a private constructor, the screen is opened only through the companion's start.
     */
    class Launcher private constructor() {
        companion object {
            fun start(context: Context, roomId: String?, source: ChatMode?) {
                val intent = Intent().apply {
                    // The roomId extra is always added, even when roomId is null.
                    putExtra(ReviewConfig.decodeString("eggsyrx"), roomId)
                    source?.let {
                        // Stored as an ordinal, so reordering ChatMode changes what readers
                        // get. A null source adds no extra.
                        putExtra(ReviewConfig.decodeString("jvsq"), it.ordinal)
                    }
                    setClass(context, LiveRoomActivity::class.java)
                    addFlags(872415232)
                }
                context.startActivity(intent)
                Logger.debug(
                    ReviewConfig.decodeString("hu1glex"),
                    ReviewConfig.decodeString("wxevx glex gpmgo6")
                )
            }
        }
    }
}
