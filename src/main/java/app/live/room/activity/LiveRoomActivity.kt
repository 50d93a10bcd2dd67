/*
 * Runs a live room screen: it builds the room's panels from the user's role and config, reports
 * how long the room took to open, and reacts to event bus signals by toggling views, applying
 * updates or refreshing the room. Two fields tie the flows together. Once exitRoom sets `exiting`,
 * applyLayout does nothing. A kick-out message that arrives while TrackingState is active is held
 * in `pendingToast` and shown later by onResume or onPrivateCallingEvent. onNewIntent re-reads the
 * room parameters and switches rooms only when the anchor or live id changes. Log text passes
 * through shiftChars or shiftCharsDb before use.
 */
package app.live.room.activity

import Builders.CharArrayAppender
import kotlin.Pair as Pair2
import analytics.AnalyticsTracker
import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DB
import androidx.fragment.app.Fragment
import app.activity.ActivityState
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.call.actions.NoOpAction
import app.call.actions.StartCallAction
import app.call.model.IntFlag
import app.call.model.RoomUserTaskEvent
import app.contract.UploadScreen
import app.core2.TrackingState
import app.flags2.ModuleRegistry
import app.flags2.StatsReporter
import app.live.action.BaseLiveRoomActivity
import app.live.action.LiveRoomGlobals
import app.live.features.TaggedValue
import app.live.gift.EvnoTorFragment
import app.live.gift.LiveGiftPanel
import app.live.gift.PkRoomCoverView
import app.live.model.FlagHolder
import app.live.model2.LiveConsumeRank
import app.live.model2.LiveRoomInfo2
import app.live.model2.NamedValue
import app.live.room4.DialogUtils
import app.live.ui3.DialogFactory
import app.live.ui4.LiveGiftPanelPreview
import app.live.ui4.LiveRoomOverlay
import app.live.ui4.ScreenCaptureFragment
import app.live.ui5.BlurOverlayHolder
import app.live.ui5.LivePipController
import app.live.ui5.LiveRoomController
import app.live.ui5.LiveRoomPresenter
import app.live.ui5.LiveTicketView
import app.live.ui5.PipHelper
import app.offline.GarveFenHelper
import app.strings.ReviewConfig
import app.ui5.FullBleedDialog
import app.user.UserRepository
import app.utils.CommonUtils
import org.greenrobot.eventbus.Subscribe as BusHandler
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.GlobalSwitchConfig
import com.syradex.lite.vibe.app.lib_commons.model.UserConfigData
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.live.repository.ILiveServiceImpl
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.KickOutRoomCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd
import eventbus.EventBus
import eventbus.Subscribable
import eventbus.AppEventBus as EventPoster
import numberlog.IntPairText
import org.greenrobot.eventbus.ThreadMode
import app.di.EventReporter
import text.CharConcat
import textlog.StringPairText
import app.di.FlagHelpers
import unnamed.LogHelper
import unnamed.SharedCalls
import unnamed.GlideOptionsFactory
import video.AgoraVideoConfig

/**
 * Methods marked with the greenrobot Subscribe annotation (imported as BusHandler) run on the main
 * thread, so they can touch views directly.
 */
@Subscribable
class LiveRoomActivity : BaseLiveRoomActivity() {
    /**
     * Only exitRoom sets this, and it is never reset, so the activity cannot leave the exiting
     * state.
     */
    @JvmField
    var exiting = false
    /**
     * applyLayout dismisses the previous dialog before replacing it, so that method leaves at most
     * one of its dialogs on screen.
     */
    @JvmField
    var loadingDialog: FullBleedDialog? = null
    /**
     * Created the first time room info reports a PK live and kept afterwards; later PK updates do
     * not recreate it.
     */
    @JvmField
    var liveBanner: PkRoomCoverView? = null
    /**
     * Only `second` (the message) is ever read; every assignment sets `first` to true. It is
     * cleared as soon as the message is shown.
     */
    @JvmField
    var pendingToast: Pair2<Boolean, String>? = null
    /**
     * Exists only when video is enabled and GarveFenHelper.isInterviewee() is true; the room info
     * observer keeps its roomType current.
     */
    @JvmField
    var micSeatPanel: LiveRoomOverlay? = null
    /**
     * Created only when an UploadScreen instance resolves; it receives every activity result.
     */
    @JvmField
    var giftPanel: ScreenCaptureFragment? = null
    /**
     * The null check in initViews2 keeps this at one instance even if views are built again.
     */
    @JvmField
    var chatPanel: LiveRoomPresenter? = null
    /**
     * A missing `from` or `anchorTag` is stored as an empty string rather than null.
     */
    override fun initData() = run {
        StatsReporter.fromPage = roomParams.from ?: ""
        StatsReporter.networkType = roomParams.anchorTag ?: ""
    }

