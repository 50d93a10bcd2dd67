/*
 * Drives one game shown inside a live room. It builds a SocialGameViewGroup in the container view
 * and configures a lazily created WebBridge for the game; when configure returns false, it joins
 * the room. On attach it reports an analytics event and starts a background preload whose web
 * listener is registered in GameRegistry.callbacks under connectionKey. On detach that pending
 * listener is handed to the offline layer, the chat room is exited and the session is cleared. The
 * companion fields chatRoomId and shownViewIndex are shared by all instances and are read by
 * GameStatusListener and JoinCallback.
 */
package app.bridge4

import app.activity.ActivityTracker2
import logging.Logger
import analytics.AnalyticsTracker
import app.chat.message.MessageSender
import app.chatroom2.ChatRoomManager2
import app.converters.ObserverRegistry
import cover.GameStatusEvent
import app.dispatch.SwitchRunnable
import eventbus.EventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.flags2.StatsReporter
import app.fragment.AppUtils
import app.game.callback.ResultListener
import offlinesync.callback.StartCallback
import app.game.notify.GameNotifyBundle
import app.game3.GameRegistry
import app.game3.GameType
import app.game3.RemoveCallbackAction
import app.game3.TimedLoadListener
import app.live.action.BaseLiveRoomActivity
import app.live.action.LiveRoomNames
import app.observe.ObservedState
import app.offline2.OfflineHolder
import app.outline.log.ErrorLogOutline
import app.outline.params.ParamOutline
import app.outline.text.BuilderLogOutline
import app.outline.text.CodeMessageOutline
import app.outline.tracker.TrackerOutline
import app.prefs.PrefsAccess
import app.purchase.BridgeCallback
import app.purchase.GemType
import app.di.EventReporter
import app.resource.OfflineResources
import app.share.util2.ShareUtils
import app.strings.ReviewConfig
import app.ui5.LifecycleViewHelper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DB
import androidx.appcompat.widget.KN
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.syradex.lite.vibe.app.game.SocialGameViewGroup
import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import app.utils.Q5
import unnamed.BuilderOutline
import unnamed.TrackerFlagOutline

/**
 * Decodes a string whose printable ASCII characters are rotated within the range 33..126.
 */
private fun shiftDecode(encoded: String): String {
    // Each code in 33..127 becomes ((c - 37) mod 94) + 33: that is c - 4 for c from 37 up, while
    // 33..36 wrap to 123..126. Any other character passes through unchanged.
    val cs = CharArray(encoded.length)
    for (i in encoded.indices) {
        var charAt = encoded[i].code
        if (charAt <= 127 && charAt >= 33) {
            charAt -= 37
            var shifted = charAt % 94
            // Kotlin's % keeps the sign of the dividend, so 33 gives -4 % 94 = -4. Adding 94
            // yields 90, and the result is 123.
            if (shifted < 0) {
                shifted += 94
            }
            charAt = shifted + 33
        }
        cs[i] = charAt.toChar()
    }
    return String(cs)
}

/**
 * onLiveRoomEvent is the event-bus handler method of this class and receives GameNotifyBundle
 * posts on the main thread.
 */
