/*
 * Manages Android picture-in-picture for a live room screen: it decides when the host activity may
 * enter PiP, builds the PiP params, and rearranges the room layout and remote video surface as the
 * mode changes. Entry goes through tryEnterPip, reached from the delayed auto-entry in bindView or
 * from event-bus codes, while requestPip only posts tagged events. The platform reports each mode
 * change to pipModeListener, which calls updatePipState and then setPipMode. Leaving PiP is
 * debounced by posting hideRunnable, which a new entry cancels. Companion flags and
 * currentRoomSession are shared across instances, and RoomStarter.joinRoom later hands that saved
 * session to LiveRoomManager.
 */
package app.live.ui5

import android.animation.ObjectAnimator
import android.app.Dialog
import android.app.PictureInPictureParams
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import android.view.Gravity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner as ue

import app.live.room.activity.LiveRoomActivity
import app.live.room.LiveRoomBase
import app.live.room3.LiveRoomFragment6
import app.live.room4.DialogUtils
import app.live.room4.LiveRoomManager
import app.live.room4.RoomState
import app.live.model.FlagHolder
import app.live.model.StatusEvent
import app.live.model2.RoomMode
import app.live.model2.StatusMessage
import app.live.features.TaggedValue
import app.livedata2.LiveGiftNotification
import app.call.model.IntFlag
import app.utils.appScope
import app.event2.BaseResourceModel
import app.live.room4.RoomJoinLogger
import app.live.room4.RoomUpdateLogger
import app.util.AppUtils
import app.search2.SearchRepository
import app.image3.ImageLoader
import app.config8.RtcManager
import app.screen.ScreenMetrics
import app.strings.StringTable
import app.core2.TrackingState
import app.fragment.DeviceUtils
import app.ext.dpToPx
import app.ext.setInvisible
import app.ext.setVisible
import app.view.overlay.OverlayRegistry
import app.activity.ActivityTracker2
import logging.Logger
import app.dispatch2.RunnableTask
import eventbus.AppEventBus as EventPoster
import eventparams.TrackerParams as TrackHelper
import app.di.EventReporter
import unnamed.RoomParamsFormatter
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import app.ui.dialog2.NoOpClickListener
import analytics.AnalyticsTracker
import eventbus.AppEventBus as EventHub
import eventbus.Subscribable

import com.syradex.lib.images.LayoutInflaters as InflaterProvider
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.TicketEntity
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

import io.agora.rtc2.video.VideoCanvas

import org.greenrobot.eventbus.ThreadMode

/**
 * Main-thread event-bus subscriber for a live room host: it toggles the cover image and overlay
 * from payment, ticket and room events, and moves the video view between the room fragment and the
 * PiP container.
 */
@Subscribable
class LivePipController(view: View, lifecycleOwner: ue) : LiveRoomBase(view, lifecycleOwner, false) {

    /**
     * Inflated once from a stub in bindView; it is made invisible while in PiP and made visible
     * again on exit.
     */
    var inflatedView: View? = null
    /**
     * Bound in bindView; its titleView is shown only while in PiP.
     */
    var pipControls: AnchorStatusViewHolder? = null
    var titleView: TextView? = null
    var coverImage: ImageView? = null
    /**
     * Holds the dialog built for code 4144; code 4111 dismisses it only if it is showing.
     */
    var pipDialog: Dialog? = null
    var controlBar: LinearLayout? = null
    /**
     * When the host is not already in PiP, requestPip posts its events only while this is true;
     * onRelease clears it.
     */
    var canEnterPip = false
    /**
     * Posted 150 ms after a PiP exit and removed on every updatePipState and in onRelease, so a
     * quick exit then re-entry never restores the full layout.
     */
    val hideRunnable = Runnable { setPipMode(false) }
    var rootLayout: ConstraintLayout? = null
    var stubView: ViewStub? = null
    var overlayView: View? = null
    var pipContainer: FrameLayout? = null
    var videoContainer: FrameLayout? = null
    /**
     * Mirrors the last setOverlayVisible argument; while true, the ticket and payment handlers
     * leave coverImage unchanged.
     */
    var controlsHidden = false
    /**
     * Makes registerPipListeners a one-time step for each controller; tryEnterPip checks it before
     * requesting PiP.
     */
    var listenersRegistered = false

