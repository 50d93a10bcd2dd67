/*
 * Runs a live room screen. A cloud-config delay, a channel-join event or a show event calls
 * initChildren, which builds the child fragments and presenters at most once. EventBus handlers on
 * the main thread react to punishment notices, theme and background changes, and visibility
 * events. onRoomInfoUpdated reshapes the ConstraintLayout for video or chat mode and sets up the
 * mic controllers. State is shared through the views stored by initViews, the initialized flag and
 * the current value of roomViewModel.roomInfoLiveData, which the background handlers change in
 * place.
 */
package app.live.room3

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.account.ClickListenerWithFlag
import app.call.model.BoolHolder
import app.call.model.TripleString
import com.syradex.lib.cloudconfig.core.ConfigManager
import app.dispatch3.BackgroundTask
import app.dispatch3.CameraActionRunnable
import org.greenrobot.eventbus.Subscribe
import app.fragment.DeviceUtils
import app.fragment.FragmentHelper
import app.ui6.ViewUtils
import app.gift.ui2.ComposePanelPresenter
import app.live.gift.LiveRoomPanel
import app.image3.ImageLoader
import app.lazy.CommonUtils
import app.live.action.BaseRoomFragment
import app.live.game.AnchorInfoFragment
import app.live.game.GameTaskTipsHolder
import app.live.game.LiveGameFragment3
import app.live.gift.CoinsRankPresenter
import app.live.gift.LiveDialogPresenter
import app.live.gift.LiveEntryPresenter
import app.live.gift.LiveRankEnterPresenter
import app.live.gift.LiveRoomOverlay
import app.live.gift.LiveRoomPanel2
import app.live.gift.LiveRoomPresenter
import app.live.gift.LiveRoomViewBinder
import app.live.gift.LiveTabsFragment
import app.live.gift.GiftShareHolder
import app.live.gift.NewUserTaskHolder
import app.live.gift.PartyRoomBannerHolder
import app.live.gift.RoomParamsPresenter
import app.live.gift.RoomRankBanner
import app.live.gift.TakeMicGiftHandler
import app.live.mic2.MicGameWonTipsManager
import app.live.mic2.RoomMicPanel
import app.live.mic3.LiveMicPresenter
import app.live.model.StatusEvent
import app.live.model2.RoomBackground
import app.live.room.activity.LiveRoomActivity
import app.live.ui3.DialogFactory
import app.live.ui4.FansRankFragment
import app.live.ui4.LiveToolboxFragment
import app.live.ui4.MusicPanel
import app.live.ui4.PartyRoomFragment
import app.live.ui5.IntimacyLevelController
import app.live.ui5.PlayGameRewardFragment
import app.liveroom.melrara.MicUserInfoReporter
import app.liveroom.melrara.MicUserInfoRouter
import app.liveroom.melrara.MicUserInfoUpdater
import app.live.ui5.PartyMicPresenter
import app.livedata2.LiveRoomNotification
import app.offline.GarveFenHelper
import app.screen.ScreenMetrics
import app.flags2.StatsReporter
import app.strings.StringCodec.decodeString
import app.di.DefaultFlags
import app.ui5.FullBleedDialog
import app.ext.ViewVisibility
import analytics.AnalyticsTracker
import com.syradex.lib.images.wrapper.LinearLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.live.view.MelraRaCountdownView
import com.syradex.lite.vibe.app.widget.RoomVideoPartyMicRegionViewGroup
import eventbus.Subscribable
import java.util.HashMap
import org.greenrobot.eventbus.ThreadMode
import unnamed.ParamHelper

@Subscribable
class LiveRoomFragment3 : BaseRoomFragment() {
    /**
     * Created only in onRoomInfoUpdated, together with micController and micRegionController, when
     * any one of the three is still null.
     */
    @JvmField var partyController: RoomMicPanel? = null

    @JvmField var micController: LiveMicPresenter? = null

    @JvmField var micRegionController: PartyMicPresenter? = null

