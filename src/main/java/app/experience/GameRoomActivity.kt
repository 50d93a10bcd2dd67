/*
 * Hosts a full-screen in-room game. initData reads the url, game type, name, room id and token
 * from the launching intent. afterInitConfig then turns the type into a GameMode and builds the
 * view. Social mode leaves the live room and hands the container to a SocialGameRoom. Other modes
 * add a BaseWebView with JavaScript and DOM storage, then either fetch a game config through the
 * view model or build a GemPurchaseDialog controller and load the url. Event-bus handlers use the
 * controller and social room to refresh balances, and cleanUp restarts a coin sync on the
 * application scope.
 */
package app.experience

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import logging.Logger
import app.activity.OverlayPermission
import app.bag3.GameRankViewModel
import app.bootstrap2.GameMode
import app.bridge4.SocialGameRoom
import app.bridge6.ServiceLocator
import app.call.model.ConfigSlotG
import app.call.model.IntBox
import app.call.model.TargetVisibility
import app.callback.OfflineWebViewClient
import app.live.action.LiveRoomNames
import app.live.features.TaggedValue
import app.live.room4.LiveRoomManager
import app.utils.MatrixHelper
import app.platform.view.CallUiHelper
import app.purchase.GemPurchaseDialog
import app.purchase.LogBridge
import app.purchase.SceneCheckContinuation
import app.purchase.ScriptChannelBridge
import app.purchase.TimedBridge
import app.room.CloseHandler
import app.room.FinishAction
import app.room.GameConfigHandler
import app.room.PageLoadClient
import converters.SceneBatchConverters
import app.stats4.TimingTracker
import app.strings.ReviewConfig
import app.ui6.DialogHelper
import app.user.CoinRepository
import app.user.SyncCoinsAction
import app.user.UserRepository
import app.utils.AppScope as ApplicationScope
import app.utils.CoroutineLauncher
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView
import com.syradex.lite.vibe.app.web.RoomGameJsImp
import eventbus.AppEventBus as EventHub
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class GameRoomActivity : ServiceLocator() {
    companion object {
        /**
         * Fallback game type when the intent has no such extra, and the value gameType holds
         * before initData runs.
         */
        private const val defaultIndex = 0
    }

    private lateinit var viewModel: GameRankViewModel
    private lateinit var container: ViewGroup
    /**
     * Created only in non-Social modes inside afterInitConfig and null in Social mode, so every
     * use goes through safe calls.
     */
    var webView: BaseWebView? = null
    /**
     * Set only in the JoyGame and Crash branches; while it is null, the scene-batch observer and
     * refreshBalances skip it.
     */
    var gameController: GemPurchaseDialog? = null
    var url: String = ReviewConfig.decodeString("")
    var gameName: String = ReviewConfig.decodeString("")
    private var roomId: String = ReviewConfig.decodeString("")
    private var userToken: String = ReviewConfig.decodeString("")
    var gameType: Int = defaultIndex
    /**
     * Set only in Social mode; every other branch leaves it null.
     */
    private var socialController: SocialGameRoom? = null

    override fun getBackgroundRes(): Int {
        return R.drawable.dw8
    }

    override fun initData() {
        // A missing extra makes getStringExtra return null, and Kotlin's nullable toString turns
        // that into the text "null", so these fields are never null but may hold that text.
        url = intent.getStringExtra(ReviewConfig.decodeString("keqicyvp")).toString()
        gameType =
            intent.getIntExtra(ReviewConfig.decodeString("keqicx}ti"), defaultIndex)
        gameName = intent.getStringExtra(ReviewConfig.decodeString("keqicreqi")).toString()
        roomId = intent.getStringExtra(ReviewConfig.decodeString("keqicmh")).toString()
        userToken =
            intent.getStringExtra(ReviewConfig.decodeString("irxivcjvsq")).toString()
        // Scoped to this activity through ViewModelProvider, so the same GameRankViewModel
        // instance survives configuration changes.
        viewModel =
            ViewModelProvider(this).get(GameRankViewModel::class.java)
        Logger.info(
            ReviewConfig.decodeString("|lw1GsqqsrKeqiJvekqirx")?.toString().orEmpty(),
            ReviewConfig.decodeString("stir keqi keqiMhA").toString() + roomId + ',' + url
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.of3
    }

    override fun afterInitConfig() {
        container = findViewById(R.id.o97)
        // Unknown type codes fall back to GameMode.NONE. For example, a missing extra gives
        // defaultIndex 0, which becomes NONE unless some GameMode has type 0.
        val y =
            GameMode.values().firstOrNull { it.type == gameType }
                ?: GameMode.NONE
        Logger.info(
            ReviewConfig.decodeString("|lw1GsqqsrKeqiJvekqirx").toString(),
            ReviewConfig.decodeString("mrmx keqiX}tiA").toString() + y
        )
        if (y == GameMode.Social) {
            val l: Boolean = LiveRoomManager.inLiveRoom
            // Any current live room is left before the social game takes over the container, and a
            // TaggedValue carrying the room name is then posted for subscribers.
            LiveRoomManager.leaveRoom(ReviewConfig.decodeString("irxivcwsgmepckeqi"))
            EventHub.postEvent(
                TaggedValue(
                    4142,
                    LiveRoomNames.getRoomName()
                )
            )
            Logger.info(
                ReviewConfig.decodeString("|lw1GsqqsrKeqiJvekqirx")
                    .toString(), ReviewConfig.decodeString("wixytWsgmepKeqi").toString()
            )
            // The social room receives the url, room id and container and attaches itself; no
            // BaseWebView is created on this path.
            socialController = SocialGameRoom(url, roomId, container, this, 2)
            socialController?.attach()
        } else {
            // The web view is sized to fill the container, and its hash code is logged so
            // instances can be told apart in logs.
            BaseWebView(this, null).also {
                webView = it
                it.layoutParams = android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                )
                container.addView(it)

                Logger.info(
                    ReviewConfig.decodeString("|lw1GsqqsrKeqiJvekqirx")
                        .toString(), ReviewConfig.decodeString("ehh[ifZmi{ A ")
                        .toString() + it.hashCode()
                )
                // Colour 0 is fully transparent, so the background from getBackgroundRes shows
                // behind the page.
                it.setBackgroundColor(0)
                val settings = it.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                OverlayPermission.overlayPermissionLazy.invoke()
                val timingTracker = TimingTracker()
                // The start time is taken just before the client is installed and is handed to
                // PageLoadClient together with the tracker and this activity.
                val startTime = kotlin.jvm.internal.Ref.LongRef().also { it.element = System.currentTimeMillis() }
                it.webViewClient =
                    OfflineWebViewClient(PageLoadClient(startTime, timingTracker, this))
                // The when must cover every GameMode. NONE does nothing here, and Social never
                // reaches this branch because the outer if handles it.
                when (y) {
                    GameMode.NONE -> {

                    }
                    GameMode.BaiShun -> {
                        // BaiShun fetches a config before anything loads. Success goes to
                        // GameConfigHandler and error to FinishAction, both observed with a null
                        // owner.
                        val gameRequest = viewModel.searchGames(
                            roomId,
                            gameName = ReviewConfig.decodeString("xstcxef")
                        )
                        gameRequest.successEvent.observe(null, GameConfigHandler(this))
                        gameRequest.errorEvent.observe(null, FinishAction(this))

                        DialogHelper.showNow(gameRequest, this)
                    }
                    GameMode.JoyGame -> {
                        // The controller is built before the JS interface because RoomGameJsImp
                        // needs it. The interface is registered before loadUrl so the page can see
                        // it from its first load.
                        val controller = createController(y, 0)
                        gameController = controller
                        webView?.let { view ->
                            val jsImp = RoomGameJsImp(
                                this, view, controller, null, null, 2
                            )
                            webView?.addJavascriptInterface(
                                jsImp,
                                ReviewConfig.decodeString("NWFvmhkiWivzmgi")
                                    .toString()
                            )
                        }
                        webView?.loadUrl(url)
                    }
                    GameMode.Crash -> {
                        // Same flow as JoyGame, but with a different interface name;
                        // createController gives this mode a LogBridge.
                        val controller = createController(y, 0)
                        gameController = controller
                        webView?.let { view ->
                            val jsImp = RoomGameJsImp(
                                this, view, controller, null, null, 2
                            )
                            webView?.addJavascriptInterface(
                                jsImp,
                                ReviewConfig.decodeString("nwGeppRexmzi").toString()
                            )
                        }

                        webView?.loadUrl(url)
                    }
                    GameMode.Social -> {

                    }
                }
            }
        }
        // While the activity's lifecycle scope is alive, each scene-batch event launches a
        // SceneCheckContinuation on the controller's own lifecycle owner. With no controller, the
        // event is dropped.
        SceneBatchConverters.sceneBatchConverter.observe(lifecycle.coroutineScope) { event, _ ->
            gameController?.let {
                CoroutineLauncher.launch(
                    lifecycleOwner = it.lifecycleOwner,
                    context = app.utils.Q5.fg,
                    block = SceneCheckContinuation(
                        event, it, null
                    )
                )
            }
        }
    }

    override fun beforeContentView() {
        // Hides the status bar and keeps the layout stable so the game gets the whole screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)


        // Cutout attributes exist only from Android P, and from R onward a different mode is
        // chosen. Any exception is logged at debug level instead of stopping the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val lp = window.attributes
                val mode =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        3
                    }else {
                        1
                    }
                lp.layoutInDisplayCutoutMode = mode
                window.attributes = lp
            } catch (e: Exception) {
                Logger.debug(
                    ReviewConfig.decodeString("|lw1GsqqsrKeqiJvekqirx")?.toString().orEmpty(),
                    ReviewConfig.decodeString("wsqi tlsri wygl ew |mesqm rsx wyttsvx xlmw etm2 ")
                        .toString() + e
                )
            }
        }


    }

    override fun initViews() {
        // Back presses are routed to CloseHandler through the dispatcher, tied to this activity as
        // lifecycle owner.
        CallUiHelper.addBackCallback(
            onBackPressedDispatcher,
            this,
            CloseHandler(this)
        )
    }

    override fun isDarkIconAllowed(): Boolean {
        return false;
    }

    /**
     * Cancels any earlier coin sync job, then starts a new one on the application scope so it can
     * outlive this activity. The job is stored in CoinRepository.sharedState so the next cleanUp
     * can cancel it.
     */
    override fun cleanUp() {
        super.cleanUp()
        CoinRepository.sharedState?.cancel()

        CoinRepository.sharedState = CoroutineLauncher.launch(
            lifecycleOwner = ApplicationScope,
            block = SyncCoinsAction()
        )
    }

    /**
     * Counterpart of initData: each extra key here must match the one read there. Otherwise
     * strings arrive as the text "null" and gameType as 0.
     */
    object Launcher {
        fun start(
            context: Context, url: String, gameType: Int, gameName: String, roomId: String,
            userToken: String
        ) {
            context.startActivity(
                Intent(context, GameRoomActivity::class.java)
                    .putExtra(ReviewConfig.decodeString("keqicyvp"), url)
                    .putExtra(ReviewConfig.decodeString("keqicx}ti"), gameType)
                    .putExtra(ReviewConfig.decodeString("keqicreqi"), gameName)
                    .putExtra(ReviewConfig.decodeString("keqicmh"), roomId)
                    .putExtra(ReviewConfig.decodeString("irxivcjvsq"), userToken)
            )
        }
    }

    /**
     * Picks a bridge by mode and wraps it in a GemPurchaseDialog bound to this activity's
     * lifecycle scope. It reads webView, so it must run after the web view is assigned, as
     * afterInitConfig does. NONE and Social get a MatrixHelper, and BaiShun gets a TimedBridge
     * carrying l.
     */
    fun createController(y: GameMode, l: Long): GemPurchaseDialog {
        val bridge =
            when (y) {
                GameMode.NONE -> {
                    MatrixHelper()
                }
                GameMode.BaiShun -> {
                    TimedBridge(webView, l)
                }
                GameMode.JoyGame -> {
                    ScriptChannelBridge(webView)
                }
                GameMode.Crash -> {
                    LogBridge(
                        webView,
                    )
                }
                GameMode.Social -> {
                    MatrixHelper()
                }
            }
        val controller = GemPurchaseDialog(this, 2, y, bridge, lifecycle.coroutineScope)
        return controller
    }

    override fun initListeners() {
    }

    /**
     * Sends the current user id to whichever controller exists. Both calls are null-safe, so
     * before afterInitConfig this does nothing.
     */
    private fun refreshBalances() {
        gameController?.onMessage(UserRepository.getUid())
        socialController?.onMessage(UserRepository.getUid())
    }

    /**
     * The bus handlers run on the main thread, where the controllers are also touched. This one
     * and the next refresh on every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coinUpdateEvent(n: IntBox?) {
        refreshBalances()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gameBalanceUpdateEvent(event: ConfigSlotG) {
        refreshBalances()
    }


    /**
     * Child views are removed and the web view destroyed before super.onDestroy; in Social mode
     * webView is null and both calls are skipped.
     */
    override fun onDestroy() {
        webView?.removeAllViews()
        webView?.destroy()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: TargetVisibility) {
        // Only a visible TargetVisibility triggers a refresh; hidden events are ignored.
        if (event.visible) {
            refreshBalances()
        }
    }
}