    companion object {
        /**
         * Set by requestPip when it posts its events outside PiP.
         */
        var pipRequested = false
        @JvmField
        var pendingAutoPip = false
        /**
         * Reset to false at the start of every bindView.
         */
        var layoutDirty = false
        @Volatile
        var active = false
        /**
         * Set when requestPip finds the host already in PiP; onRoomInfo treats it like being in
         * PiP when deciding whether to show the cover.
         */
        var pipEnabled = false
        var roomStarted = false
        /**
         * Replaced on each onRoomInfo; status code 77838 updates its muted flag, and
         * RoomStarter.joinRoom consumes it.
         */
        var currentRoomSession: RoomState? = null

        private val PREFIX: String
            get() = StringTable.decode("|lw1TmTGsrxvsppiv")

        /**
         * Does nothing for a null id; the private flag picks streamFlow or queryFlow and the
         * matching join or update logger. Both observers get a null owner, and collection runs in
         * the app scope, so the request is not tied to this screen.
         */
        fun fetchRoomInfo(roomId: String?, isPrivate: Boolean) {
            if (roomId == null) return
            val flow = AppUtils.wrapFlow(
                if (isPrivate) SearchRepository.streamFlow(roomId)
                else SearchRepository.queryFlow(roomId)
            ).apply {
                dataEvent.observe(null, RoomJoinLogger(isPrivate))
                errorEvent.observe(null, RoomUpdateLogger(isPrivate))
            }
            BaseResourceModel.collectWith(flow, appScope())
        }

        /**
         * Removes and returns the first TextureView or SurfaceView child and leaves other children
         * in place; for children [ImageView, SurfaceView] it returns the SurfaceView. Returns null
         * for a null, empty or surface-free container.
         */
        fun detachVideoView(container: FrameLayout?): View? {
            if (container == null || container.childCount <= 0) return null
            for (child in container.children) {
                if (child is TextureView || child is SurfaceView) {
                    container.removeView(child)
                    return child
                }
            }
            return null
        }
    }

    /**
     * When the host is already in PiP, it sets pipEnabled and posts codes 4154 then 4142 without
     * checking canEnterPip; otherwise it posts the same pair only if canEnterPip is true.
     */
    fun requestPip() {
        val currentHost = host
        if (PipHelper.isInPipMode(currentHost)) {
            pipEnabled = true
            EventHub.post(TaggedValue(4154, null))
            EventHub.post(TaggedValue(4142, null))
            return
        }
        if (canEnterPip) {
            pipRequested = true
            EventHub.post(TaggedValue(4154, null))
            EventHub.post(TaggedValue(4142, null))
        }
    }

    /**
     * This platform callback is the only path from a real mode change to updatePipState.
     */
    val pipModeListener = Consumer { info: PictureInPictureModeChangedInfo ->
        updatePipState(info.isInPictureInPictureMode)
    }

    /**
     * Added to the host lifecycle by registerPipListeners.
     */
    val lifecycleObserver3 = PipLifecycleObserver(this)

    /**
     * Three of the views are looked up inside rootLayout, so they stay null if the root is
     * missing; setPipMode calls this again on entry when overlayView is still null.
     */
    fun findViews() {
        overlayView = host.findViewById(R.id.l77)
        rootLayout = host.findViewById(R.id.i_r)
        pipContainer = rootLayout?.findViewById(R.id.i2e)
        videoContainer = rootLayout?.findViewById(R.id.lnt)
        stubView = rootLayout?.findViewById(R.id.oa8)
    }

    /**
     * Takes the first LiveRoomFragment6 among the host's fragments; returns null if none exists or
     * its view is not created yet.
     */
    fun findVideoContainer(): FrameLayout? {
        val fragments = host.supportFragmentManager.fragments
        for (frag in fragments) {
            if (frag is LiveRoomFragment6) {
                return frag.view?.findViewById(R.id.l4c)
            }
        }
        return null
    }

    fun registerPipListeners() {
        if (listenersRegistered) return
        listenersRegistered = true
        findViews()
        // Removing before adding keeps exactly one registration even if the listener or observer
        // is already attached.
        host.removeOnPictureInPictureModeChangedListener(pipModeListener)
        host.addOnPictureInPictureModeChangedListener(pipModeListener)
        host.lifecycle.removeObserver(lifecycleObserver3)
        host.lifecycle.addObserver(lifecycleObserver3)
    }