    /**
     * Assigned in initChildren, and only when overlayFrame was found; the 8206 event reads it
     * without a check, so that event needs initChildren to have run first.
     */
    lateinit var videoPresenter: FansRankFragment
    @JvmField var footerView: View? = null
    @JvmField var enabled = true
    @JvmField var isRoomHidden = false
    /**
     * Set to true on the first initChildren call that gets past the isActive check, and never
     * cleared here, so later calls do nothing.
     */
    @JvmField var initialized = false
    @JvmField var rankEnterHelper: LiveRankEnterPresenter? = null
    @JvmField var topLayout: ConstraintLayout? = null
    @JvmField var entryLayout: ConstraintLayout? = null
    @JvmField var isSheetShown = false
    @JvmField var overlayFrame: FrameLayout? = null
    /**
     * Assigned in onAfterViewCreated and added as a child fragment into the i_y container.
     */
    lateinit var bannerFragment: LiveRoomFragment5
    @JvmField var lazyStub: ViewStub? = null
    @JvmField var backgroundImage: ImageView? = null
    @JvmField var effectView: AnimEffectView? = null
    lateinit var infoFragment: RoomConfig
    @JvmField var seatFragment: GiftRoomFragment? = null
    lateinit var micFragment: LiveRoomFragment2

    /**
     * Holds the last punishment dialog, so that a new notice or onDestroy can dismiss it before it
     * is replaced or the fragment is destroyed.
     */
    @JvmField var pendingDialog: FullBleedDialog? = null

    /**
     * Milliseconds to wait before initChildren is started from onAfterViewCreated; 0 means run it
     * at once.
     */
    @JvmField val delayMillis: Long

