/*
 * Shows the live room's chat message list and routes the room's chat traffic in and out of it.
 * Room info from the view model reaches RoomInfoHandler, which clears the list and leaves the old
 * chat room when the room or its anchor changes, enters the chat room if needed, and reschedules
 * retryRunnable. Incoming chat items pass through eventFlow into the adapter, and scrolling to the
 * bottom is throttled and held back while the user drags the list. EventBus subscribers turn app
 * events either into outgoing commands (follow, gift, notice, admin, cp), which are set on
 * chatRoomConfig and sent through imManager, or into local list items. onDestroy leaves the chat
 * room unless a floating party room with the same liveId is still current and the view model is
 * not exiting.
 */
package app.live.room3

import app.common.isSameUser
import app.user.UserRepository
import actiondialog.RoomActionDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net5.GsonFactory
import chataction.ChatItemListener
import chatcmd.AdminCommand
import chatcmd.CpCommand
import chatcmd.FollowCommand
import chatcmd.GiftCommand
import chatcmd.NoticeCommand
import chatcmd.UserUpdateCommand
import chatitem.SuperWinRoundItem
import chatitem.SuperWinWinningItem
import chatitem.SystemTipItem
import app.chat.message2.ChatMessageAdapter
import chatmodel.ChatItem
import chattask.ChatTaskReportBlock
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.live.view.VerticalMarqueeView
import cp.CpCloseAction
import device.DeviceLevel
import eventbus.AppEventBus as EventBusHelper
import eventbus.Subscribable
import app.call.model.UserSession as FollowUpdateEvent
import app.call.model.UserState as LiveFollowUpdateEvent
import app.call.model.OptionalConfig as RefreshWantGiftEvent
import app.chat.info.ChatInfoBuilder
import app.live.room4.LiveRoomManager
import floatwindow.FloatWindowChecker
import gameapi.GameApi
import cover.GameStatusEvent
import imcmd.ImCommandDispatcher
import imevent.ImEvent
import imkit.ChatRoomCommand
import app.keyboard.KeyboardUtils as KeyboardUtil
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import livecore.EnterSource
import livecore.SuperWinRoundSignal
import netcall.CallAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.live.model.StatusEvent as PartyRoomEvent
import app.live.model.ErrorEvent as PartyVideoEvent
import app.live.model.FlagHolder as PrivateCallingEvent
import session.SessionManager
import app.flags2.MicPositionTracker
import request.RequestRunner
import roomapi.RoomServiceProvider
import roomdialog.LiveInfoDialog
import roomdialog.PartyInfoDialog
import app.ui5.TaggedValue as RoomEvent
import roomgame.LiveGameInfoErrorHandler
import roomgame.LiveGameInfoHandler
import app.live.gift.RoomViewModelHolder
import roomstatus.RoomStatusObserver
import app.screen.ScreenMetrics
import statusmodel.StatusChange
import superwin.SuperWinWinningCmd
import textcodec.StringCodec
import analytics.AnalyticsTracker
import app.di.EventReporter
import uiext.LoadingBinder
import app.ext.ViewVisibility
import uiutil.ActivityUtil
import uiutil.DensityUtil
import util.ClickUtil
import logging.LogUtil
import utils.ResUtil
import java.io.UnsupportedEncodingException

/**
 * Chat fragment on top of ImRoomEnterFragment. Its EventBus handlers all run on the main thread,
 * so they can touch the adapter and views directly.
 */
@Subscribable
class LiveRoomFragment5 : ImRoomEnterFragment() {
    override val roomType: String = StringCodec.decode("tyfpmgcvssq")
    /**
     * Built on first access, so roomViewModel and roomParams must be ready by then. A null
     * roomParams passes -1 as the room type.
     */
    private val adapterLazy: Lazy<ChatMessageAdapter> = lazy {
        ChatMessageAdapter(
            roomViewModel.chatConfig.current(),
            roomParams?.roomType ?: -1,
            ChatMessageAdapterArgs(roomViewModel),
            ChatMessageStyleProvider(roomViewModel), ChatMessageUserProvider(roomViewModel)
        )
    }
    /**
     * Every use in this class goes through this getter, so they all share one adapter instance.
     */
    val adapter: ChatMessageAdapter
        get() = adapterLazy.value