    fun attachVideoCanvas(container: FrameLayout?) {
        // The uid falls back to 0 when roomParams or the anchor uid is null; it is read before the
        // null check on the container.
        val uid = roomParams?.anchorUidAsInt ?: 0
        if (container == null) return
        // An existing surface in the container is reused: the RTC canvas is bound to that view,
        // with 1 as the second VideoCanvas argument, and the method returns. Only a container
        // without a surface gets a new render through setRemoteVideoRender.
        if (container.childCount > 0) {
            for (child in container.children) {
                if (child is TextureView || child is SurfaceView) {
                    val res = RtcManager.engineWrapper.setupRemoteVideo(VideoCanvas(child, 1, uid))
                    Logger.info(PREFIX, StringTable.decode("jviwl gerzew viwypxA") + res)
                    return
                }
            }
        }
        val res = RtcManager.engineWrapper.setRemoteVideoRender(uid, container, false)
        Logger.info(
            PREFIX,
            StringTable.decode("tmt lerhpiZmhisYm erglsvYmhA") + uid + StringTable.decode(" viwypxA") + res
        )
    }

    /**
     * Finds the bar lazily. Entry sets elevation -1 and returns early if it is already -1; exit
     * sets it to 0.
     */
    fun setBottomBarElevation(entered: Boolean) {
        if (controlBar == null) controlBar = host.findViewById(R.id.i__)
        if (entered && controlBar?.elevation == -1f) return
        if (entered) controlBar?.elevation = -1f
        else controlBar?.elevation = 0f
    }

    fun setPipMode(entered: Boolean) {
        // PK and multi-stream rooms rebind the remote video into videoContainer before the layout
        // changes.
        if (entered && (liveType == RoomMode.PK_LIVE || isMultiStream)) {
            attachVideoCanvas(videoContainer)
        }
        rootLayout?.background = null
        if (entered && overlayView == null) {
            findViews()
        }
        // On entry the PiP container and stub drop to -1 and the overlay rises to 1, so the
        // overlay draws above them; on exit all three return to 0.
        pipContainer?.elevation = if (entered) -1f else 0f
        overlayView?.elevation = if (entered) 1f else 0f
        stubView?.elevation = if (entered) -1f else 0f
        Logger.debug(PREFIX, StringTable.decode("qshmj}Tpe}Ipizexmsr  ") + rootLayout + " " + entered)
        setBottomBarElevation(entered)
        // Surfaces move only when isRoomClosed() is true. On exit the moved surface is re-added to
        // the fragment container and rebound with attachVideoCanvas; on entry this block does not
        // rebind it.
        if (isRoomClosed()) {
            // Moves the remote video surface between the room fragment and the PiP container
            if (entered) {
                findVideoContainer()?.let { container ->
                    detachVideoView(container)?.let { child ->
                        videoContainer?.addView(child)
                    }
                }
            } else {
                detachVideoView(videoContainer)?.let { child ->
                    findVideoContainer()?.let { container ->
                        container.addView(child)
                        attachVideoCanvas(container)
                    }
                }
            }
        }
        inflatedView?.setInvisible(entered)
        pipControls?.let { ctl -> ctl.titleView?.setVisible(entered) }
    }

    /**
     * The pending hideRunnable is removed first, so an entry cancels a pending exit. For example,
     * an exit at t=0 followed by an entry at t=100 ms means setPipMode(false) never runs.
     */
    fun updatePipState(entered: Boolean) {
        Logger.debug(PREFIX, StringTable.decode("tmtIrxiv ") + entered)
        mainHandler.removeCallbacks(hideRunnable)
        if (entered) {
            setPipMode(true)
            if (!controlsHidden) {
                // The cover shows only when a ticket or payment is still needed and the overlay is
                // not hidden.
                coverImage?.setVisible(isTicketRequired())
            }
        } else {
            mainHandler.postDelayed(hideRunnable, 150L)
        }
    }

    /**
     * Returns true for a ticket room whose ticket is not paid; in every other case it returns
     * needsPay.
     */
    fun isTicketRequired(): Boolean {
        if (roomViewModel2.isTicketRoom() && !roomViewModel2.ticketInfo.paid.value) {
            return true
        }
        return roomViewModel2.needsPay
    }

