/*
 * Manages the RTC side of a live room. eventListener is registered with RtcManager when data is
 * initialised and on resume. It is dropped on pause unless the room sits in a small window or
 * picture-in-picture, and it is removed on release, when the engine is also released. joinRoom
 * enters the RTC room once a flag check passes. setupRemoteVideo attaches the anchor's video to
 * remoteRenderView or to the container chosen by setupVideoContainer, re-posting itself until the
 * engine returns 0. Subclasses supply room type, preview state, retry and anchor-left behaviour,
 * and reportRoomEvent builds analytics records from the current room state.
 */
package app.live.ui5

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import logging.Logger
import Builders.CharArrayAppender as CharAppender
import app.call.model.IntTaggedValue
import app.codec.StringCodec
import app.config8.RtcManager
import helpers.BuilderLog as IntLogger
import app.di.FlagHelpers
import app.core2.TrackingState
import app.dispatch2.RunnableTask
import app.flags2.StatsReporter
import app.formatting.PairAppender
import app.joiners.CharIntJoiner
import app.live.room.LiveRoomBase
import app.livedata2.LiveGiftNotification
import charlog.CharLogger
import app.params.PairWriter
import app.live.ui5.PipHelper
import app.live.features.TaggedValue
import logging.LogHelper
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 直播间 RTC 相关逻辑组件
 *
 * 负责：RTC 频道加入/离开、远端视频渲染视图设置与重试、
 * RTC 回调的订阅与移除、相关埋点上报
 */