    companion object {
        const val defaultFlag: Int = 0

        @JvmStatic
        fun openProfile(fragment: LiveRoomFragment5, uid: String?) {
            // The profile card opens only for an attached, non-removing fragment with a live
            // activity and a non-null uid. A missing SessionManager throws instead of failing
            // silently.
            if (!fragment.isAdded || fragment.isDetached || fragment.isRemoving) return
            if (ActivityUtil.isDestroyed(fragment.hostActivity) || uid == null) {
                return
            }
            // The throw is reached only when no SessionManager is registered, so a missing
            // registration fails loudly at the first profile tap.
            val service: SessionManager =
                RalraTia.RalraTiaCompanion.resolveInstance(SessionManager::class.java)
                    ?: throw IllegalStateException(
                        "${decodeText("Riih mqtp ")}${SessionManager::class.java}${decodeText(" mrxivjegi")}"
                    )
            service.showDialog(fragment.requireActivity(), uid)
        }

        @JvmStatic
        fun canShowMarquee(roomInfo: LiveRoomInfo?): Boolean {
            val anchorUid = roomInfo?.anchorInfo?.anchorUid
            return UserRepository.isSameUser(anchorUid) && roomInfo?.hidesMarquee == true
        }

        /**
         * Observer for roomInfoLiveData. It runs on each new room info and keeps entered, roomInfo
         * and the pending retry in step with it.
         */
        class RoomInfoHandler(private val host: LiveRoomFragment5) : (LiveRoomInfo) -> Unit {
            override fun invoke(info: LiveRoomInfo) {
                host.stopPolling()
                LogUtil.d(
                    host.logTag,
                    StringCodec.decode("mwIrxivGlexVssqA") + host.entered +
                            decodeText(" qKpsfepZmi{Qship vssqX}tiA") +
                            host.roomViewModel.viewerModeData.value +
                            StringCodec.decode("0 qPmziVssqMrjs vssqX}tiA") +
                            host.roomInfo?.roomType +
                            StringCodec.decode("0 glexVssqMhA") + info.chatRoomId
                )
                // No reset happens for the first info, when current is null. After that, a
                // different chatRoomId resets the room, and so does the same chatRoomId with a
                // different anchor uid. Same room and same anchor keep the list.
                val current = host.roomInfo
                if (current != null) {
                    if (current.chatRoomId == info.chatRoomId) {
                        if (host.roomInfo?.anchorInfo?.anchorUid != info.anchorInfo?.anchorUid) {
                            host.resetRoom()
                        }
                    } else {
                        host.resetRoom()
                    }
                }
                // Assigned before enterChatRoom so that entering uses the new info, not the old
                // one.
                host.roomInfo = info
                if (!host.entered) {
                    host.enterChatRoom()
                }
                // Removing before posting keeps at most one pending retry, firing 5000 ms after
                // the latest info. Three updates in quick succession leave one retry.
                host.mainHandler.removeCallbacks(host.retryRunnable)
                host.mainHandler.postDelayed(host.retryRunnable, 5000L)
            }
        }

        @JvmStatic
        fun applyRoomCount(command: ChatRoomCommand?, fragment: LiveRoomFragment5) {
            // The log line and the update both treat a null memberCount as 0. A null command is
            // only logged, so the count stays as it was.
            LogUtil.d(
                StringCodec.decode("hu1VssqZmi{ivGsrxvsppiv"),
                "${StringCodec.decode("srGlexVssqYwivGsyrxGlerki ryqfivVssqA")}${command?.let { it.memberCount ?: 0 }}"
            )
            if (command != null) {
                fragment.roomViewModel.userCount.update(command.memberCount ?: 0)
            }
        }

        @JvmStatic
        suspend fun animateOverlay(fragment: LiveRoomFragment5) {
            // A negative screen width puts the guide fully past the left edge. On a 1080 px screen
            // it starts at -1080 and slides to 0 in 300 ms.
            val offset = -ScreenMetrics.screenWidth
            // The stub is inflated once and the result cached in guideView. ViewStub.inflate
            // cannot be called a second time, so later calls reuse the cached view.
            if (fragment.guideView == null) {
                val inflated = fragment.giftStub?.inflate()
                fragment.guideView = inflated
                if (inflated != null) {
                    inflated.findViewById<Button>(R.id.fgv)?.let {
                        ClickUtil.setOnSingleClick(it, GuideButtonClick(fragment, offset))
                    }
                }
                fragment.guideView?.let {
                    it.setOnTouchListener(GuideTouchListener(fragment, it, offset))
                }
            }
            // With no stub in the host activity there is nothing to animate, so the method returns
            // early.
            val view = fragment.guideView ?: return
            view.translationX = offset.toFloat()
            view.animate().translationX(0.0f).setDuration(300L).start()
            EventReporter.report(AnalyticsTracker(decodeText("irxvergicwls{")))
            // After 5 s the guide slides back out only if it still sits at 0. If something has
            // moved it in the meantime, it stays where it is. The delay is cancelled along with
            // the calling coroutine.
            delay(5000L)
            if (view.translationX == 0.0f) {
                view.animate().translationX(offset.toFloat()).setDuration(300L).start()
            }
        }

        /**
         * params may be null. putParcelable accepts it, and the fragment's nullable roomParams
         * paths then apply.
         */
        fun newInstance(params: BaseRoomParams?): LiveRoomFragment5 {
            val fragment = LiveRoomFragment5()
            val bundle = Bundle()
            bundle.putParcelable(decodeText("vssqchexe"), params)
            fragment.arguments = bundle
            return fragment
        }

        // Reverses the character shift applied to the embedded text constants.
        private fun decodeText(source: String): String {
            // Codes outside 33..127, such as spaces, are copied unchanged. Codes inside are
            // shifted back by 37 and wrapped into 94 slots. For code 33 the shift gives -4, which
            // wraps to 90 and yields 123, so every output lands in 33..126.
            val chars = CharArray(source.length)
            for (i in source.indices) {
                var code = source[i].code
                if (code in 33..127) {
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

    /**
     * playerHelper exists only when roomParams is present and isGameRoom is false. Otherwise
     * onGameClick finds no helper and does nothing.
     */
    override fun onAfterViewCreated() {
        if (roomParams?.isGameRoom == false) {
            playerHelper = RoomViewModelHolder(rootView, this)
        }
    }


    override val logTag: String = StringCodec.decode("TyfpmgGlexJvekqirx")

    /**
     * Resolved from the host activity, not from rootView, in initData.
     */
    var giftStub: ViewStub? = null
    var playerHelper: RoomViewModelHolder? = null
    var messageList: RecyclerView? = null
    var marqueeView: VerticalMarqueeView? = null
    var constraintLayout: ConstraintLayout? = null
    var guideView: View? = null
    val constraintSet = ConstraintSet()

    /**
     * Up to 10 items can wait ahead of a slow collector without suspending emit. Past that, emit
     * suspends and tryEmit fails.
     */
    val eventFlow = MutableSharedFlow<ChatItem>(extraBufferCapacity = 10)

    /**
     * True while the list is dragging or settling. It decides whether new items are submitted as
     * scrolled-away and whether the list jumps to the bottom.
     */
    var userScrolling = false
    var collectJob: Job? = null

    /**
     * When the list settles, submit runs with scrolling false and no new item, so the adapter can
     * apply what it deferred during the scroll.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            userScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            if (!userScrolling) {
                adapter.submit(false, null)
            }
        }
    }

    /**
     * Every item reaches the adapter in onEach, before throttling. sample then passes at most one
     * value per period: 200 ms on low-end devices, 50 ms otherwise. A burst of 20 items inside 50
     * ms therefore causes one scroll, not 20. The lifecycle scope ends the collection when the
     * fragment is destroyed.
     */
    override fun initViews() {
        lifecycle.coroutineScope.launch {
            eventFlow.onEach { adapter.submit(userScrolling, it) }
                .sample(if (DeviceLevel.isLowEnd()) 200L else 50L)
                .collect {
                    if (!userScrolling) {
                        messageList?.smoothScrollToPosition(adapter.itemCount)
                    }
                }
        }
    }

    override fun getLayoutId(): Int = R.layout.pee

    /**
     * Views are looked up here rather than in initViews, and every use below is null-safe in case
     * an id is missing from the layout.
     */
    override fun initData() {
        giftStub = hostActivity.findViewById(R.id.odb)
        constraintLayout = rootView.findViewById(R.id.i_s)
        messageList = rootView.findViewById<RecyclerView>(R.id.i5z)
        marqueeView = rootView.findViewById(R.id.ikg)

        val isGame = roomParams?.isGameRoom == true
        marqueeView?.setGameRoom(isGame)
        marqueeView?.setShowNewGamePlayerIcon(isGame && roomViewModel.isNewGamePlayer())

        // In game rooms the list and the marquee take half the screen minus 16 dp. With a 1080 px
        // screen at density 3 that is 540 - 48 = 492 px.
        if (isGame) {
            val totalWidth = ScreenMetrics.screenWidth
            val gameViewWidth = (totalWidth / 2 - DensityUtil.dp2pxF(16)).toInt()

            messageList?.run {
                setFadingEdgeLength(0)
                // The cast throws if the list's parent is not a ConstraintLayout. A height of 0 is
                // a match-constraint size, and topToTop = 0 pins the top to the parent.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = DensityUtil.dp2pxF(8).toInt()
                    width = gameViewWidth
                    height = 0
                    topToTop = 0
                }
            }

            marqueeView?.run {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = gameViewWidth
                }
            }
        }

        messageList?.layoutManager = LinearLayoutManager(context)
        messageList?.adapter = adapter
        messageList?.setItemViewCacheSize(10)

        messageList?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // Each tap on the list hides the keyboard and then ignores further taps for 600 ms.
        class ThrottledClickListener(private val view: RecyclerView, private val host: LiveRoomFragment5) : View.OnClickListener {
            override fun onClick(v: View?) {
                view.isClickable = false
                KeyboardUtil.hide(host.hostActivity)
                view.postDelayed({ view.isClickable = true }, 600)
            }
        }
        messageList?.let { it.setOnClickListener(ThrottledClickListener(it, this)) }

        adapter.onItemAction = ChatItemListener(this, 6)
        adapter.onNameClick = { uid: String? -> KeyboardUtil.hide(hostActivity); openProfile(this, uid) }
        adapter.onAvatarClick = { uid: String? -> KeyboardUtil.hide(hostActivity); openProfile(this, uid) }
        // helper.loading stops a second game-info request from starting while one is pending. It
        // is set before the game view check, and a request is sent only when that view is absent
        // or not visible.
        adapter.onGameClick = { gameId: String?, selected: Boolean ->
            val helper = playerHelper
            if (helper != null) {
                // A missing room info sends an empty liveId rather than skipping the request.
                val liveId = roomViewModel.roomInfoLiveData.value?.liveId ?: ""
                LogUtil.d(
                    StringCodec.decode("VssqKeqiGpmgoGsrxvsppiv"),
                    decodeText("kixPmziKeqiMrjs ") + gameId + decodeText(" mwPsehmrkA") + helper.loading
                )
                if (gameId != null && helper.owner != null && !helper.loading) {
                    helper.loading = true
                    val gameView = helper.activity.findViewById<View>(R.id.l4b)
                    val showing = gameView != null && gameView.visibility == View.VISIBLE
                    LogUtil.d(
                        StringCodec.decode("VssqKeqiGpmgoGsrxvsppiv"),
                        decodeText("kixPmziKeqiMrjs mwKeqiWls{mrkA") + showing
                    )
                    if (!showing) {
                        val owner = helper.owner
                        if (owner != null) {
                            // The type argument depends only on the selected flag from the tapped
                            // item.
                            val typeArg = StringCodec.decode(if (selected) "fpyichmeqsrh" else "gsmr")
                            val request = CallAdapter.adapt(
                                GsonFactory.getInstance(GameApi::class.java, true, true)
                                    .getLiveGameInfo(gameId, liveId, typeArg)
                            )
                            request.launchIn(androidx.lifecycle.Qu_2.u(owner), CoroutineStart.DEFAULT)
                            request.success.observe(helper.callbackScope, LiveGameInfoHandler(helper, selected))
                            request.failure.observe(null, LiveGameInfoErrorHandler(helper))
                            LoadingBinder.bind(request, helper.activity)
                        }
                    }
                }
            }
        }
        // Party rooms get the party dialog. Other rooms get the live info dialog, which falls back
        // to viewer mode -1 when no value is set.
        adapter.onHostClick = {
            if (roomViewModel.isPartyRoom()) {
                PartyInfoDialog.show(activity, roomViewModel.getRoomTitle())
            } else {
                LiveInfoDialog.show(
                    activity, roomViewModel.getRoomTitle(), EnterSource.Other.value(),
                    roomViewModel.isSelfUser(),
                    roomViewModel.viewerModeData.value ?: -1, roomViewModel.extraInfo()
                )
            }
        }
        adapter.onActionClick = {
            RoomActionDialog.show(
                hostActivity, roomViewModel.getRoomTitle(), roomViewModel.hostUid(),
                roomViewModel.isManager(), decodeText("wgviircqiwweki"),
                roomViewModel.viewerModeData.value ?: -1
            )
        }

        // No command is sent here. The AdminCommand is posted as RoomEvent 4175, and onRoomEvent's
        // 4175 branch sends it through imManager. chatUser is null when no user info is stored.
        // Null admin or removed uids become empty strings.
        adapter.onAdminChange = { admin: String?, removed: String? ->
            val adminStr = admin ?: ""
            val removedStr = removed ?: ""
            val chatUser = UserRepository.getUserInfo2()?.let {
                NimChatUserInfo(
                    it.uid, it.nickName, it.utype,
                    it.specieLevel, it.cashLevel,
                    roomViewModel.roomInfoLiveData.value?.fansInfo,
                    it.personalDecorations,
                    roomViewModel.roomInfoLiveData.value?.intimacyRelationInfo
                )
            }
            val operator = AdminCommand()
            operator.setData(adminStr, removedStr, ResUtil.getString(R.string.sug), chatUser)
            EventBusHelper.post(RoomEvent(4175, operator))
        }

        // The command goes out only when imManager and chatRoomConfig both exist. The text is
        // cleared so that the config carries only this update.
        adapter.onUserUpdate = { operator: String?, updateuser: String?, action: String? ->
            val cmd = UserUpdateCommand().apply {
                setData(
                    operator, updateuser, action,
                    ResUtil.format(R.string.nmu, action, updateuser)
                )
            }
            imManager?.let {
                chatRoomConfig?.let { cfg ->
                    cfg.updateCmd = cmd
                    cfg.text = ""
                    imManager?.sendUpdateMessage(chatRoomConfig)
                }
            }
        }

        marqueeView?.setOnContentClickListener { uid: String? ->
            KeyboardUtil.hide(hostActivity)
            openProfile(this, uid)
        }

        // Must run before the setTopMargin call at the end of initData, which works on this same
        // constraintSet.
        constraintSet.dx(constraintLayout)

        LogUtil.d(
            logTag,
            decodeText("wxevxMrzmxiVssqXmt")
        )
        // Only on visible low-end devices. Any earlier job is cancelled first, so at most one
        // VisibleRoomTask runs from here.
        if (isVisibleToUser() && DeviceLevel.isLowEnd()) {
            collectJob?.let {
                it.cancel()
                collectJob = null
            }
            collectJob = lifecycle.coroutineScope.launch(block = VisibleRoomTask(this, null))
        }

        // The top offset is a quarter of the screen height. A 2400 px tall screen gives 600.
        roomParams?.let { params ->
            if (params.useTopOffset) {
                LogUtil.d(
                    logTag,
                    decodeText("wgviirLimklxA") + ScreenMetrics.screenHeight
                )
                setTopMargin((ScreenMetrics.screenHeight * 0.25f).toInt())
            }
        }
    }

    override fun onVisible() {
        super.onVisible()

    }

    /**
     * Status changes with a non-blank message go straight into the adapter through addMessage, not
     * through eventFlow. They scroll to the bottom even while the user is scrolling.
     */
    override fun initObservers() {
        roomViewModel.roomInfoLiveData.observe(this, Observer(RoomInfoHandler(this)))
        RoomStatusObserver.observe(lifecycle.coroutineScope) { change: StatusChange, _: Boolean ->
            LogUtil.d(
                logTag,
                decodeText("tmgoQiWxexywGlerki qwkA") + change
            )
            change.message?.let { msg ->
                if (!msg.isBlank()) {
                    adapter.addMessage(SystemTipItem(msg))
                    messageList?.smoothScrollToPosition(adapter.itemCount)
                }
            }
        }
    }

    override fun initEvents() {
        messageList?.addOnScrollListener(scrollListener)
    }

    /**
     * Every IM chat-room event is handed to the shared dispatcher together with this room's params
     * and view model.
     */
    override fun onStart6(event: ImEvent<ChatRoomCommand>) {
        LogUtil.i(
            logTag,
            "${decodeText("srIzirx 0 x}ti > ")}${event.type} ${event.payload?.roomId}"
        )
        ImCommandDispatcher.dispatch(event, roomParams, roomViewModel, RoomCountCallback(this))
    }

    /**
     * isPartyLeader holds only when the room is floating, roomType is 2, and LiveRoomManager's
     * current room has the same liveId. In that case the chat room is left only if
     * roomViewModel.isExiting is set. loadAll and the retry removal always run.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d(logTag, StringCodec.decode("srHiwxvs}"))
        val isParty = FloatWindowChecker.isFloating(hostActivity, roomInfo?.roomType ?: -1)
        val isPartyLeader = isParty && roomInfo?.roomType == 2 &&
                LiveRoomManager.currentRoom?.roomInfo?.liveId == roomInfo?.liveId

        val roomToLeave = roomInfo?.chatRoomId
        // With a floating type-2 room matching the current liveId and isExiting false, moveItem is
        // skipped and entered keeps its value.
        if (!roomToLeave.isNullOrEmpty() && (!isPartyLeader || roomViewModel.isExiting)) {
            imManager?.moveItem(ChatInfoBuilder(roomToLeave))
            entered = false
            LogUtil.d(logTag, StringCodec.decode("srHiwxvs} i|mxGlexVssq"))
        }
        imManager?.loadAll(this)
        mainHandler.removeCallbacks(retryRunnable)
    }

    /**
     * Called when the room or anchor changes and on event 4121. entered ends false whether or not
     * imManager and chatRoomConfig exist to exit with.
     */
    fun resetRoom() {
        adapter.messages.clear()
        adapter.notifyDataSetChanged()
        stopPolling()
        LogUtil.d(
            logTag,
            decodeText("hu1glex i|mxGlexVssq")
        )
        imManager?.let { im ->
            chatRoomConfig?.let { cfg ->
                im.exitRoom(cfg)
                entered = false
            }
        }
        mainHandler.removeCallbacks(retryRunnable)
        entered = false
    }

    /**
     * This and liveFollowUpdate both funnel into sendChatMessage, which ignores events whose
     * follow flag is false.
     */
    @Throws(UnsupportedEncodingException::class)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUpdate(event: FollowUpdateEvent) {
        sendChatMessage(event.sessionKey, event.connected, event.userInfo)
    }

    @Throws(UnsupportedEncodingException::class)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFollowUpdate(event: LiveFollowUpdateEvent) {
        sendChatMessage(event.name, event.flag, event.info)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWantGiftEvent(event: RefreshWantGiftEvent) {
        // Acts only for visible events whose title matches this room's anchor uid, and only for a
        // logged-in user. It builds an IM event locally and routes it through the same dispatcher
        // as received ones.
        if (event.title == roomParams?.anchorUid && event.visible) {
            if (UserRepository.isLoggedIn()) {
                val imEvent = ImEvent<ChatRoomCommand>()
                imEvent.type = 4
                val command = ChatRoomCommand(7)
                command.roomId = chatRoomConfig?.roomId
                command.roomName = chatRoomConfig?.roomName
                command.giftId = event.subtitle
                command.refreshFlag = true
                imEvent.payload = command
                ImCommandDispatcher.dispatch(imEvent, roomParams, roomViewModel, RoomCountCallback(this))
            }
        }
    }

    /**
     * A single EventBus entry point keyed by event.code. Unknown codes fall through the when and
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomEvent) {
        val data = event.data
        when (event.code) {
            4099 -> {
                // Reports only while the activity is alive and the room title is non-empty. The
                // request runs in the fragment's lifecycle scope.
                if (!ActivityUtil.isDestroyed(activity)) {
                    val liveId = roomViewModel.getRoomTitle()
                    if (liveId.isNotEmpty()) {
                        RequestRunner.run(
                            CallAdapter.adapt(
                                RoomServiceProvider.service().reportAction(
                                    liveId,
                                    decodeText("xscgepp")
                                )
                            ), lifecycle.coroutineScope
                        )
                    }
                }
            }

            4101 -> {
                // Returns when the chat room id is null or empty, so text is never sent without a
                // room.
                if (roomInfo?.chatRoomId.isNullOrEmpty()) return
                if (roomInfo?.chatRoomId != null) {
                    val content = data.toString().trim()
                    // The other command fields are cleared so that the config goes out as plain
                    // text. Only the self user with an enabled task controller also launches the
                    // report block.
                    chatRoomConfig?.let {
                        it.text = content
                        it.quoteCmd = null
                        it.atCmd = null
                        it.noticeCmd = null
                        it.adminCmd = null
                        it.prepare()
                        imManager?.removeItem(it)
                        if (roomViewModel.isSelfUser()) {
                            val controller = roomViewModel.taskController
                            if (controller.enabled.value) {
                                controller.scope.launch(block = ChatTaskReportBlock(controller, null))
                            }
                        }
                    }
                }
            }

            4104 -> {
                // An unchecked cast, which throws if the payload is not a GiftCommand. Gifts whose
                // roomKind is "private_room" are not sent to chat.
                val action = data as GiftCommand
                LogUtil.d(
                    logTag,
                    decodeText("IZIRXcWIRHcGLEXcVSSQcKMJX wytivPygo}Kmjx[srPmwxWxvA") + action.giftListText()
                )
                if (imManager != null && chatRoomConfig != null && action.roomKind() != "private_room") {
                    chatRoomConfig?.setGiftCmd(action)
                    imManager?.sendGiftMessage(chatRoomConfig)
                }
            }

            4121 -> {
                resetRoom()
                LogUtil.d(
                    logTag,
                    decodeText("IZIRXcVSSQcMRJScGLERKI glex pmwx viwix")
                )
            }

            4125 -> {
                // Runs only for a payload of exactly false, more than 5 items and a full-screen
                // room. The 50 ms delay lets the layout settle before scrolling.
                if (data is Boolean && !data && adapter.itemCount > 5) {
                    if (roomParams?.isFullScreen == true) {
                        lifecycle.coroutineScope.launch {
                            delay(50)
                            messageList?.smoothScrollToPosition(adapter.itemCount)
                        }
                    }
                }
            }

            4128 -> {
                if (imManager != null && chatRoomConfig != null) {
                    chatRoomConfig?.let {
                        // Unchecked cast, as in the gift branch. The notice is sent with empty
                        // text.
                        it.noticeCmd = data as NoticeCommand
                        it.text = ""
                        imManager?.sendNoticeMessage(chatRoomConfig)
                    }
                }
            }

            4157 -> {
                val messages = adapter.messages
                LiveRoomManager.currentRoom?.roomInfo?.saveMessages(messages)
            }

            4168 -> {
                // Non-string payloads are ignored, and so is a null room info.
                val uId = data as? String
                uId?.let { roomViewModel.roomInfoLiveData.value?.updateExtra(it) }
            }

            4175 -> {
                if (imManager != null && chatRoomConfig != null) {
                    chatRoomConfig?.let {
                        // Receives the AdminCommand posted by onAdminChange.
                        it.adminCmd = data as AdminCommand
                        it.text = ""
                        imManager?.sendAdminMessage(chatRoomConfig)
                    }
                }
            }

            4198 -> {
                // The CpCommand pairs the current uid with the uid from the action, and the type
                // is sent as a string. Nothing is sent without imManager and chatRoomConfig.
                val cpCloseAction = data as? CpCloseAction
                cpCloseAction?.let {
                    val cmd = CpCommand().apply {
                        setData(UserRepository.getUid(), it.uid(), it.type().toString(), it.name())
                    }
                    if (imManager != null) {
                        chatRoomConfig?.let { cfg ->
                            cfg.cpCmd = cmd
                            cfg.text = ""
                            imManager?.sendCpMessage(chatRoomConfig)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        // INVISIBLE keeps the layout's space while a game is playing, and the layout is shown
        // again afterwards. Non-game rooms ignore this event.
        if (roomViewModel.isGameRoom()) {
            if (event.playing) {
                constraintLayout?.visibility = View.INVISIBLE
            } else {
                ViewVisibility.show(constraintLayout)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyVideoEvent(event: PartyVideoEvent) {
        // The tip is added only for the matching code and this room's title, and the list scrolls
        // regardless of userScrolling.
        if (event.code == 94211 && event.value == roomViewModel.getRoomTitle()) {
            adapter.addMessage(SystemTipItem(ResUtil.getString(R.string.ndc)))
            messageList?.smoothScrollToPosition(adapter.itemCount)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: PartyRoomEvent) {
        if (event.code == 77829) {
            LogUtil.w(
                logTag,
                decodeText("xeoicqmgcjempih0wlsyph pskmr glex vssq ekemr2")
            )
            // Marks the room as neither entered nor visible before polling starts again.
            entered = false
            visible = false
            startPolling()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: PrivateCallingEvent) {
        val calling = event.calling
        LogUtil.d(
            logTag,
            StringCodec.decode("srTvmzexiGeppmrkIzirx ") + calling
        )
        // entered is cleared for both call states. When the call ends, the mic tracker gets the
        // room state with -1 and MODE_NONE as fallbacks. When a call starts, polling and the
        // pending retry stop.
        entered = false
        if (!calling) {
            MicPositionTracker.setRoomState(
                roomParams?.roomType ?: -1,
                roomParams?.roomMode ?: RoomModeType.MODE_NONE.value,
                roomParams?.anchorUid ?: StringCodec.decode("")
            )
        } else {
            stopPolling()
            mainHandler.removeCallbacks(retryRunnable)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperWinRoundSignal(signal: SuperWinRoundSignal) {
        LogUtil.d(
            logTag,
            decodeText("srWytiv[mrVsyrhWmkrep>") + signal
        )
        // Only status 2 for this room's liveId adds a round item. It is submitted directly, not
        // through eventFlow, so it is not throttled.
        if (signal.liveId() == roomViewModel.getRoomTitle() && signal.status() == 2) {
            adapter.submit(userScrolling, SuperWinRoundItem())
            if (!userScrolling) {
                messageList?.smoothScrollToPosition(adapter.itemCount)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperWinWinningCmd(cmd: SuperWinWinningCmd) {
        LogUtil.d(
            logTag,
            decodeText("Wytiv[mr[mrrmrkGqh>") + cmd
        )
        // Items for other rooms are dropped. The win type and amount are copied from the command.
        if (cmd.liveId != roomViewModel.getRoomTitle()) {
            return
        }
        val item = SuperWinWinningItem()
        item.winType = cmd.winType()
        item.winAmount = cmd.winAmount()
        adapter.submit(userScrolling, item)
        if (!userScrolling) {
            messageList?.smoothScrollToPosition(adapter.itemCount)
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun sendChatMessage(targetUid: String?, isFollow: Boolean, userInfo: UserInfo?) {
        // Only a follow with an active IM manager and config continues.
        if (!isFollow || imManager == null || chatRoomConfig == null) return

        var uid: String? = StringCodec.decode("")
        var nickName: String? = StringCodec.decode("")
        var avatarUrl: String? = StringCodec.decode("")

        // The target comes from userInfo when given. Otherwise it comes from the anchor in
        // roomParams, but only when targetUid matches the anchor's uid. A null targetUid with a
        // null anchor uid also matches, and the resulting null uid is then rejected below.
        if (userInfo != null) {
            uid = userInfo.uid
            nickName = userInfo.nickName
            avatarUrl = userInfo.avatarUrl
        } else {
            if (roomParams?.anchorInfo?.uid == targetUid) {
                uid = roomParams?.anchorInfo?.uid
                nickName = roomParams?.anchorInfo?.nickName
                avatarUrl = roomParams?.anchorInfo?.avatar
            }
        }

        // When neither source supplies a uid, the event is logged and dropped.
        if (TextUtils.isEmpty(uid)) {
            LogUtil.w(
                logTag,
                decodeText("mkrsvih pmzi jspps{ izirx ") + targetUid
            )
            return
        }

        val cmd = FollowCommand()
        val currentUser = UserRepository.getUserInfo2()
        cmd.setData(currentUser?.uid, currentUser?.nickName, currentUser?.avatarUrl, uid, nickName, avatarUrl)
        chatRoomConfig?.setFollowCmd(cmd)
        // mute is true only for a non-game room with params. A null roomParams gives false.
        val mute = roomParams?.isGameRoom == false
        imManager?.sendFollowMessage(chatRoomConfig, mute)
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo?) {
        // The base notifies with null too; these views only act on a room info.
        val roomInfo = info ?: return
        MicPositionTracker.setRoomState(roomInfo.roomType, roomInfo.modeType, roomInfo.anchorInfo?.anchorUid ?: "")
        // Each update posts another overlay run 500 ms later in the lifecycle scope.
        mainHandler.postDelayed({ lifecycle.coroutineScope.launch { animateOverlay(this@LiveRoomFragment5) } }, 500)
        // History is inserted at index 0, ahead of messages already in the list.
        roomInfo.chatMsgHistory?.let { adapter.addAll(0, it) }
        val showBottom = !canShowMarquee(roomInfo)
        marqueeView?.visibility = if (showBottom) View.VISIBLE else View.GONE


        messageList?.run {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                J3 = if (showBottom) DensityUtil.dp2px(206) else DensityUtil.dp2px(244)
            }
        }
    }

    /**
     * Clears pendingEnter when the page is hidden.
     */
    override fun onPageHidden() {
        pendingEnter = false
    }


    /**
     * Called from initData with a quarter of the screen height when useTopOffset is set. The
     * margin is written into constraintSet under the message list's id.
     */
    fun setTopMargin(margin: Int) {
        LogUtil.d(
            logTag,
            decodeText("wixTevx}GlexPmwxLimklx limklxA") + margin
        )
        constraintSet.hW(R.id.i5z).dx.Ta = margin
        constraintSet.aK(constraintLayout)
    }
}