    /**
     * The aspect ratio comes from the screen size, e.g. 1080x2400 gives Rational(1080, 2400). The
     * hint rect stays empty when rootLayout is null. The params are also applied to the host
     * before they are returned.
     */
    fun buildPipParams(): PictureInPictureParams {
        val rational = Rational(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight)
        val rect = Rect()
        rootLayout?.getGlobalVisibleRect(rect)
        val builder = PictureInPictureParams.Builder().setAspectRatio(rational)
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setSourceRectHint(rect)
        }
        val params = builder.build()
        host.setPictureInPictureParams(params)
        return params
    }

    /**
     * Inflates the stub only on the first bind and then registers the listeners. On API 26+ with
     * pipMode 1, it resets pipMode to 0 so a rebind does not trigger again, then tries entry 100
     * ms later.
     */
    override fun bindView(view: View) {
        layoutDirty = false
        if (inflatedView == null) {
            inflatedView = (view.findViewById<ViewStub>(R.id.iew)).inflate().apply {
                titleView = host.findViewById(R.id.ix9)
                coverImage = host.findViewById(R.id.liv)
                AnchorStatusViewHolder(this, host, R.id.oad).also { pipControls = it }.bind()
            }
        }
        registerPipListeners()
        Logger.info(PREFIX, StringTable.decode("gligoIrxivTmT ") + roomParams?.pipMode)
        val params = roomParams
        if (params != null && params.pipMode == 1 && Build.VERSION.SDK_INT >= 26) {
            roomParams?.setPipMode(0)
            mainHandler.postDelayed({ tryEnterPip(true) }, 100L)
        }
    }

    /**
     * Stores the flag, then shows or hides the title and cover together.
     */
    fun setOverlayVisible(visible: Boolean) {
        controlsHidden = visible
        titleView?.setVisible(visible)
        coverImage?.setVisible(visible)
    }

    /**
     * Gives up when tracking is active, the live feature is not allowed for the anchor, the room
     * is private, or the API is below 26. updatePipState(true) runs before the system request so
     * the layout is ready, and any exception counts as a failed entry.
     */
    fun tryEnterPip(source: Boolean) {
        try {
            if (TrackingState.getInstance().isActive() ||
                !PipHelper.canShowLiveFeature(host, anchorUid()) ||
                isPrivateRoom() ||
                Build.VERSION.SDK_INT < 26
            ) {
                Logger.debug(PREFIX, StringTable.decode("mr geppmrk"))
                return
            }
            if (!listenersRegistered) registerPipListeners()
            Logger.debug(PREFIX, StringTable.decode("tmt ") + anchorUid())
            updatePipState(true)
            val entered = host.enterPictureInPictureMode(buildPipParams())
            Logger.debug(PREFIX, StringTable.decode("tmt viwypx ") + entered)
            handlePipExit(entered, source)
        } catch (e: Exception) {
            Logger.debug(PREFIX, StringTable.decode("tmt ivvsv ") + e)
            handlePipExit(false, source)
        }
    }

    /**
     * On success it dismisses the tracked dialogs and fragments. On failure it exits the room when
     * source is true, then schedules the layout restore through updatePipState(false).
     */
    fun handlePipExit(entered: Boolean, source: Boolean) {
        if (entered) {
            val dismissHost = host
            // Stops at the first dialog that fails to dismiss
            try {
                for (dialog in DialogUtils.dialogs) {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                Logger.info(StringTable.decode("|lw1psk"), StringTable.decode("hu1wigyvmx}JsvIegl ivvsv ") + e)
            }
            DialogUtils.dismissFragments(dismissHost.supportFragmentManager.fragments)
            // The list is cleared even when a dismiss threw partway through.
            DialogUtils.dialogs.clear()
            return
        }
        if (source) {
            (host as? LiveRoomActivity)?.exitRoom()
        }
        updatePipState(false)
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // The room type falls back to -1 when roomParams is null.
        currentRoomSession = RoomState(roomParams?.from ?: CharArray(0).concatToString(), roomParams?.roomType ?: -1, info)
        setOverlayVisible(false)
        val cover = info.coverUrl()
        if (cover.isNotEmpty()) {
            coverImage?.let { ImageLoader.loadWithFallbackDefaults(host, it, cover, R.mipmap.ps7) }
        }
        // The cover shows when the overlay is not hidden, a ticket or payment is needed, and the
        // host is in PiP or pipEnabled is set.
        if (!controlsHidden && isTicketRequired() && (PipHelper.isInPipMode(host) || pipEnabled)) {
            coverImage?.setVisible(true)
        }
    }

    override fun onStopped() {
        Logger.debug(
            PREFIX,
            StringTable.decode("gligoEttMrJvsrx ") + ActivityTracker2.isForeground + "  " + ActivityTracker2.pendingRestart
        )
        // Releases RTC and finishes the activity only when the app is in the background with a
        // pending restart, the host is not finishing or destroyed, and the room is joined or
        // closed.
        if (!ActivityTracker2.isForeground && ActivityTracker2.pendingRestart &&
            !host.isFinishing && !host.isDestroyed &&
            (isInRoom() || isRoomClosed())
        ) {
            RtcManager.release(true)
            host.finish()
            Logger.debug(PREFIX, StringTable.decode("egxmzmx} rsx mr jvsrx0gpswi"))
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: TaggedValue) {
        // Dispatches on the event code; codes not listed are ignored.
        when (event.code) {
            4098 -> setOverlayVisible(false)
            4112 -> setOverlayVisible(false)
            4109 -> setOverlayVisible(true)
            4182 -> requestPip()
            4110 -> tryEnterPip(false)
            4111 -> pipDialog?.takeIf { it.isShowing }?.dismiss()
            4145, 4146 -> {
                Logger.debug(PREFIX, StringTable.decode("pmziVssqIzirx ") + event.code)
                // A value that is not a Boolean is treated as false.
                val source = (event.value as? Boolean) ?: false
                tryEnterPip(source)
            }
            4148 -> {
                // Acts only in PiP: it lowers the bottom bar again if the stub is already at -1,
                // then rebinds the video.
                if (PipHelper.isInPipMode(host)) {
                    if (stubView?.elevation == -1f) setBottomBarElevation(true)
                    attachVideoCanvas(videoContainer)
                }
            }
            4192 -> {
                val entity = event.value
                // The cover shows only for a TicketEntity whose liveId matches the current room
                // id.
                if (entity is TicketEntity &&
                    entity.liveId == viewModel.roomInfoLiveData.value?.roomId
                ) {
                    coverImage?.setVisible(true)
                }
            }
            4144 -> {
                val dialogView = InflaterProvider.from(host).inflate(R.layout.oj4, null)
                Dialog(host, R.style.nwz).also { dialog ->
                    pipDialog = dialog
                    dialog.setContentView(dialogView)
                    val imageView = dialogView.findViewById<ImageView>(R.id.lkn)
                    val panel = dialogView.findViewById<View>(R.id.fr9)
                    // The panel gets a click listener, so taps on it are consumed by the panel
                    // itself.
                    panel.setOnClickListener(NoOpClickListener())
                    val closeButton = dialogView.findViewById<View>(R.id.l7y)
                    closeButton.setOnClickListener(DismissClickListener(closeButton, dialog, this@LivePipController))
                    // The image depends on whether the live feature is allowed for the current
                    // anchor.
                    imageView.setImageResource(
                        if (PipHelper.canShowLiveFeature(host, anchorUid()))
                            R.mipmap.miq
                        else
                            R.mipmap.mik,
                    )
                    imageView.setOnClickListener(PermissionClickListener(imageView, this@LivePipController, dialog, imageView))
                    dialog.setCanceledOnTouchOutside(true)
                    val window = dialog.window
                    if (window != null) {
                        val offset = dpToPx(156)
                        window.setGravity(Gravity.BOTTOM)
                        window.setBackgroundDrawableResource(R.color.gku)
                        val params = window.attributes
                        // -1 is MATCH_PARENT for both sizes. Assigning 0x20, FLAG_NOT_TOUCH_MODAL,
                        // replaces all earlier window flags.
                        params.width = -1
                        params.height = -1
                        params.flags = 0x20
                        dialog.window?.attributes = params
                        // Because also is inline, this return leaves liveRoomEvent, so nothing is
                        // tracked or shown when the activity is gone, although pipDialog already
                        // holds the dialog.
                        if (DeviceUtils.isActivityGone(host)) return
                        val settingValue = StringTable.decode("wixxmrk")
                        val roomType = (roomParams?.roomType ?: -1).toString()
                        val showValue = StringTable.decode("wls{")
                        val modeValue = roomParams?.let { RoomParamsFormatter.format(it) } ?: StringTable.decode("")
                        val tracker = AnalyticsTracker(StringTable.decode("pmzicqsvicqmrmqm~i"))
                        TrackHelper.putPair("izirxcegxmsr", tracker, settingValue, "vssqcx}ti", roomType)
                        TrackHelper.putPair("x}ti", tracker, showValue, "qshicx}ti", modeValue)
                        EventReporter.report(tracker, false, 3)
                        dialog.show()
                        // After show, the panel slides up from dpToPx(156) pixels to 0 over 150
                        // ms.
                        ObjectAnimator.ofFloat(panel, View.TRANSLATION_Y, offset.toFloat(), 0f).setDuration(150L).start()
                    }
                }
            }
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(flag: IntFlag) {
        Logger.debug(PREFIX, StringTable.decode("xsxepTyvglewiXmqiw A ") + flag.count)
        // The cover is hidden only for an active flag, and only when the overlay is not hidden.
        if (flag.isActive() && !controlsHidden) {
            coverImage?.setVisible(false)
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun partyRoomEvent(status: StatusEvent) {
        // Only code 77838 with a StatusMessage payload updates the saved session; any other code
        // or payload is ignored.
        if (status.code == 77838) {
            val m = (status.data as? StatusMessage) ?: return
            currentRoomSession?.muted = m.enabled
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(flag: FlagHolder) {
        // Only an enabled flag triggers requestPip.
        if (flag.enabled) requestPip()
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun pkRoomEvent(d: LiveGiftNotification) {
        // Only code 8206 acts; it does nothing when pipControls or its view model is null.
        if (d.code == 8206) {
            pipControls?.roomViewModel2?.isShowingLiveData?.i5(false)
        }
    }

    /**
     * Clears the shared and local gates, detaches the PiP listener and drops any pending hide.
     */
    override fun onRelease() {
        active = false
        canEnterPip = false
        host.removeOnPictureInPictureModeChangedListener(pipModeListener)
        mainHandler.removeCallbacks(hideRunnable)
    }

    /**
     * The private constructor means joinRoom is used only through the companion.
     */
    class RoomStarter private constructor() {
        companion object {
            /**
             * Posts 4157 and marks roomStarted. With a saved session, it sets inLiveRoom; if the
             * overlay is visible it only logs. Otherwise it tracks the event, installs the session
             * as currentRoom, creates an active audio controller, posts RunnableTask, and fetches
             * room info as private.
             */
            fun joinRoom() {
                Logger.debug(PREFIX, StringTable.decode("stirJpsex"))
                EventPoster.post(4157, null)
                roomStarted = true
                currentRoomSession?.run {
                    LiveRoomManager.inLiveRoom = true
                    Logger.debug(StringTable.decode("|lw1EksveJpsexYxmp"), StringTable.decode("stirEttJpsex"))
                    val cityOverlay = OverlayRegistry.findOverlay(StringTable.decode("xekcjpsexctmt"))
                    val roomState = roomInfo
                    if (cityOverlay != null && cityOverlay.isVisible()) {
                        Logger.debug(
                            StringTable.decode("|lw1EksveJpsexYxmp"),
                            StringTable.decode("jpsex zmi{ mw wls{ ") +
                                LiveRoomManager.currentRoom?.roomInfo?.roomId + '=' + roomState?.roomId
                        )
                    } else {
                        val tracker = AnalyticsTracker(StringTable.decode("pmzicqsvicqmrmqm~i"))
                        TrackHelper.putPair("izirxcegxmsr", tracker, StringTable.decode("tmt"), "vssqcx}ti", roomMode.toString())
                        TrackHelper.putPair(
                            "x}ti", tracker, StringTable.decode("wls{"), "qshicx}ti",
                            (roomState?.liveType() ?: RoomModeType.MODE_NONE).toString()
                        )
                        EventReporter.report(tracker, false, 3)
                        LiveRoomManager.currentRoom = this
                        // Shifts each printable character back by 37 within the printable range
                        val chars = CharArray(9)
                        for (i in 0 until 9) {
                            var ch = "wgirictmt"[i].code
                            // Characters outside 33..127 are copied unchanged. For example, '#'
                            // (35) becomes 35-37=-2, and -2%94=-2 wraps to 92, giving 92+33=125,
                            // '}'.
                            if (ch <= 127 && ch >= 33) {
                                ch -= 37
                                var wrapped = ch % 94
                                if (wrapped < 0) {
                                    wrapped += 94
                                }
                                ch = wrapped + 33
                            }
                            chars[i] = ch.toChar()
                        }
                        val key = String(chars)
                        // The new controller is marked active before it is stored as the room
                        // listener.
                        LiveRoomManager.roomListener = LiveAudioController(key).also { it.active = true }
                        LiveRoomManager.mainHandler.post(RunnableTask(this, 14))
                        LiveRoomManager.fetchRoomInfo(LiveRoomManager.currentRoom?.roomInfo?.roomId, true)
                    }
                    Logger.debug(
                        PREFIX,
                        StringTable.decode("stirJpsex pmziMhA") + roomState?.roomId +
                            StringTable.decode(" vssqX}tiA") + roomState?.roomMode()
                    )
                }
            }
        }
    }
}