    override fun getLayoutId(): Int = R.layout.oi_

    override fun afterInitConfig() {
        super.afterInitConfig()
        LivePipController.roomStarted = false
        // Milliseconds since ILiveServiceImpl.lastStartTime; for example, a start time of 1000 and
        // a current time of 1350 give 350.
        val openCost = System.currentTimeMillis() - ILiveServiceImpl.lastStartTime
        Logger.info(ReviewConfig.decodeString("hu1xmqi"), ReviewConfig.decodeString("irxivVssqA") + openCost)
        val analytics = AnalyticsTracker(ReviewConfig.decodeString("egxmsrctmt"))
        // Each parameter key is the return value of a helper call, so the nested helper calls run
        // before putParam uses their result.
        analytics.putParam(
            FlagHelpers.putParamAndDecode("pmzicvssq", analytics, ReviewConfig.decodeString("wyfcegxmsr"), "tivqmwwmsr"),
            PipHelper.isPipAllowed(this).toString()
        )
        val enableKey = ReviewConfig.decodeString("irefpi")
        // When featureConfig is null, the enabled value sent is false.
        val featureConfig = LiveRoomGlobals.featureConfig
        val fromKey = GlideOptionsFactory.sendLongValue(
            openCost,
            analytics,
            LogHelper.sendStringValue(
                featureConfig?.isEnabled() ?: false,
                analytics,
                enableKey,
                "irxivchyvexmsr"
            ),
            "jvsq"
        )
        // Kotlin's toString on a null `from` yields the text "null", not an empty string.
        analytics.putParam(fromKey, roomParams.from.toString())
        EventReporter.instance.report(analytics, false, 3)
    }

    override fun cleanUp() {
        super.cleanUp()
        Logger.debug(TAG, String(shiftCharsDb("vipiewi")))
        // Passing 0 for both animations removes the transition when the activity closes.
        overridePendingTransition(0, 0)
        // These DialogUtils collections are static, so clearing them here keeps dialogs and
        // fragment managers from this room from carrying over.
        DialogUtils.dialogs.clear()
        DialogUtils.fragmentManagers.clear()
    }

    override fun initListeners() {
        super.initListeners()
        // Runs on each room info emission while this activity's lifecycle is active; a null info
        // counts as neither PK nor video mode.
        roomViewModel.roomInfoLiveData.observe(this) { info: LiveRoomInfo? ->
            if (info?.isPkLive() == true && liveBanner == null) {
                liveBanner = PkRoomCoverView(rootView, this)
            }
            val panel = micSeatPanel
            if (panel != null) {
                // A null info or a non-video room selects the second label.
                panel.roomType = if (info?.isVideoModeRoom() == true) String(shiftChars("zmhisctevx}")) else String(shiftChars("mrcpmziw"))
            }
        }
    }

    override fun initViews2() {
        val sp = roomParams.roomType

        if (chatPanel == null) {
            // The presenter is created and attached before the other panels, which look it up
            // later through ModuleRegistry.
            chatPanel = LiveRoomPresenter(rootView, this)
            chatPanel!!.attach()
            Logger.info(TAG, String(shiftChars("mrmxPmziWxvieqmrkGsrxvsppiv vssqX}tiA")) + sp + ',' + chatPanel)
        }

        // needsRefresh and lastRoomKey are set inside apply so they are in place before attach
        // runs.
        LiveRoomController(rootView, this, false).apply {
            needsRefresh = true
            lastRoomKey = ""
        }.attach()

        roomStateHolder = LiveGiftPanel(rootView, this)

        // This and the later panels keep no reference here; each one gets rootView and the
        // activity through its constructor.
        BlurOverlayHolder(rootView, this)

        if (AgoraVideoConfig.isVideoEnabled() && GarveFenHelper.isInterviewee()) {
            micSeatPanel = LiveRoomOverlay(
                rootView as ViewGroup,
                this,
                if (roomParams.isVideoRoom) String(shiftChars("zmhisctevx}")) else String(shiftChars("mrcpmziw")),
                8
            )
            micSeatPanel!!.attach()
        }

        if (GarveFenHelper.isInterviewee() && RalraTia.RalraTiaCompanion.resolveInstance(UploadScreen::class.java) != null) {
            giftPanel = ScreenCaptureFragment(rootView, this)
            SharedCalls.logChars(shiftChars("qQihmeTvsnigxmsrGsrxvsppiv mrmx"), Logger, TAG)
        }

        LiveTicketView(rootView, this)

        val dataUser: UserProperties? = UserRepository.getUserInfo2()
        // A missing user counts as not admin, so the fragment is not built.
        val done = dataUser != null && dataUser.isAdmin
        if (done) {
            EvnoTorFragment(rootView, this)
        }

        val data4: UserConfigData? = ActivityState.userConfig
        if (data4 != null) {
            val displayText: GlobalSwitchConfig? = data4.switchConfig
            if (displayText != null) {
                // 初始化LiveGiftPanelPreview
                if (displayText.showContentInLive) {
                    LiveGiftPanelPreview(rootView, this)
                }
            }
        }
    }