    init {
        // Read from cloud config, with 2000 as the default, so a missing entry still gives a
        // two-second delay.
        val value: Long = ConfigManager.getConfigEntry(decodeString("fewi"), decodeString("jyrcvssq"))
            .getLong(decodeString("pmzichipe}cmrmxchyvexmsr"), 2000L)

        delayMillis = value
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun anchorPunishV2(punishEvent: TripleString) {
        // Only notices for the "live" scene are handled; a notice with both message parts empty is
        // ignored completely.
        if (punishEvent.first == "live") {
            if (!TextUtils.isEmpty(punishEvent.second) || !TextUtils.isEmpty(punishEvent.third)) {
                AnalyticsTracker(decodeString("pmzictyrmwl")).apply {
                    // The analytics event records the notice's second part together with the
                    // current page id and user level, before any dialog is shown.
                    putParam(ParamHelper.withParam("qwk", this, punishEvent.second, "pmzicmh"), StatsReporter.pageId)
                    putParam(decodeString("qshicx}ti"), StatsReporter.userLevel.toString())
                    DefaultFlags.applyFlag(this, false, 3)
                }
                // The dialog is built only while the host activity is usable, so a late event
                // after the activity has finished just records analytics.
                if (!DeviceUtils.isActivityInvalid(hostActivity)) {
                    // The previous dialog is dismissed first, so repeated notices never stack
                    // dialogs; only the newest one stays referenced.
                    pendingDialog?.dismiss()
                    pendingDialog = DialogFactory.createMessageDialog(
                        hostContext, punishEvent.second, punishEvent.third, NoOpAction
                    )
                    pendingDialog?.show()
                }
            }
        }
    }

    override fun initViews() {
        // Each lookup may return null, and later members use safe calls on these fields, so a
        // missing view makes its feature do nothing.
        overlayFrame = rootView?.findViewById(R.id.i_8)
        backgroundImage = rootView?.findViewById(R.id.lgc)
        effectView = rootView?.findViewById(R.id.fiv)
        topLayout = rootView?.findViewById(R.id.i_o)
        entryLayout = rootView?.findViewById(R.id.i_z)
        footerView = rootView?.findViewById(R.id.fnq)
        lazyStub = rootView?.findViewById(R.id.ifp)
    }

    override fun getLayoutId(): Int {
        return R.layout.ped
    }

    override fun initData() {
        // The top bar is pushed below the status bar: with a density of 3 and a 72px status bar,
        // the margin is 30 + 72 = 102px.
        val statusBarHeight = statusBarHeightLazy.value
        topLayout?.also {
            var lp = (it.layoutParams as? ConstraintLayout.LayoutParams)
            lp?.run {
                topMargin = ScreenMetrics.dpToPx(10f) + statusBarHeight
            }

            // The layout params are assigned back so that the view requests a new layout with the
            // changed margin.
            it.layoutParams = lp
        }

        // With valid params and a shared index of 0 or 1, the whole root starts hidden; the 8201
        // event makes it visible again.
        if (hasValidParams() && CommonUtils.sharedIndex <= 1) {
            ViewUtils.setVisible(rootView, false)
        }

        entryLayout?.setOnClickListener(
            ClickListenerWithFlag(
                this, 5
            )
        )

        // Private calls hide the footer completely, taking back its space.
        if (isPrivateCall()) {
            ViewVisibility.gone(footerView)
        }
        effectView?.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun initObservers() {

    }

    /**
     * 初始化控制器和依赖组件
     */
    override fun onAfterViewCreated() {
        // The order matters. The banner fragment and the pre-draw listener are set up before
        // initChildren can run, because initChildren may run at once in this method.
        rankEnterHelper = LiveRankEnterPresenter(rootView, this)

        bannerFragment = LiveRoomFragment5.newInstance(roomParams)
        FragmentHelper.addFragment(childFragmentManager, R.id.i_y, bannerFragment)
        // Without valid params the pre-draw listener is attached here; with valid params it is
        // attached later by the 8201 event instead.
        if (!hasValidParams()) {
            rootView.findViewById<ConstraintLayout>(R.id.ls1).apply {
                viewTreeObserver.addOnPreDrawListener(RoomFramePreDrawListener(this, this@LiveRoomFragment3))
            }
        }


        if (roomViewModel.isSelfUser()) {
            PartyRoomFragment(rootView, this, true)
        }

        // A zero delay starts the children immediately. Otherwise a BackgroundTask is posted on
        // mainHandler after delayMillis.
        if (delayMillis == 0L) {
            // 逐字符移位解码
            val chars = CharArray(11)
            // Each character with a code from 33 to 127 is moved back by 37 within a 94-wide cycle
            // that starts at 33, and other codes pass through unchanged. For example, code 50
            // gives (50 - 37) % 94 + 33 = 46, and code 40 gives 3 + 33 = 36.
            for (i in 0 until 11) {
                var code = "tswxHipe}ih"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
                    // remainder; adding 94 brings it back into 0..93.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            // The text made by the loop is only passed as the initCode, which initChildren writes
            // to the log.
            initChildren(String(chars))
        } else {
            mainHandler.postDelayed(BackgroundTask(this, 4), delayMillis)
        }

        Logger.info(
            decodeString("VssqTevx}Jvekqirx"),
            decodeString("mrmxGsrxvsppivw irh hipe}MrmxHyvexmsrA") + delayMillis
        )
    }

    /**
     * The effect player is released and the dialog dismissed, so neither outlives the fragment;
     * the activity's room state holder is detached only if the host is a LiveRoomActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        effectView?.release()
        pendingDialog?.dismiss()
        (hostActivity as? LiveRoomActivity)?.roomStateHolder?.detach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveJoinChannelSuccess(firstFrame: BoolHolder) {
        Logger.info(
            decodeString("VssqTevx}Jvekqirx"),
            decodeString("srPmziNsmrGlerripWyggiww mwJmvwxA") + firstFrame.active
        )
        // A successful channel join is one of the triggers for initChildren; the initialized flag
        // makes later triggers return early.
        initChildren(decodeString("NsmrGlerripWyggiww"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StatusEvent) {
        val value = event.value
        when (event.code) {
            // A GameInfo payload sets the theme background and stores the game info on the current
            // room info. It also hides the effect view, so any background animation stops showing.
            77841 -> {
                val gameInfo = (value as? GameInfo)
                gameInfo?.let {
                    backgroundImage?.let { imageView ->
                        context?.let { ctx -> ImageLoader.loadUrlWithDefaults(
                            ctx, imageView, it.themeBgUrl
                        ) }
                    }
                    // The current LiveData value is changed in place and no new value is set, so
                    // its observers are not notified by this line.
                    roomViewModel.roomInfoLiveData.getValue()?.gameInfo = gameInfo
                    ViewVisibility.gone(effectView)
                }
            }

            // A RoomBackground payload is applied only while a usable context exists, and only
            // when its liveId equals roomViewModel.getRoomTitle(); any other payload is ignored.
            77847 -> {
                val background = value as? RoomBackground
                background?.let {
                    val context = context
                    if (context == null || DeviceUtils.isContextInvalid(context)) {
                        return@let
                    }
                    val roomId = it.liveId
                    if (roomId == roomViewModel.getRoomTitle()) {
                        backgroundImage?.let { view -> ImageLoader.loadUrlWithDefaults(
                            hostContext, view, it.roomBackground
                        ) }
                        // The effect view is shown only when the event carries a non-empty
                        // animation URL, and hidden otherwise.
                        effectView?.let { view ->
                            ViewUtils.setVisible(view, !it.roomBackgroundAnim.isNullOrEmpty())
                        }

                        it.roomBackgroundAnim
                            ?.takeIf(String::isNotEmpty)?.let { effectUrl ->
                            effectView?.stopPlayback()
                            val animEffectView = effectView
                            if (animEffectView != null) {
                                animEffectView.play(
                                    1,
                                    effectUrl.hashCode().toString(),
                                    effectUrl,
                                    false
                                )
                            }
                        }

                        // Both background fields are copied into the current room info, so a later
                        // onRoomInfoUpdated with that same object keeps the new background.
                        roomViewModel.roomInfoLiveData.getValue()?.roomBackground = it.roomBackground
                        roomViewModel.roomInfoLiveData.getValue()?.roomBackgroundAnim = it.roomBackgroundAnim
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: LiveRoomNotification) {
        when (event.code) {
            // Event 8201 shows a root that initData hid, attaches the pre-draw listener and starts
            // initChildren. It does nothing unless hasValidParams() is true.
            8201 -> {
                if (hasValidParams()) {
                    ViewUtils.setVisible(rootView, true)

                    rootView.findViewById<ConstraintLayout>(R.id.ls1)
                        .apply {
                            viewTreeObserver.addOnPreDrawListener(
                                RoomFramePreDrawListener(this, this@LiveRoomFragment3)
                            )
                        }

                    // 逐字符移位解码
                    val chars = CharArray(17)
                    // Uses the same shift loop as in onAfterViewCreated; the result only feeds the
                    // initCode that initChildren logs.
                    for (i in 0 until 17) {
                        var code = "NsmrGleripWyggiww"[i].code
                        if (code <= 127 && code >= 33) {
                            code -= 37
                            var shifted = code % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            code = shifted + 33
                        }
                        chars[i] = code.toChar()
                    }
                    initChildren(String(chars))
                }
            }

            // Event 8198 hides the whole root but leaves every child in place.
            8198 -> {
                ViewUtils.setVisible(rootView, false)
            }

            8206 -> {
                // The event value must be a Boolean, or this cast throws. INVISIBLE keeps the top
                // bar's space, so the layout does not jump when it comes back.
                isRoomHidden = event.value as Boolean
                topLayout?.setVisibility(
                    (if (isRoomHidden) View.INVISIBLE else View.VISIBLE)
                    )
                // The visible state is set on videoPresenter, and the rank entry animation is
                // toggled the same way as the top bar.
                videoPresenter.visibleState?.value = !isRoomHidden
                rankEnterHelper?.run {
                    val shown = !isRoomHidden
                    rankAnimView?.let { ViewUtils.setVisible(it, shown) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 房间信息更新回调
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo?) {
        // The base notifies with null too; these views only act on a room info.
        val roomInfo = info ?: return
        Logger.d(decodeString("VssqTevx}Jvekqirx"), decodeString("srVssqMrjsGlerkihA") + roomInfo)
        // All three controllers are built together and share one LiveMicPresenter, which is made
        // with the gift sender; when all three already exist, later updates reuse them.
        if (partyController == null || micController == null || micRegionController == null) {
            val giftSender = TakeMicGiftHandler(rootView, this)
            val liveMicPresenter = LiveMicPresenter(rootView, this, giftSender)
            micController = liveMicPresenter
            partyController = RoomMicPanel(rootView, this, true, liveMicPresenter)
            micRegionController = PartyMicPresenter(rootView, this, liveMicPresenter)
        }

        val modeType = roomInfo.modeType

        val userFrame = rootView?.findViewById<View>(R.id.ls1)
        val videoFrame = rootView?.findViewById<View>(R.id.i_y)
        val userFrame2 = rootView?.findViewById<View>(R.id.i_v)

        // The layout is changed only when all three frames exist. Mode values other than video,
        // none and chat leave the layout and the mic setup unchanged.
        if (userFrame != null && videoFrame != null && userFrame2 != null) {
            when (modeType) {
                RoomModeType.MODE_VIDEO.value -> {
                    val userFrameLayoutParams = userFrame.layoutParams as ConstraintLayout.LayoutParams
                    // Video mode: the user frame gets height 0, so it stretches between the bottom
                    // of i_8 and the top of i_y. The video frame is fixed at 248dp, tied to the
                    // parent's bottom (0 is the parent id, -1 clears the top link) with a 60dp
                    // margin; at density 2 that is 496px tall with a 120px gap.
                    userFrameLayoutParams.height = 0
                    userFrameLayoutParams.topToBottom = R.id.i_8
                    userFrameLayoutParams.bottomToTop = R.id.i_y
                    userFrameLayoutParams.topMargin = ViewUtils.dipToPxInt(10)
                    userFrame.layoutParams = userFrameLayoutParams

                    val roomFrameLayoutParams = videoFrame.layoutParams as ConstraintLayout.LayoutParams
                    roomFrameLayoutParams.height = ViewUtils.dipToPxInt(248)
                    roomFrameLayoutParams.topToBottom = -1
                    roomFrameLayoutParams.bottomToBottom = 0
                    roomFrameLayoutParams.topMargin = 0
                    roomFrameLayoutParams.bottomMargin = ViewUtils.dipToPxInt(60)
                    videoFrame.layoutParams = roomFrameLayoutParams


                    val placeholderFrameLayoutParams = userFrame2.layoutParams as ConstraintLayout.LayoutParams
                    placeholderFrameLayoutParams.topToTop = R.id.i_y
                    placeholderFrameLayoutParams.bottomToTop = R.id.o9_
                    userFrame2.layoutParams = placeholderFrameLayoutParams
                }

                RoomModeType.MODE_NONE.value, RoomModeType.MODE_CHAT.value -> {
                    val userFrameLayoutParams = userFrame.layoutParams as ConstraintLayout.LayoutParams
                    // Chat and none modes: the user frame wraps its content 5dp below i_8. The
                    // video frame uses height 0 to fill the space from 34dp below ls1 down to 60dp
                    // above the parent's bottom.
                    userFrameLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    userFrameLayoutParams.topToBottom = R.id.i_8
                    userFrameLayoutParams.bottomToTop = -1
                    userFrameLayoutParams.topMargin = ViewUtils.dipToPxInt(5)
                    userFrame.layoutParams = userFrameLayoutParams

                    val partyFrameLayoutParams = videoFrame.layoutParams as ConstraintLayout.LayoutParams
                    partyFrameLayoutParams.height = 0
                    partyFrameLayoutParams.topToBottom = R.id.ls1
                    partyFrameLayoutParams.bottomToBottom = 0
                    partyFrameLayoutParams.topMargin = ViewUtils.dipToPxInt(34)
                    partyFrameLayoutParams.bottomMargin = ViewUtils.dipToPxInt(60)
                    videoFrame.layoutParams = partyFrameLayoutParams

                    val placeholderFrameLayoutParams = userFrame2.layoutParams as ConstraintLayout.LayoutParams
                    placeholderFrameLayoutParams.topToBottom = R.id.ls1
                    placeholderFrameLayoutParams.bottomToTop = R.id.o9_
                    userFrame2.layoutParams = placeholderFrameLayoutParams
                }
            }
        }

        when (roomInfo.modeType) {
            RoomModeType.MODE_NONE.value, RoomModeType.MODE_CHAT.value -> {
                // Chat and none modes drop the video mic region, and the mic list is built by
                // partyController instead.
                micRegionController?.micRegionGroup = null
                partyController?.initMicList(rootView, roomInfo)
            }

            RoomModeType.MODE_VIDEO.value -> {
                if (roomViewModel.isSelfUser()) {
                    ToastUtils.showShortToast(AppResources.getStringById(R.string.ndl))
                }

                // Video mode clears the party list's recycler and adapter, so that list stops
                // driving a view. A new region group then replaces them.
                partyController?.run {
                    micRecycler = null
                    micAdapter = null
                }

                micRegionController?.apply {
                    // A new region group and countdown view are created on every video-mode
                    // update. Each one gets the click listeners and the fixed id o5q.
                    micRegionGroup = RoomVideoPartyMicRegionViewGroup(rootView.context).also {
                        it.id = R.id.o5q
                    }

                    micRegionGroup?.setOnBeanClickListener(MicUserInfoReporter(this))
                    micRegionGroup?.setOnGemClickListener(MicUserInfoUpdater(this))
                    micRegionGroup?.setOnAvatarClickListener(MicUserInfoRouter(this))

                    melraRaCountdownView = MelraRaCountdownView(rootView.context, null, 0)
                    ViewVisibility.gone(melraRaCountdownView)

                    // The vertical wrapper gives the region group all the leftover height, with
                    // weight 1, and shows the countdown below it at its natural height; the
                    // countdown stays gone until something else shows it.
                    val wrapper = LinearLayoutWrapper(rootView.context).apply {
                        orientation = LinearLayout.VERTICAL
                        addView(
                            micRegionGroup,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0,
                                1f
                            )
                        )
                        addView(
                            melraRaCountdownView,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }

                    val parent = rootView.findViewById<ConstraintLayout>(R.id.ls1)
                    // All existing children of ls1 are removed first, so repeated updates never
                    // leave an older group behind. The wrapper then fills ls1 on all four sides,
                    // with 12dp margins at the start and end.
                    parent.removeAllViews()
                    parent.addView(
                        wrapper,
                        ConstraintLayout.LayoutParams(0, 0).apply {
                            topToTop = 0
                            bottomToBottom = 0
                            startToStart = 0
                            endToEnd = 0
                            marginStart = ViewUtils.dipToPxFloat(12).toInt()
                            marginEnd = ViewUtils.dipToPxFloat(12).toInt()
                        }
                    )
                    // A null mic list is passed as an empty list, so the group is always given
                    // data.
                    micRegionGroup?.setData(roomInfo.micList ?: emptyList())
                }
            }

        }

        if (roomInfo.isThemeEnabled()) {
            // The background uses the room's own background if it is non-empty, then the game
            // theme URL if that is non-empty; otherwise the placeholder resource is loaded by
            // itself.
            val imageUrl = roomInfo.roomBackground
                .takeIf { !it.isNullOrEmpty() }
                ?: roomInfo.gameInfo?.themeBgUrl
                    .takeIf { !it.isNullOrEmpty() }

            backgroundImage?.apply {
                if (imageUrl != null) {
                    ImageLoader.loadUrlWithPlaceholder(hostContext, this, imageUrl, 0f, R.mipmap.pzq)
                } else {
                    ImageLoader.loadResource(hostContext, this, R.mipmap.pzq)
                }
            }

            effectView?.let { ViewUtils.setVisible(it, !roomInfo.roomBackgroundAnim.isNullOrEmpty()) }
            roomInfo.roomBackgroundAnim?.takeIf { it.isNotEmpty() }?.let { url ->
                effectView?.play(1, url.hashCode().toString(), url, false)
            }
            (rootView.findViewById<ConstraintLayout>(R.id.ls1)).apply {
                // A CameraActionRunnable is posted to ls1, so it runs after the layout changes
                // above have been queued.
                post(CameraActionRunnable(5, this, this@LiveRoomFragment3));
            }
        }
    }

    /**
     * Returns false while the fragment is added, not detached, not being removed and its activity
     * is available; in every other case it returns true. initChildren stops whenever this is true.
     */
    fun isActive(): Boolean =
        if (isAdded && !isDetached && !isRemoving && !DeviceUtils.isActivityUnavailable(hostActivity)) {
            false
        } else {
            true
        }

    /**
     * 初始化房间子组件
     */
    fun initChildren(initCode: String) {
        Logger.info(
            decodeString("VssqTevx}Jvekqirx"),
            "${decodeString("hipe}Mrmx lewHipe}MrmxA")}$initialized${decodeString(" wsyvgiA")}$initCode"
        )

        if (isActive()) {
            Logger.info(
                decodeString("VssqTevx}Jvekqirx"),
                "${decodeString("hipe}Mrmx mwEhhihA")}$isAdded${decodeString(" qEgxmzmx}A")}$hostActivity"
            )
            return
        }

