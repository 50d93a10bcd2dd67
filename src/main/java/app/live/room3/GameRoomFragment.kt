/*
 * Hosts a room's game inside a fragment, either as a WebView page with a mode-specific JavaScript
 * bridge or, in Social mode, as a SocialGameRoom runtime attached to frameContainer. startGame is
 * the entry point. It waits until the lifecycle is at least STARTED and records the game, mode,
 * config and source. It then either starts the runtime, or creates or resumes the WebView and
 * calls bindGameMode, which builds gameBinding, registers the bridge and loads the game URL.
 * Main-thread EventBus subscribers react to call, balance, coin, payment and game-status events by
 * clearing the game, syncing user info or refreshing, while releaseWebView is the shared teardown
 * for the WebView, gameBinding and runtime.
 */
package app.live.room3

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withStarted
import app.bootstrap2.GameMode
import app.bridge4.SocialGameRoom
import app.call.model.ConfigSlotG
import app.call.model.IntBox
import app.call.model.TargetVisibility
import app.callback.OfflineWebViewClient
import cover.GameStatusEvent
import app.dispatch3.SwitchRunnable
import ui.scopes.FragmentScopes
import app.live.action.BaseRoomFragment
import app.live.features.TaggedValue
import app.live.model.FlagHolder
import app.live.ui5.PipHelper
import logging.Logger
import app.activity.OverlayPermission.overlayPermissionLazy as WebViewInitHook
import app.notify.SceneBatch
import converters.SceneBatchConverters
import app.purchase.BridgeCallback
import app.purchase.GemPurchaseDialog
import app.purchase.GemType
import app.purchase.LogBridge
import app.purchase.ScriptChannelBridge
import app.purchase.TimedBridge
import app.report2.ReportSender
import app.offline.GarveFenHelper
import app.stats4.TimingTracker
import app.strings.StringTable
import app.user.UserRepository
import app.utils.MatrixHelper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.syradex.lite.vibe.app.web.RoomGameJsImp
import eventbus.EventBus
import eventbus.Subscribable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class GameRoomFragment : BaseRoomFragment() {

    /**
     * Stays null in Social mode and after releaseWebView, because createWebView returns early for
     * Social.
     */
    var webView: BaseWebView? = null

    /**
     * Built by bindGameMode and set to null by startGame, releaseWebView and onDestroy; every use
     * is null-safe, so events that arrive while no binding exists are dropped.
     */
    var gameBinding: GemPurchaseDialog? = null
    var gameInfo: GameInfo? = null
    private var liveGameConfig: LiveGameConfig? = null
    lateinit var frameContainer: FrameLayout
    /**
     * The pending startGame coroutine; each new startGame cancels it first, so only the latest
     * request is applied.
     */
    private var loadJob: Job? = null

    // Social 游戏的运行时
    private var gameRuntime: SocialGameRoom? = null
    private var gameMode: GameMode = GameMode.NONE
    /**
     * An empty value means no game has been started yet, so the first Social start releases
     * nothing.
     */
    private var lastGameId: String = StringTable.decode("")

    // 通话后是否需要延迟恢复游戏
    private var pendingResume: Boolean = false

    // 游戏入口来源
    private var currentEvent = StringTable.decode("keqicgpmgo")
    /**
     * Posted from onResume with a 100 ms delay when a call left pendingResume set, and removed in
     * onPause.
     */
    private val retryRunnable = SwitchRunnable(this, 10)


    class GameRoomFactory {
        companion object {
            @JvmStatic
            fun newInstance(params: BaseRoomParams): GameRoomFragment {
                return GameRoomFragment().apply {
                    arguments = Bundle().apply {
                        // Params travel in the fragment arguments Bundle, which Android restores
                        // when it re-creates the fragment.
                        putParcelable(StringTable.decode("vssqchexe"), params)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pd5
    }

    override fun initData() {
        // frameContainer is lateinit, so startGame, createWebView or releaseWebView called before
        // initData throws; rootView!! throws if the view is missing.
        frameContainer = rootView!!.findViewById(R.id.o97)

    }

    override fun initViews() {
    }

    override fun initObservers() {
        // Falls back to the lifecycle scope when no view scope is available; each SceneBatch is
        // forwarded to gameBinding and dropped when there is none.
        val scope = FragmentScopes.viewScope(this) ?: lifecycle.coroutineScope
        SceneBatchConverters.sceneBatchConverter.observe(scope) { event: SceneBatch, _: Boolean ->
            gameBinding?.go(event)
        }
    }

    override fun onResume() {
        super.onResume()
        // After a call, the resume is deferred to retryRunnable instead of resuming the WebView
        // here; both conditions must hold, otherwise the WebView is resumed directly.
        if (pendingResume && GarveFenHelper.isInterviewee()) {
            pendingResume = false
            mainHandler.postDelayed(retryRunnable, 100L)
            Logger.info(StringTable.decode("|lw1GsqqsrKeqiJvekqirx"), StringTable.decode("sr viwyqi hipe}"))
        } else {
            webView?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Without this removal a deferred retry could still fire after the fragment is paused.
        mainHandler.removeCallbacks(retryRunnable)
        webView?.onPause()
    }

    fun startGame(
        gameInfo: GameInfo?,
        gameConfig: LiveGameConfig? = null,
        source: String = StringTable.decode("keqicgpmgo")
    ) {
        loadJob?.cancel()
        // Main.immediate starts the block without re-dispatch when already on the main thread.
        loadJob = lifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
            // runCatching turns any failure, including cancellation by a newer startGame, into a
            // log line instead of a crash.
            runCatching {
                // Suspends until the lifecycle reaches STARTED, so a call made while stopped is
                // applied later rather than lost.
                lifecycle.withStarted {
                    currentEvent = source
                    this@GameRoomFragment.gameMode = gameInfo?.gameType ?: GameMode.NONE
                    this@GameRoomFragment.gameInfo = gameInfo
                    this@GameRoomFragment.liveGameConfig = gameConfig
                    // The old binding is dropped up front; only the non-Social branch rebuilds it
                    // in bindGameMode.
                    gameBinding = null

                    Logger.d(
                        StringTable.decode("|lw1GsqqsrKeqiJvekqirx"),
                        StringTable.decode("wixKeqiMrjsErhPsehKeqi ") + gameInfo
                    )

                    val currentGameId = gameInfo?.gameId ?: StringTable.decode("")

                    // Example: lastGameId "a" and new id "b" release the old WebView and runtime
                    // first; the same id "a", or an empty lastGameId, skips the release.
                    if (this@GameRoomFragment.gameMode == GameMode.Social) {
                        // 如果游戏 ID 发生变化，先释放旧的 WebView
                        if (currentGameId != lastGameId && !TextUtils.isEmpty(lastGameId)) {
                            releaseWebView()
                        }
                        startRuntime(gameInfo)
                    } else {
                        gameRuntime?.onDetachView()
                        // A WebView is created only while the fragment is attached; an existing
                        // one is reused and resumed.
                        if (webView == null && isAdded) {
                            createWebView()
                        } else {
                            webView?.onResume()
                        }
                        bindGameMode(gameMode)
                    }

                    // Recorded after both branches so the next startGame compares against this
                    // game.
                    lastGameId = currentGameId
                }
            }.onFailure { e ->
                Logger.d(
                    StringTable.decode("|lw1GsqqsrKeqiJvekqirx"),
                    StringTable.decode("wixKeqiMrjsErhPsehKeqi jempyvi ") + e
                )
            }
        }
    }

    /**
     * 启动 Social 游戏运行时，挂载到 frameContainer。
     */
    private fun startRuntime(gameInfo: GameInfo?) {
        Logger.info(StringTable.decode("|lw1GsqqsrKeqiJvekqirx"), StringTable.decode("mrmx wsgmep keqi"))

        val targetView = frameContainer

        val gameUrl = gameInfo?.gameUrl ?: StringTable.decode("")
        val gameId = gameInfo?.gameId ?: StringTable.decode("")
        // A missing gameInfo yields empty URL and id, and the game type comes from the room mode.
        val runtime = SocialGameRoom(gameUrl, gameId, targetView, this, resolveGameType())
        gameRuntime = runtime
        // The runtime is stored before attach so detach and refresh calls can reach it.
        runtime.attach()
    }

    /**
     * 清除游戏
     */
    fun clearGame() {
        // With gameInfo cleared, tryFixBlackScreen returns early until startGame runs again.
        gameInfo = null
        liveGameConfig = null
        releaseWebView()
    }

    fun loadGameUrl() {
        webView?.loadUrl(gameInfo?.gameUrl ?: "")
    }

    /**
     * After the page's renderer has gone: drops the dead WebView and starts the current game again
     * in a new one.
     */
    fun tryFixBlackScreen() {
        // Restarts with the stored config and source, so the reload is reported under the same
        // source as the first load.
        val info = gameInfo ?: return
        releaseWebView()
        startGame(info, liveGameConfig, currentEvent)
    }

    /**
     * 将用户信息同步给 gameBinding 和 Social 运行时
     */
    fun syncUserInfo() {
        // The binding receives the config's userId (empty if absent), while the runtime receives
        // the uid from UserRepository.
        gameBinding?.onMessage(liveGameConfig?.userId ?: "")
        gameRuntime?.onMessage(UserRepository.getUid())
    }

    /**
     * 为当前游戏模式绑定对应的 gameBinding 并加载游戏
     *
     * @param mode 游戏模式
     */
    fun bindGameMode(mode: GameMode) {
        // Does nothing without a WebView, for example in Social mode; inside the block, this is
        // the WebView.
        webView?.run {
            // 根据模式获取对应的 JavaScript Bridge 名称
            val bridgeName = when (mode) {
                GameMode.BaiShun -> StringTable.decode("RexmziFvmhki")
                GameMode.JoyGame -> StringTable.decode("NWFvmhkiWivzmgi")
                GameMode.Crash -> StringTable.decode("nwGeppRexmzi")
                GameMode.NONE -> StringTable.decode("HexmrkNw")
                GameMode.Social -> ""
            }
            // 获取游戏编码类型和游戏 App ID
            val gameKey = resolveGameType()
            // Example: BaiShun with config appId 1001 gives 1001, BaiShun without config gives 0,
            // and every other mode gives 0.
            val appId = if (mode == GameMode.BaiShun) liveGameConfig?.appId ?: 0L else 0L

            // NONE and Social both fall back to MatrixHelper.
            val bridgeInterface: BridgeCallback = when (mode) {
                GameMode.BaiShun -> {
                    TimedBridge(this, appId)
                }

                GameMode.JoyGame -> ScriptChannelBridge(this)
                GameMode.Crash -> {
                    LogBridge(this)
                }

                GameMode.NONE -> MatrixHelper()
                GameMode.Social -> MatrixHelper()
            }

            // 创建 gameBinding
            val binding = GemPurchaseDialog(
                hostActivity,
                gameKey,
                mode,
                bridgeInterface,
                FragmentScopes.viewScope(this@GameRoomFragment) ?: lifecycle.coroutineScope
            )
            gameBinding = binding

            // Registered before loadUrl because an added JavaScript interface only becomes visible
            // to pages loaded afterwards.
            addJavascriptInterface(
                RoomGameJsImp(
                    hostActivity as AppCompatActivity,
                    this,
                    binding,
                    roomParams?.liveId,
                    if (mode == GameMode.BaiShun) liveGameConfig else null,
                    gameKey
                ),
                bridgeName
            )
            loadUrl(gameInfo?.gameUrl ?: "")
            Logger.d(
                StringTable.decode("qwq1psk"),
                StringTable.decode("Tevx} psehKeqiYvp> ") + (gameInfo?.gameUrl ?: StringTable.decode(""))
            )

            // In picture-in-picture the page keeps loading, but the WebView is paused at once.
            if (PipHelper.isInPipMode(hostActivity)) {
                webView?.onPause()
            }
        }
    }

    /**
     * 通话事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallingEvent(event: TaggedValue) {
        // Tag 4121 clears the game, tag 4182 marks a deferred resume, and other tags are ignored.
        when (event.tag) {
            4121 -> clearGame()
            4182 -> pendingResume = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: FlagHolder) {
        // A false flag leaves pendingResume unchanged; only onResume clears it.
        if (event.calling) {
            pendingResume = true
        }
    }

    /**
     * 用户信息更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gameBalanceUpdateEvent(event: ConfigSlotG) {
        // Balance and coin updates both push fresh user info to the binding and the runtime.
        syncUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coinUpdateEvent(event: IntBox) {
        syncUserInfo()
    }

    /**
     * 游戏状态变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        // done=false with flag=false clears the game; done=false with flag=true posts tag 4183
        // with gameInfo; done=true with flag=true grants FreeGem and refreshes; done=true with
        // flag=false does nothing.
        val flag = event.flag

        if (!event.done) {
            if (!flag) {
                clearGame()
            } else {
                EventBus.post(TaggedValue(4183, gameInfo))
            }
        } else if (flag) {
            gameBinding?.notifyGem(GemType.FreeGem)
            gameBinding?.refresh()
            gameRuntime?.onRefresh()
        }
    }

    /**
     * 支付完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: TargetVisibility) {
        // Only a visible payment result triggers a sync.
        if (event.visible) {
            syncUserInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
        gameBinding = null
        gameInfo = null
    }

    fun hideGame(closeLoad: Boolean) {
        webView?.onPause()
        // With closeLoad, the page is also replaced by loading an empty URL; the runtime's view is
        // paused in either case.
        if (closeLoad) webView?.loadUrl("")
        gameRuntime?.onViewPaused()
    }

    fun createWebView() {
        // Social 模式不需要创建 WebView
        if (gameMode == GameMode.Social) return

        webView = BaseWebView(hostContext, null)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        webView?.layoutParams = layoutParams
        // Clearing the container first keeps exactly one WebView in it.
        frameContainer.removeAllViews()
        frameContainer.addView(webView)
        Logger.d(
            StringTable.decode("|lw1GsqqsrKeqiJvekqirx"),
            StringTable.decode("ehh[ifZmi{ A ") + (webView?.hashCode() ?: 0)
        )

        // Colour 0 is fully transparent, so the container shows through while the page loads.
        webView?.setBackgroundColor(0)

        webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        WebViewInitHook.invoke()

        val detector = TimingTracker()
        // Each WebView gets its own TimingTracker, wrapped in PageWebViewClient and then
        // OfflineWebViewClient.
        webView?.webViewClient = OfflineWebViewClient(PageWebViewClient(this, detector))
    }

    /**
     * 将游戏界面释放
     */
    fun releaseWebView() {
        // Every step is null-safe, so repeated calls are harmless once frameContainer is
        // initialised.
        frameContainer.removeAllViews()
        webView?.destroy()
        webView?.let {
            it.removeAllViews()
            frameContainer.removeAllViews()
        }
        webView = null
        gameBinding = null

        // 释放 Social 运行时
        gameRuntime?.onDetachView()
        gameRuntime = null
    }

    /**
     * 根据当前房间模式解析游戏编码类型
     *
     * @return 模式 1 -> 1，模式 2 -> 3，模式 0 -> 0，其余 -> 2
     */
    fun resolveGameType(): Int {
        // Example: mode 2 maps to 3, and a null or unknown mode maps to 2.
        return when (roomViewModel.modeLiveData.value) {
            1 -> 1
            2 -> 3
            0 -> 0
            else -> 2
        }
    }

    /**
     * 上报游戏加载结果及耗时
     */
    internal fun reportGameLoad(success: Boolean, startTime: Long) {
        // A position is chosen only when currentEvent equals the literal "game_click" or "banner";
        // for example, "banner" in mode 1 gives an empty position.
        val position = when (currentEvent) {
            "game_click" -> when (roomViewModel.modeLiveData.value) {
                1 -> StringTable.decode("pmzickeqi")
                2 -> StringTable.decode("pmzictevx}")
                0 -> StringTable.decode("pmzicwls{")
                else -> ""
            }

            "banner" -> when (roomViewModel.modeLiveData.value) {
                2 -> StringTable.decode("tevx}ckeqicvigsqqirh")
                0 -> StringTable.decode("pmzicwls{cvigsqqirh")
                else -> ""
            }

            else -> ""
        }
        // Duration is the current time minus startTime in milliseconds, so a startTime of 1000
        // with a current time of 3500 sends "2500"; a missing roomType is sent as -1.
        ReportSender.sendMultiFieldRecord(
            StringTable.decode("gpmgo"),
            position,
            gameInfo?.gameName ?: StringTable.decode(""),
            roomViewModel.roomKeyLiveData.value ?: StringTable.decode(""),
            roomViewModel.roomInfoLiveData.value?.roomId ?: StringTable.decode(""),
            (System.currentTimeMillis() - startTime).toString(),
            StringTable.decode(if (success) "wyggiww" else "jemp"),
            (roomViewModel.roomInfoLiveData.value?.roomType ?: -1).toString(),
            StringTable.decode(if (GarveFenHelper.isInterviewee()) "erglsv" else "ywiv"),
            roomViewModel.roomStage().toString()
        )
    }

}