abstract class LiveRoomComponent(
    contentView: View,
    lifecycleOwner: LifecycleOwner
) : LiveRoomBase(contentView, lifecycleOwner, false) {

    /**
     * Read from roomParams in onInitData. Its anchorUid decides which remote uid counts as the
     * anchor, and onRelease releases the engine only while it is non-null, then clears it.
     */
    var channelInfo: LiveChannelInfo? = null
    /**
     * Set true in joinRoom when RtcManager already reports this channel's room id; nothing in this
     * class clears it.
     */
    var inRoom: Boolean = false
    /**
     * Refreshed from userIdLiveData in onRemoteStreamStats, falling back to 0 when the live data
     * or view model is null.
     */
    var currentAnchorUid: Int = 0
    /**
     * Taken from anchorInfo.isBusy. It gates the role switch in onResumed, and when false it lets
     * room events run even while the room is not resumed.
     */
    var isAnchor: Boolean = false

    /**
     * The same adapter instance is added to and removed from RtcManager, so every registration
     * refers to one object.
     */
    val eventListener = LiveCallbackAdapter(this)
    /**
     * Cancelled on resume, pause, release, in leaveRtcChannel and when handleRemoteUid handles the
     * anchor's first frame.
     */
    val timeoutTask = RunnableTask(this, 12)
    var wasPaused: Boolean = false
    /**
     * Cleared on every pause and at the start of each join attempt.
     */
    var joinCallbackPending: Boolean = false
    var isFullscreen: Boolean = false
    @JvmField
    var lastErrorCode: Int = 0
    var videoContainer: FrameLayout? = null
    /**
     * Used only when pkMode is on; setupRemoteVideo then renders into it instead of
     * videoContainer.
     */
    var remoteRenderView: ViewGroup? = null

    abstract fun getRoomType(): String

    abstract fun onAnchorLeft()

    abstract fun isInSmallWindow(): Boolean

    abstract fun scheduleRetry()

    abstract fun isPreviewing(): Boolean

    abstract fun onRoomError(reason: Int, message: String)

    abstract fun onUserRoleChanged(role: Int)


    /**
     * The listener is added here as well as in onResumed, so callbacks can arrive before the first
     * resume.
     */
    override fun onInitData() {
        channelInfo = roomParams?.liveChannelInfo
        isAnchor = roomParams?.anchorInfo?.isBusy ?: false
        RtcManager.addCallBack(eventListener)
    }

    override fun bindView(root: View) {
        setupVideoContainer()
    }

    override fun onResumed() {
        // Only a timed room flagged as anchor, opened by a user who is not an anchor, switches the
        // client role to 2 on resume.
        if (isTimedRoom() && isAnchor && !UserRepository.isAnchorUser()) {
            RtcManager.setClientRole(2)
        }
        mainHandler.removeCallbacks(timeoutTask)
        Logger.info(
            TAG,
            StringCodec.decode("srViwyqi xlmwA") + this + StringCodec.decode("0qWlsyphQyxiA") + wasPaused
        )
        RtcManager.addCallBack(eventListener)
        // The engine is told 0 on resume and 1 on pause.
        RtcManager.onLifecycleChanged(0)
    }

    override fun onPaused() {
        mainHandler.removeCallbacks(timeoutTask)
        joinCallbackPending = false
        // 小窗模式或画中画模式下保留 RTC 回调
        if (!isInSmallWindow() && !PipHelper.isInPipMode(host)) {
            RtcManager.removeCallBack(eventListener)
        }
        RtcManager.onLifecycleChanged(1)
    }

    override fun onRelease() {
        mainHandler.removeCallbacks(timeoutTask)
        RtcManager.removeCallBack(eventListener)
        // 有频道信息时才执行释放
        if (channelInfo != null) {
            // The preview state is passed through so release can tell a previewing room from a
            // joined one.
            RtcManager.release(isPreviewing())
        }
        channelInfo = null
    }


    fun setupVideoContainer() {
        // Small window is checked first, so any room in a small window uses lnt. A PK room outside
        // it gets null, and if no branch matches, the previous container is kept.
        if (isInSmallWindow()) {
            videoContainer = host?.findViewById(R.id.lnt)
        } else if (isTimedRoom()) {
            videoContainer = host?.findViewById(R.id.lnt)
        } else if (isPrivateRoom()) {
            videoContainer = host?.findViewById(R.id.l4c)
        } else if (isPkRoom()) {
            videoContainer = null
        }
        val builder = StringBuilder()
        CharAppender.appendTo(unmask("qPmziTpe}GsrxemrivA"), builder)
        val message = builder.append(videoContainer).toString()
        Logger.info(TAG, message)
    }


    fun joinRoom() {
        // Joining needs the flag to be off and tracking to be active; otherwise the attempt is
        // only logged.
        if (!FlagHelpers.getEnabled() && TrackingState.getInstance().isActive()) {
            // A token value of "enter_room_failed" aborts the join before any state is reset.
            if (viewModel?.tokenLiveData?.value == "enter_room_failed") {
                CharLogger.log(unmask("rsx irxiv pmzi 0mkrsvih"), TAG)
                return
            }
            joinCallbackPending = false
            // retryGuard lives in the companion and is shared by all instances; resetting it makes
            // the next anchor frame count as the first one again.
            retryGuard.set(false)
            RtcManager.addCallBack(eventListener)
            val info = channelInfo
            // If the engine is already in this room, the video is attached right away, but
            // rtcEnterRoom below still runs.
            if (info != null && RtcManager.currentRoomId == info.roomId) {
                inRoom = true
                setupRemoteVideo(info.anchorUid, true)
                Logger.error(TAG, String(unmask("ywiv lew nsmrih Glerrip")))
            }
            Logger.info(TAG, StringCodec.decode("mrmxEksveErhNsmrVssq"))
            val requestTag = StringCodec.decode("xv}NsmrVxgVssq")
            val container = videoContainer
            // joiningRoom is cleared before the enter call, so rtcEnterRoom always starts from a
            // not-joining state.
            RtcManager.joiningRoom.set(false)
            RtcManager.rtcEnterRoom(
                requestTag,
                container
            )
        } else {
            CharLogger.log(unmask("mwGeppmrk mkrsvih"), TAG)
        }
    }

    fun leaveRtcChannel() {
        // Local audio is muted before leaving, the leave result code is logged, and any pending
        // timeout is cancelled.
        RtcManager.muteLocalAudioStream(true)
        val result = RtcManager.engineWrapper.leaveChannel()
        val message = CharIntJoiner.join(unmask("ywiv pieziGlerripA"), StringBuilder(), result)
        Logger.info(TAG, message)
        mainHandler.removeCallbacks(timeoutTask)
    }

    fun delayedRejoin() {
        val builder = StringBuilder()
        CharAppender.appendTo(unmask("lerhpiViIrxivVssq qMwErglsvPieziA"), builder)
        val message = builder.append(isAnchor).toString()
        Logger.info(TAG, message)
        // Launched in the owner's lifecycleScope, so the 300 ms wait and the join are cancelled if
        // the owner is destroyed first.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            joinRoom()
        }
    }


    open fun onRemoteUserJoined(anchorUid: Int) {}

    open fun onUserOffline(anchorUid: Int) {}

    open fun onRemoteVideoMuted(anchorUid: Int, muted: Boolean) {}

    open fun onVideoRenderChanged(anchorUid: Int) {}

    open fun onLocalAudioChanged(mute: Boolean) {}

    open fun onJoinTimeout(roomId: Int) {
        // The event is reported first, then notification 8204 is posted with the same room id.
        reportRoomEvent(roomId, String(unmask("jmvwxcviqsxiczmhischigshih")))
        EventBus.postEvent(LiveGiftNotification(8204, roomId))
    }

    open fun onRemoteStreamStats(uid: Int) {
        // Uid 0 is ignored entirely.
        if (uid == 0) return
        Logger.info(
            TAG,
            StringCodec.decode("lerhpiYwivNsmrih0ymhA") + uid +
                StringCodec.decode("0mwWyttsvxXeoiQmgVssq,-A") + isLiveOrPrivate()
        )
        currentAnchorUid = viewModel?.userIdLiveData?.value?.toInt() ?: 0
        if (isTimedRoom()) {
            val builder = StringBuilder()
            androidx.appcompat.view.menu.al_2.dx("lerhpiYwivNsmrih0ymhA", builder, uid, "0qGyvvirxErglsvYmhA")
            IntLogger.logWith(builder, currentAnchorUid, TAG)
            val roomId = viewModel!!.roomId
            // Mutes a stray stream only when the anchor uid is known and the room is neither live
            // nor private. With currentAnchorUid 100 and roomId 200, uid 300 is muted, while uids
            // 100 and 200 are left alone.
            if (uid != currentAnchorUid && currentAnchorUid > 0
                && uid != roomId && !isLiveOrPrivate()
            ) {
                val unsubAudioCode =
                    RtcManager.engineWrapper.muteRemoteAudioStream(uid, true)
                val unsubVideoCode =
                    RtcManager.engineWrapper.muteRemoteVideoStream(uid, true)
                Logger.error(
                    TAG,
                    PairAppender.append("qyxiEyhmsA", StringBuilder(), unsubAudioCode, "0qyxiZmhisA", unsubVideoCode)
                )
                val eventName = StringCodec.decode("mppikepcpmro")
                val detailBuilder = StringBuilder()
                PairAppender.append("pmziVssq qyxiEyhmsA", detailBuilder, unsubAudioCode, "0qyxiZmhisA", unsubVideoCode)
                val detail = detailBuilder.append(StringCodec.decode("0qyxiEpp")).toString()
                // Both mute result codes go into the indexed stats record for that uid.
                StatsReporter.reportIndexed(
                    uid,
                    eventName,
                    detail
                )
            }
            channelInfo?.let { info ->
                if (uid == info.anchorUid) {
                    EventBus.post(TaggedValue(4141, null))
                }
            }
        }
    }

    fun setupRemoteVideo(anchorUid: Int, setupVideoRender: Boolean) {
        // Only private or timed rooms render remote video here.
        if (!(isPrivateRoom() || isTimedRoom())) {
            return
        }
        var ret = -1
        // In picture-in-picture or a pending auto-PiP, no view is attached. ret is forced to 0 so
        // no retry is posted, and 4148 is posted instead.
        if (PipHelper.isInPipMode(host) || LivePipController.pendingAutoPip) {
            ret = 0
            unnamed.CharLogger.logChars(unmask("wixytGyvvirxErglsvZmhisVirhiv tmt"), Logger, TAG)
            EventBus.post(TaggedValue(4148, null))
        } else {
            val isTexLiveRoom = pkMode && remoteRenderView != null
            if (isTexLiveRoom) {
                ret = RtcManager.engineWrapper.setRemoteVideoRender(
                    anchorUid,
                    remoteRenderView,
                    setupVideoRender
                )
                // The hook receives the room id rather than anchorUid.
                onVideoRenderChanged(viewModel!!.roomId)
            } else {
                if (videoContainer == null) {
                    Logger.info(TAG, String(unmask("wixytGyvvirxZmhisVirhiv0virhivZmi{ mw rypp")))
                    // The container is looked up again if it is missing. If it is still null
                    // afterwards, ret stays -1.
                    setupVideoContainer()
                }
                val container = videoContainer
                if (container != null) {
                    ret = RtcManager.engineWrapper.setRemoteVideoRender(
                        anchorUid,
                        container,
                        setupVideoRender
                    )
                }

            }
            Logger.debug(
                TAG,
                StringCodec.decode("ythexiZmhisVirhiv0hsyfpiA") + isTexLiveRoom +
                    StringCodec.decode("0viwypxA") + ret + StringCodec.decode("0xlmwA") + this
            )
        }

        // On 0 the subclass's scheduleRetry hook runs. Any other result re-runs this method with
        // the same arguments after 5000 ms, repeating until the engine returns 0.
        val retry = Runnable { setupRemoteVideo(anchorUid, setupVideoRender) }
        if (ret == 0) {
            mainHandler.removeCallbacks(retry)
            scheduleRetry()
        } else {
            mainHandler.postDelayed(retry, 5000L)
        }
    }


    fun onRoomEvent(event: IntTaggedValue) {
        // Tags other than 20483 and 20484 are ignored.
        when (event.tag) {
            20483 -> {
                // Runs when resumed, or at any time for a non-anchor room.
                if (resumed || isAnchor == false) {
                    joinRoom()
                }
            }

            20484 -> {
                if (resumed || isAnchor == false) {
                    // Without channel info the render is attempted for uid 0.
                    setupRemoteVideo(channelInfo?.anchorUid ?: 0, false)
                }
            }
        }
    }

    fun reportRoomEvent(id: Int, event: String) {
        val roomType = getRoomType()
        // Rooms of type "float_live" are never reported.
        if (roomType == "float_live") return
        val stats = AnalyticsTracker(StringCodec.decode("eksvecpmzi"))
        PairWriter.putPairs("x}ti", stats, roomType, "wxeki", event)
        val anchorUidKey = StringCodec.decode("erglsvcymh")
        stats.putParam(anchorUidKey, channelInfo?.anchorUid?.toString())
        val pageIdKey = StringCodec.decode("pmzicmh")
        stats.putParam(pageIdKey, StatsReporter.pageId)
        val userLevelKey = StringCodec.decode("qshicx}ti")
        // Each putExtraInfo call returns the key used by the next value. The chain fills user
        // level, then the id, then pkMode, then the room type, which defaults to "-1".
        val pkModeKey = FlagHelpers.putExtraInfo(
            id,
            stats,
            FlagHelpers.putExtraInfo(StatsReporter.userLevel, stats, userLevelKey, "egxmsrcymh"),
            "mwcto"
        )
        val roomTypeKey = FlagHelpers.putExtraInfo(pkMode, stats, pkModeKey, "vssqcx}ti")
        stats.putParam(roomTypeKey, roomParams?.roomType?.toString() ?: "-1")
        // Applied only after every parameter has been put.
        FlagHelpers.applyFlag(stats)
    }

    companion object {
        val TAG = String(unmask("hu1")) + LiveRoomComponent::class.java.simpleName
        /**
         * True once the anchor's first frame has been handled; joinRoom sets it back to false.
         */
        val retryGuard = AtomicBoolean(false)

        @JvmStatic
        fun handleRemoteUid(component: LiveRoomComponent, uid: Int) {
            val info = component.channelInfo
            val tag = TAG
            if (info != null && uid == info.anchorUid) {
                if (!retryGuard.get()) {
                    component.mainHandler.removeCallbacks(component.timeoutTask)
                    LogHelper.appendAndLog("lerhpiVirhivWyggiww0ymhA", StringBuilder(), uid, Logger, tag)
                    retryGuard.set(true)
                    component.onAnchorLeft()
                    component.reportRoomEvent(uid, StringCodec.decode("jmvwxcviqsxiczmhiscjveqi"))
                    return
                }
            }
            Logger.info(tag, StringCodec.decode("lerhpiVirhivWyggiww0ersxliv ymhA") + uid)
            component.reportRoomEvent(uid, StringCodec.decode("ersxlivcjmvwxcviqsxiczmhiscjveqi"))
        }

        // 还原以字符循环位移方式存储的文本
        private fun unmask(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (index in encoded.indices) {
                var code = encoded[index].code
                // Codes 33 to 127 are shifted down by 37 inside a 94-wide cycle starting at 33,
                // and all other characters are copied unchanged. For example, 50 becomes 13 and
                // then 46.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    // Kotlin's % keeps the dividend's sign, so negative values are lifted by 94:
                    // 33 gives -4, then 90, then 123.
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[index] = code.toChar()
            }
            return chars
        }
    }
}