        // The flag is set before any child is created, so a second trigger during or after setup
        // returns here.
        if (initialized) {
            return
        }

        // 初始化
        initialized = true

        PartyRoomBannerHolder(rootView, this)
        CoinsRankPresenter(rootView, this).bind()
        PlayGameRewardFragment(rootView, this)

        // The check is repeated before each fragment transaction, so the fragment is only added
        // while it is still usable.
        if ((isActive()).not()) {
            seatFragment = GiftRoomFragment.newInstance(roomParams)
            FragmentHelper.addFragment(childFragmentManager, R.id.i_5, seatFragment)
        }

        // ViewStub 需要 inflate 后显示
        if (lazyStub?.parent != null) {
            (lazyStub as? ViewStub)?.inflate()
            Logger.d(
                decodeString("VssqTevx}Jvekqirx"),
                decodeString("wls{QsviXsspw qsviXsspwWxyf mrjpexi")
            )
        }

        if ((isActive()).not()) {
            infoFragment = RoomConfig()
            val argument = Bundle()
            // 逐字符移位解码
            val chars = CharArray(9)
            // The same shift loop builds the key under which roomParams is placed in the
            // RoomConfig arguments.
            for (i in 0 until 9) {
                var code = "vssqchexe"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            argument.putParcelable(
                String(chars),
                roomParams
            )
            infoFragment.setArguments(argument)
            FragmentHelper.addFragment(childFragmentManager, R.id.i40, infoFragment)
        }

        if ((isActive()).not()) {
            micFragment = LiveRoomFragment2.newInstance(roomParams)
            FragmentHelper.addFragment(childFragmentManager, R.id.i_v, micFragment)
        }

        // videoPresenter is left unassigned if overlayFrame was not found, and the 8206 event then
        // throws on access.
        overlayFrame?.let {
            videoPresenter = FansRankFragment(it, this)
        }

        if (isPrivateCall().not()) {
            LiveEntryPresenter(rootView, this)
        }

        if (hasValidParams()) {
            AnchorInfoFragment(rootView, this)
            RoomParamsPresenter(rootView, this)
        }

        // The game task tips are shown only to users who are not interviewees; the overlay is
        // shown only to interviewees who arrived from "popup_go".
        if (GarveFenHelper.isInterviewee().not()) {
            GameTaskTipsHolder(rootView, this)
        }

        if (GarveFenHelper.isInterviewee()) {
            if ("popup_go".equals(roomParams?.getFrom())) {
                LiveRoomOverlay(rootView, this)
            }
        }

        if (roomViewModel.isSelfUser()) {
            LiveDialogPresenter(rootView, this, true)
        }

        // The presenters below are created without keeping a reference here, and each gets the
        // root view and this fragment. MicGameWonTipsManager also gets an empty map of tips views.
        LiveRoomPanel(rootView, this)

        ComposePanelPresenter(
            rootView,
            this,
            hostActivity,
            ComposePanelPresenter.Scene.VideoParty,
            rootView.findViewById<ComposeView>(R.id.foz)
        )

        LiveRoomViewBinder(rootView, this)

        LiveToolboxFragment(rootView, this)
        LiveGameFragment3(rootView, this)
        LiveTabsFragment(rootView, this)
        GiftShareHolder(rootView, this)
        LiveRoomPanel2(rootView, this, true)
        MicGameWonTipsManager(rootView, this, true).tipsViews = HashMap()
        IntimacyLevelController(rootView, this)
        LiveRoomPresenter(rootView, this)
        NewUserTaskHolder(rootView, this)
        RoomRankBanner(rootView, this)
        MusicPanel(rootView, this).attach()
    }

    companion object {
        @JvmField
        val INITIAL_CODE: Int = 0
    }
}