    override fun applyLayout(show: Boolean, animate: Boolean) {
        // Once exitRoom has run, layout requests are only logged.
        if (exiting) {
            SharedCalls.logChars(shiftChars("lew fiir jmrmwl"), Logger, TAG)
            return
        }
        // canShowLiveFeature is checked only when `show` is true, and `animate` is tested last.
        // For example, show=true with animate=false skips this branch and ends at the dialog
        // below.
        if (show && PipHelper.canShowLiveFeature(
                this,
                roomParams.roomType
            ) && animate
        ) {
            val builder = StringBuilder()
            CharArrayAppender.appendTo(shiftChars("gpswiVssq tmtIrefpi "), builder)
            Logger.info(
                TAG,
                builder.append(roomParams.roomType).toString()
            )
            // Room type 2 starts the PiP join and closes this activity. Other types only post an
            // event and stay open.
            if (roomParams.roomType == 2) {
                LivePipController.RoomStarter.joinRoom()
                exitRoom()
            } else {
                EventBus.postEvent(TaggedValue(4146, true))
            }
            return
        }
        if (!show) {
            exitRoom()
            return
        }

        // This path is reached when show is true but either the live feature check or animate
        // failed.
        loadingDialog?.dismiss()
        loadingDialog = DialogFactory.createSingleButtonDialog(
            this,
            AppResources.getStringById(R.string.sa8),
            StartCallAction(this),
            NoOpAction
        )
        DialogUtils.showSafely(loadingDialog, null)
    }

    override fun updateAnchorView(t3: Int) {
        super.updateAnchorView(t3)
    }