@Subscribable
class SocialGameRoom(
    val gameId: String, val roomKey: String, parent: ViewGroup,
    owner: LifecycleOwner, private val viewIndex: Int
) : LifecycleViewHelper(parent, owner, false), BridgeCallback {

    /**
     * Created on the first getPresenter() call. Every presenter access in this class goes through
     * getPresenter, so one WebBridge serves the room.
     */
    private val presenterLazy = lazy { WebBridge() }

    /**
     * Only onDetachView touches it here: it aborts and drops the task's pickerLauncher, then
     * clears the field.
     */
    private var loadingTask: GameLoadingTask? = null

    /**
     * Created once by attachGameView; the null check there keeps repeated binds from building a
     * second view.
     */
    private var gameView: SocialGameViewGroup? = null

    /**
     * Set by the first joinRoom call. Nothing in this class clears it, so later calls on the same
     * instance only log an error.
     */
    private var initialized: Boolean = false

    /**
     * Reset in bindView; GameStatusListener reports the time elapsed since this value.
     */
    var startTimeMillis = System.currentTimeMillis()

    /**
     * Starts true and is replaced by the result of WebBridge.configure in bindView. A false value
     * triggers joinRoom and makes setProgress a no-op. It is also passed to the background color
     * and to the attach report.
     */
    private var joinSucceeded = true

    /**
     * Key under which onAttached registers the web preload listener in GameRegistry.callbacks and
     * under which onDetachView looks it up again.
     */
    private val connectionKey: RoomProgressCallback = RoomProgressCallback(this)

    private val joinCallback: JoinCallback = JoinCallback(this, roomKey)

    private val statusListener: GameStatusListener = GameStatusListener(this)

    private val eventHelper: GameCallHandler = GameCallHandler(this)

    companion object {
        /** The chat room the game page asked to join (GameCallHandler); ChatRoomListener2 passes only its messages. */
        var chatRoomId: String = ""

        /** The entry index of the game last shown, reported with its init and join-result events. */
        var shownViewIndex: Int = 0

        fun onSessionChecked(
            room: SocialGameRoom
        ) {
            // Keeps the room only when the first tracked activity is a BaseLiveRoomActivity, and
            // then hides the game via onStart5. Otherwise the owner is finished if it is a
            // FragmentActivity; any other owner is left untouched.
            if (ActivityTracker2.getFirstActivity() is BaseLiveRoomActivity) {
                room.onStart5()
            } else {
                (room.owner as? FragmentActivity)?.finish()
            }
        }

    }

    /**
     * Hides the game view if one exists, and posts GameStatusEvent(false, true, 4) even when there
     * is none.
     */
    override fun onStart5() {
        Logger.info(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("lmhiKeqi"))
        gameView?.let {
            AppUtils.setVisible(it, false)
        }
        EventBus.post(GameStatusEvent(false, true, 4))
    }

    /**
     * The event argument is ignored; the presenter always receives the same fixed event with an
     * empty map.
     */
    override fun onMessage(event: String) {
        Logger.info(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("{eppixYthexi"))
        getPresenter().dispatchEvent(ReviewConfig.decodeString("glevkiGeppfego"), HashMap())
    }

    override fun onRequest(request: GemType) {
        Logger.debug(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("Rsx }ix mqtpiqirxih"))
    }

    /**
     * Makes both the container and the game view visible, then dispatches a fixed event to the
     * presenter.
     */
    override fun onRefresh() {
        Logger.info(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("stirJsphKeqi"))
        AppUtils.setVisible(view, true)
        gameView?.let {
            AppUtils.setVisible(it, true)
        }
        getPresenter().dispatchEvent(ReviewConfig.decodeString("qmrmqm~i"), HashMap())
    }

    /**
     * These three BridgeCallback members are no-ops.
     */
    override fun onPageResult(name: String, data: String) {}

    override fun onResult(code: Int, message: String) {}

    override fun onLogEvent(type: String, key: String, value: String, enabled: Boolean) {}

    override fun onAttached() {
        // joinSucceeded and viewIndex are captured first. shownViewIndex is published before any
        // report, so JoinCallback and GameStatusListener reports sent afterwards carry this room's
        // index.
        val joined = joinSucceeded
        shownViewIndex = viewIndex
        val index = viewIndex
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("wsgmepckeqi")).apply {
            this.putParam(
                TrackerOutline.putAndNextKey("wls{", this, ReviewConfig.decodeString("x}ti"), "keqicmh"),
                roomKey,
            )
            this.putParam(
                ReviewConfig.decodeString("keqicyvp"),
                gameId,
            )
            this.putParam(
                ReviewConfig.decodeString("vssqcmh"),
                LiveRoomNames.getRoomId(),
            )
            this.putParam(
                ReviewConfig.decodeString("pmzicmh"),
                LiveRoomNames.getRoomName(),
            )
            this.putParam(
                ReviewConfig.decodeString("qshicx}ti"), run {
                    if (ActivityTracker2.getFirstActivity() is BaseLiveRoomActivity) {
                        StatsReporter.userLevel.toString()
                    } else {
                        ""
                    }
                },
            )
            // The join outcome captured above is attached as a flag alongside the view index.
            this.putParam(
                TrackerFlagOutline.putFlagAndNextKey(joined, this, ReviewConfig.decodeString("mwcrexmzickeqi"), "irxv}cx}ti"),
                index.toString()
            )
        }
        EventReporter.report(tracker, false, 3)
        // Wraps the preload setup so that it runs in one coroutine, right after onStart logs.
        val callback = object : StartCallback {
            override fun onStart() {
                Logger.info(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("srWxevx wxstGligoEppViwsyvgiwGsrjmk"))
            }

            override fun onEnd() {
                val tag = ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv")
                val builder = StringBuilder()
                builder.append(ReviewConfig.decodeString("srIrh tvipsehKeqiViwsyvgi keqiMhA"))
                BuilderOutline.appendValueAndLabel(builder, roomKey, "0keqiYvpA")
                BuilderLogOutline.appendAndLog(builder, gameId, tag)
                val presenter = getPresenter()
                val gameKey = roomKey
                val listenerKey = connectionKey

                // A set PrefsAccess flag forces a 0 timeout. Otherwise the remote value is used,
                // which itself is 0 when the config has none.
                val timeoutMs = if (PrefsAccess.readFlagN()) 0L else RemoteConfigHolder2.remoteLong
                // The presenter's isNative flag chooses the path. The web path registers its own
                // timed listener, while native games go through GameRegistry.preload.
                val gameMode = if (presenter.isNative) GameType.NATIVE else GameType.WEB
                if (gameMode == GameType.WEB) {
                    // The same timestamp is sent in the tagged message and given to
                    // TimedLoadListener, so both refer to one start time.
                    val currentTimeMillis = System.currentTimeMillis()
                    MessageSender.sendTagged(
                        ReviewConfig.decodeString("jpckeqictvipsehcwxevxyt"),
                        ReviewConfig.decodeString("{if"),
                        gameKey, Pair(ReviewConfig.decodeString("tpe}xmqi"), currentTimeMillis.toString())
                    )
                    val forwarder = RemoveCallbackAction(listenerKey)
                    val preloadCallback = TimedLoadListener(gameKey, currentTimeMillis, forwarder, listenerKey)
                    if (listenerKey != null) {
                        // The listener is stored before the preload is launched, so onDetachView
                        // can find it under connectionKey while the preload is still running. The
                        // lock is the same one onDetachView takes.
                        val callbacks = GameRegistry.callbacks
                        synchronized(callbacks) {
                            callbacks[listenerKey] = preloadCallback
                        }
                    }
                    OfflineResources.abort()
                    OfflineHolder.backgroundScope.launch {
                        OfflineHolder.preload(gameKey, true, timeoutMs, preloadCallback)
                    }
                } else {
                    GameRegistry.preload(gameKey, timeoutMs, listenerKey)
                }
            }
        }
        // onStart and onEnd run in a coroutine on OfflineHolder.backgroundScope rather than inline
        // in onAttached. OfflineResources.abort is called before this launch and again before the
        // web preload launch.
        OfflineResources.abort()
        OfflineHolder.backgroundScope.launch {
            callback.onStart()
            callback.onEnd()
        }

        // Every state emitted by ObserverRegistry for the owner's lifecycle scope goes to the
        // presenter. Each one is sent in a new coroutine launched on that scope with Q5.fg.
        ObserverRegistry.observe(ShareUtils.getLifecycleScope(owner)) { state: ObservedState, _: Boolean ->
            ShareUtils.getLifecycleScope(owner).launch(Q5.fg) {
                getPresenter().notifyState(state)
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: GameNotifyBundle) {
        // Only code 4121 is handled. Web views are no longer kept alive and the game view is
        // detached from the container, but the gameView field itself stays set.
        if (event.code == 4121) {
            BaseWebView.keepAlive = false
            (view as? ViewGroup)?.removeView(gameView)
        }
    }

    override fun bindView(view: View) {
        // Any exception from configuration, view attachment or joining is logged here and not
        // rethrown.
        try {
            val oldKey = chatRoomId
            // Resets the shared chatRoomId, which every instance and onDetachView read.
            chatRoomId = ReviewConfig.decodeString("")
            Logger.info(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("keqi mrmxZmi{0irxvergiX}tiA") + viewIndex)

            // joinSucceeded must be set before attachGameView, which reads it for the background
            // color and for setProgress(0f). A false result leads to joinRoom only after the view
            // is attached.
            joinSucceeded = getPresenter().configure(gameId)
            // The timer restarts on every bind, including the retry from JoinCallback.onFailure.
            startTimeMillis = System.currentTimeMillis()
            attachGameView()
            if (!joinSucceeded) {
                joinRoom()
            }
        } catch (e: Exception) {
            Logger.info(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("mrmxWsgmepKeqi ivvsv A") + e)
        }
    }

    override fun onViewResumed() {
        // Resume and pause each send one fixed event to the presenter, with a name built by
        // shiftDecode and an empty map.
        getPresenter().dispatchEvent(shiftDecode("hmhFigsqiEgxmzi"), HashMap())
    }

    override fun onViewPaused() {
        getPresenter().dispatchEvent(shiftDecode("{mppViwmkrEgxmzi"), HashMap())
    }

    override fun onDetachView() {
        // Teardown runs in this order. Keep-alive and hiding stop, the game view is removed and
        // offline sync starts. The NIM chat room named by the shared chatRoomId is exited if the
        // service is available, and the chat listener is dropped. Any pending preload listener is
        // handed off, and last the presenter session and loading task are cleared.
        Logger.info(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("srHiwxvs}"))
        BaseWebView.keepAlive = false
        ReviewConfig.decodeString("")
        gameView?.cancelHide()
        (view as? ViewGroup)?.removeView(gameView)
        OfflineResources.startSync()
        val service: ChatRoomService? = NimHelper.chatRoomService()
        if (service != null) {
            service.exitChatRoom(chatRoomId)
        }
        ChatRoomManager2.listenerHolder = null
        Logger.info(ReviewConfig.decodeString("WsgmepKeqiFywwQerekiv"), ReviewConfig.decodeString("psksyx keqi glexVssq"))

        val presenter = getPresenter()
        val gameKey = roomKey
        val listenerKey = connectionKey
        val gameMode = if (presenter.isNative) GameType.NATIVE else GameType.WEB
        val callbacks = GameRegistry.callbacks
        // Takes the same lock onAttached used to register the listener. A listener still stored
        // under connectionKey is reported on a channel, passed to the offline layer and removed,
        // so it is handed over only once.
        synchronized(callbacks) {
            if (listenerKey != null) {
                if (callbacks.containsKey(listenerKey)) {
                    MessageSender.sendToChannel(
                        ReviewConfig.decodeString("jpckeqicgergip"),
                        gameMode,
                        gameKey, Pair(ReviewConfig.decodeString("wxexi"), ReviewConfig.decodeString("srp}ctvipseh"))
                    )

                    if (gameMode == GameType.WEB) {
                        val callback = callbacks[listenerKey]
                        OfflineResources.abort()
                        // Web games store the callback in OfflineHolder.settings under a prefixed
                        // game key; native games pass it to OfflineResources under the bare key.
                        OfflineHolder.settings.putCallback(shiftDecode("{c") + gameKey, callback)
                    } else {
                        OfflineResources.addCallback(gameKey, callbacks[listenerKey])
                    }
                    GameRegistry.callbacks.remove(listenerKey)
                }
            } else {
                MessageSender.sendToChannel(
                    ReviewConfig.decodeString("jpckeqicgergip"),
                    gameMode,
                    gameKey, Pair(ReviewConfig.decodeString("wxexi"), ReviewConfig.decodeString("srp}ctvipsehcepp"))
                )
                OfflineResources.addCallback(gameKey, null)
            }
        }
        getPresenter().clearSession(null)
        loadingTask?.let { task ->
            task.pickerLauncher?.abort()
            task.pickerLauncher = null
        }
        loadingTask = null
    }

    /**
     * Creates the WebBridge on first use and returns the same instance afterwards.
     */
    fun getPresenter(): WebBridge = presenterLazy.value

    fun joinRoom() {
        // Runs at most once per instance. The first call sets initialized and posts KN(this, 7) to
        // the view, so that task runs later on the view's queue rather than inside this call.
        val alreadyInitialized = initialized

        if (alreadyInitialized) {
            Logger.error(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("mrmxWsgmepKeqi0mkrsvi0keqiMhA") + roomKey)
            return
        }
        initialized = true
        Logger.info(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("mrmxWsgmepKeqi0keqiMhA") + roomKey)
        val task = KN(this, 7)
        view.post(task)
    }

    fun reloadWebView() {
        Logger.info(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("lmhiPsehmrk"))
        // The task is posted to the view rather than run inline, so callers such as
        // GameStatusListener only queue it.
        val task = SwitchRunnable(this, 6)
        view.post(task)
    }

    fun attachGameView() {
        // Does nothing once gameView exists.
        if (gameView == null) {
            val fallbackColor: String? = null
            val group = SocialGameViewGroup(context, null)
            gameView = group
            val joined = joinSucceeded
            val params = getPresenter().params
            // Same rotation as shiftDecode, computed through DB.hW.
            val cs = CharArray(8)
            for (i in 0 until 8) {
                var charAt = "fkcgspsv"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    var shifted = DB.hW(charAt, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                cs[i] = charAt.toChar()
            }
            // The key comes from the loop above. The value it looks up is used only if it is a
            // String; otherwise null is passed as the color.
            val backgroundColor = params[String(cs)]
            group.applyBackgroundColor(backgroundColor as? String ?: fallbackColor, joined)
            val roomContainer = view as ViewGroup
            // Existing children of the container are removed so the game view fills it alone; -1
            // is MATCH_PARENT for both width and height.
            roomContainer.removeAllViews()
            roomContainer.addView(gameView, ViewGroup.LayoutParams(-1, -1))
            // Starts the progress at 0. When joinSucceeded is true, this also updates the view's
            // visibility for this room key.
            setProgress(0f)
            gameView?.let { AppUtils.setVisible(it, true) }
        }
    }

    fun setProgress(progress: Float) {
        // With joinSucceeded false, every call is a no-op. At exactly 0 the view first updates its
        // visibility for roomKey: setProgress(0f) updates visibility and then sets 0, while
        // setProgress(0.5f) only sets the progress.
        if (joinSucceeded) {
            if (progress == 0f) {
                gameView?.updateVisibility(roomKey, true)
            }
            gameView?.setProgress(progress)
        }
    }

    /**
     * Reports the outcome of a join. The room is held through a WeakReference so a pending
     * callback does not keep a detached room alive, and roomId is the room key sent with each
     * report.
     */
    class JoinCallback(room: SocialGameRoom, private val roomId: String): ResultListener {

        private val roomRef = WeakReference(room)

        override fun onSuccess() {

            Logger.debug(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("mrmx wsgmep keqi srWyggiww"))
            val tracker = AnalyticsTracker(ReviewConfig.decodeString("wsgmepckeqi")).apply {
                this.putParam(
                    TrackerOutline.putAndNextKey("mrmxcwyggiww", this, ReviewConfig.decodeString("x}ti"), "keqicmh"),
                    roomId,
                )
                this.putParam(
                    ReviewConfig.decodeString("vssqcmh"),
                    LiveRoomNames.getRoomId(),
                )
                this.putParam(
                    ReviewConfig.decodeString("pmzicmh"),
                    LiveRoomNames.getRoomName(),
                )
                this.putParam(
                    ReviewConfig.decodeString("qshicx}ti"),
                    run {
                        if (ActivityTracker2.getFirstActivity() is BaseLiveRoomActivity) {
                            StatsReporter.userLevel.toString()
                        } else {
                            ""
                        }
                    },
                )
                // Uses the shared shownViewIndex, which is the last attached room's index, not a
                // value stored in this callback.
                this.putParam(
                    ReviewConfig.decodeString("irxv}cx}ti"),
                    (shownViewIndex).toString()
                )
            }
            EventReporter.report(tracker, false, 3)
        }

        override fun onFailure(code: Int, msg: String) {

            Logger.error(
                ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"),
                CodeMessageOutline.build("srJempyvi gshiA", StringBuilder(), code, "0qwkA", msg)
            )

            val tracker = AnalyticsTracker(ReviewConfig.decodeString("wsgmepckeqi")).apply {
                ParamOutline.putTwo(
                    this,
                    TrackerOutline.putAndNextKey("mrmxcjempih", this, ReviewConfig.decodeString("x}ti"), "keqicmh"),
                    roomId,
                    "ivvsv",
                    msg,
                )
                this.putParam(
                    ReviewConfig.decodeString("vssqcmh"),
                    LiveRoomNames.getRoomId(),
                )
                this.putParam(
                    ReviewConfig.decodeString("pmzicmh"),
                    LiveRoomNames.getRoomName(),
                )
                this.putParam(
                    ReviewConfig.decodeString("qshicx}ti"), run {
                        if (ActivityTracker2.getFirstActivity() is BaseLiveRoomActivity) {
                            StatsReporter.userLevel.toString()
                        } else {
                            ""
                        }
                    },
                )
                this.putParam(
                    ReviewConfig.decodeString("irxv}cx}ti"), (shownViewIndex).toString()
                )
            }
            EventReporter.report(tracker, false, 3)
            // Only code -13 triggers a retry. The session is cleared and bindView runs again,
            // which calls configure and may call joinRoom; joinRoom returns early if this room
            // already ran it. A collected room ends the retry silently, and exceptions during it
            // are logged.
            if (code == -13) {
                try {
                    val room = roomRef.get() ?: return
                    room.getPresenter().clearSession(null)
                    room.bindView(room.view)
                } catch (e: Exception) {
                    val tag = ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv")
                    ErrorLogOutline.logError("vixv} mrmx keqi ivvsv ", StringBuilder(), e, tag)
                }
            }
        }
    }
}