    /**
     * `exiting` is set before finish so that any applyLayout call during shutdown returns early.
     * When the presenter or its video controller is absent, only finish runs.
     */
    fun exitRoom() {
        Logger.info(TAG, String(shiftChars("gsrjmvqPieziVssq")))
        exiting = true
        val presenter = ModuleRegistry.findModule(LiveRoomPresenter::class.java) as LiveRoomPresenter?
        if (presenter != null) {
            val videoController = presenter.videoController
            videoController?.clearViews(true)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.debug(
            ReviewConfig.decodeString("|lw1psk"),
            SharedCalls.appendIntText("pmzi egx ", StringBuilder(), requestCode, " 597 596")
        )

        // Only request codes 152 and 153 go to the tagged fragment. When no fragment has that tag,
        // the result is logged and dropped here.
        if (requestCode == 152 || requestCode == 153) {
            val parentFragment: Fragment? =
                this.supportFragmentManager.findFragmentByTag(ReviewConfig.decodeString("lepjcte}qirx"))
            Logger.debug(ReviewConfig.decodeString("|lw1psk"), ReviewConfig.decodeString("jvekqirxA") + parentFragment)

            parentFragment?.onActivityResult(requestCode, resultCode, data)
        }
        // The capture panel gets every result, including 152 and 153, whenever it exists.
        giftPanel?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // super is not called, so Back does not finish the activity here; the posted event decides
        // what happens.
        EventPoster.post(4117, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        roomViewModel.landscapeState.changeTo(
            newConfig.orientation == 2
        )
    }

    @BusHandler(threadMode = ThreadMode.MAIN)
    fun onConsumeCoinsRankSignal(rank: LiveConsumeRank) {
        Logger.debug(TAG, String(shiftCharsDb("srGsrwyqiGsmrwVeroWmkrep wmkrepA")) + rank)
        val liveId = rank.liveId
        // Ranks for any other live id are ignored.
        if (liveId == roomViewModel.getRoomTitle()) {
            roomViewModel.coinsRankState.update(rank.consumeRankUsers)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(TAG, String(shiftCharsDb("srHiwxvs}")))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val lastAnchorUid = roomParams.anchorUid
        val lastServiceType = roomParams.roomType
        val lastLiveId = roomParams.liveId
        // The old values are saved before readRoomParams overwrites roomParams, so they can be
        // compared with the new ones.
        readRoomParams(intent)
        val nextAnchorUid = roomParams.anchorUid
        val nextServiceType = roomParams.roomType
        val nextLiveId = roomParams.liveId

        val paramString = ReviewConfig.decodeString("gpmgocirxiv")
        StatsReporter.interactionType = paramString

        Logger.info(TAG, StringPairText.build("sphErglsvYmhA", StringBuilder(), lastAnchorUid, "0ri{ErglsvYmhA", nextAnchorUid))
        Logger.info(TAG, IntPairText.build("sphVssqX}tiA", StringBuilder(), lastServiceType, "0ri{VssqX}tiA", nextServiceType))
        Logger.info(TAG, StringPairText.build("sphPmziMhA", StringBuilder(), lastLiveId, "0ri{PmziMhA", nextLiveId))

        // The room status is reapplied only when the room type changes, even if the room itself
        // stays the same.
        if (lastServiceType != nextServiceType) {
            setRoomStatus(nextServiceType)
        }

        // The switch is skipped when the live id is unchanged and the anchor is either the same or
        // missing. For example, the same anchor with a new live id still switches rooms.
        if ((lastAnchorUid == nextAnchorUid || TextUtils.isEmpty(nextAnchorUid)) && lastLiveId == nextLiveId) {
            return
        }
        val videoController = ModuleRegistry.findModule(LiveRoomPresenter::class.java) as LiveRoomPresenter?
        if (videoController != null) {
            // The old channel info is cleared before the new room is dispatched.
            videoController.channelInfo = null
        }
        CommonUtils.dispatchPending(
            this, NamedValue(
                roomParams.from ?: String(shiftChars("srRi{Mrxirx")),
                LiveRoomInfo2(nextAnchorUid, nextLiveId, 12)
            ),
            false
        )
    }

    @BusHandler(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: FlagHolder) {
        // While a call is running, the deferred message stays queued.
        if (event.calling) {
            return
        }
        // The message is flushed only once tracking is inactive; onResume flushes it without that
        // check.
        if (!TrackingState.InstanceHolder.get().isActive() && pendingToast != null) {
            ToastUtils.showShortToast(pendingToast!!.second)
            BaseLiveRoomActivity.refreshRoomState(this, false, 2)
            pendingToast = null
        }
    }

    override fun onResume() {
        super.onResume()

        // Every resume shows a deferred kick-out message and refreshes the room, whatever
        // TrackingState reports.
        if (pendingToast != null) {
            ToastUtils.showShortToast(pendingToast!!.second)
            BaseLiveRoomActivity.refreshRoomState(this, false, 2)
            pendingToast = null
        }
        LivePipController.roomStarted = false
    }

    @BusHandler(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: TaggedValue) {
        val tag = event.tag
        val value = event.value
        // Tags not listed here are ignored.
        when {
            tag == 4131 -> {
                val viewById = rootView.findViewById<View>(R.id.lr1)
                // `value` must be a Boolean here; any other type throws ClassCastException at the
                // cast.
                viewById?.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            }

            tag == 4136 -> {
                // A String payload defers or shows the message. An empty string shows no toast but
                // still refreshes the room.
                if (value is String) {
                    roomViewModel.isLoading = true
                    if (TrackingState.InstanceHolder.get().isActive()) {
                        pendingToast = Pair2(true, value)
                        // The deferred path returns without refreshing; the refresh happens when
                        // the message is flushed later.
                        return
                    } else if (value.isNotEmpty()) {
                        ToastUtils.showShortToast(value)
                    }
                    BaseLiveRoomActivity.refreshRoomState(this, false, 2)
                    return
                }
                if (value is KickOutRoomCmd) {
                    val liveId = value.liveId
                    val msg = value.msg
                    // Kick-outs aimed at another live id are only logged.
                    if (liveId != roomViewModel.getRoomTitle()) {
                        Logger.info(TAG, String(shiftChars("rsx gyv vssq ")) + liveId + ',' + roomViewModel.getRoomTitle())
                        return
                    }
                    roomViewModel.isLoading = true
                    if (TrackingState.InstanceHolder.get().isActive()) {
                        pendingToast = Pair2(true, msg.orEmpty())
                        return
                    } else if (!msg.isNullOrEmpty()) {
                        ToastUtils.showShortToast(msg)
                    }
                    BaseLiveRoomActivity.refreshRoomState(this, false, 2)
                }
            }

            tag == 4156 -> {
                if (value is KickOutThemePartyRoomCmd) {
                    val liveId = value.liveId
                    val msg = value.msg
                    if (liveId != roomViewModel.getRoomTitle()) {
                        Logger.info(TAG, String(shiftChars("rsx gyv vssq ")) + liveId + ',' + roomViewModel.getRoomTitle())
                        return
                    }
                    // Unlike the previous case, the message is shown without an emptiness check.
                    roomViewModel.isLoading = true
                    if (TrackingState.InstanceHolder.get().isActive()) {
                        pendingToast = Pair2(true, msg)
                        return
                    } else {
                        ToastUtils.showShortToast(msg)
                    }
                    BaseLiveRoomActivity.refreshRoomState(this, false, 2)
                }
            }

            tag == 4142 -> {
                BaseLiveRoomActivity.refreshRoomState(this, false, 2)
            }

            tag == 4125 -> {
                val hide = value as Boolean
                val viewLeft = rootView.findViewById<View>(R.id.ljr)
                val viewRight = rootView.findViewById<View>(R.id.i53)
                if (hide) {
                    viewLeft?.visibility = View.GONE
                    // INVISIBLE keeps the right view's space in the layout, while GONE lets the
                    // left view's space collapse.
                    viewRight?.visibility = View.INVISIBLE
                } else {
                    viewLeft?.visibility = View.VISIBLE
                    viewRight?.visibility = View.VISIBLE
                }
            }

            tag == 4185 -> {
                BaseLiveRoomActivity.refreshRoomState(this, false, 2)
            }
        }
    }

    @BusHandler(threadMode = ThreadMode.MAIN)
    fun onRoomUserTaskEvent(event: RoomUserTaskEvent) {
        Logger.debug(TAG, String(shiftChars("VssqYwivXewoIzirx")))
        // Follows the same split as the animated path in applyLayout, but posts through
        // EventPoster with a null payload.
        if (roomParams.roomType == 2) {
            LivePipController.RoomStarter.joinRoom()
            exitRoom()
        } else {
            EventPoster.post(4146, null)
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        // Android calls onUserLeaveHint when the user chooses to leave, such as pressing Home;
        // this forwards that moment as an event.
        EventPoster.post(4145, null)
    }

    @BusHandler(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: IntFlag) {
        // Inactive events are ignored. Safe calls skip closePart when room info or its
        // switchConfig is null, but pendingFlag is still cleared.
        if (event.isActive()) {
            roomViewModel.roomStatusManager.let {
                it.roomInfoHolder.roomInfo?.switchConfig?.closePart()
                it.pendingFlag.setValue(false)
            }

            EventPoster.post(4166, null)
        }
    }

    companion object {
        /**
         * The shifted prefix is joined to the literal suffix once, when the companion is first
         * loaded.
         */
        @JvmField
        val TAG: String = CharConcat.concat(shiftChars("hu1"), "Gb58oZcWu12973em")

        // Moves each printable ASCII character four places back, wrapping within the 94 printable codes.
        private fun shiftChars(src: String): CharArray {
            val cs = CharArray(src.length)
            for (i in src.indices) {
                var charAt = src[i].code
                // Codes outside 33..127 (spaces, control characters, non-ASCII) are copied
                // unchanged.
                if (charAt <= 127 && charAt >= 33) {
                    // Subtracting 37 removes the base of 33 plus the shift of 4 in one step.
                    charAt -= 37
                    var wrapped = charAt % 94
                    // Kotlin's % keeps the sign of the dividend, so a negative result must be
                    // folded back. For example, '!' (33) gives -4, then 90, then 90+33 = 123,
                    // which is '{'.
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    charAt = wrapped + 33
                }
                cs[i] = charAt.toChar()
            }
            return cs
        }

        // Same character shift, with the offset computed by DB.hW.
        private fun shiftCharsDb(src: String): CharArray {
            val cs = CharArray(src.length)
            for (i in src.indices) {
                var charAt = src[i].code
                if (charAt <= 127 && charAt >= 33) {
                    // A negative result is folded back into 0..93 before 33 is added again, as in
                    // shiftChars.
                    var wrapped = DB.hW(charAt, 33, 4, 94)
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    charAt = wrapped + 33
                }
                cs[i] = charAt.toChar()
            }
            return cs
        }
    }
}
