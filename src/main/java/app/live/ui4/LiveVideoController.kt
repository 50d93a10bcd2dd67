/*
 * Decides where the local camera preview and the remote anchor's video are drawn, and it switches
 * between a single live view and a relay view while pkMode is set. Bus events and pusher callbacks
 * come in through the subscriber methods and overrides. These call bindRemoteVideo,
 * startChannelRelay, stopPlayback and refreshPreview. The secondary containers exist only after
 * bindRemoteVideo has inflated the stub, so the code before that point runs on null containers.
 * pkMode, released, pendingRestart, roomInfo and livePusher come from the base class and are
 * shared by every path here, and stopPlayback resets pkMode through clearVideoViews.
 */
package app.live.ui4

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import app.live.room.activity.LiveRoomActivity
import app.call.model.ErrorEvent
import charlog.CharLogger
import chars.CharAppender
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.EventBus
import eventbus.Subscribable
import app.util.AppUtils.wrapFlow
import io.agora.rtc2.RtcEngine
import androidx.lifecycle.lifecycleScope
import app.utils.CoroutineDispatchers
import app.live.api.LiveApi
import app.livedata2.LiveGiftNotification
import app.livedata2.LiveRoomNotification
import app.bag3.NetworkMonitor
import logging.Logger
import app.net5.GsonFactory
import org.greenrobot.eventbus.ThreadMode
import app.live.model.StatusEvent
import live.pk.PkRoomPanel
import app.live.model2.PkRoomState
import app.live.model2.RoomMode
import app.live.model2.TaggedValue
import rtc.RtcConfig
import app.config8.RtcManager
import app.live.room4.LiveRoomManager
import app.flags2.StatsReporter
import com.syradex.lib.cloudconfig.core.ConfigManager
import strings.StringTable
import org.greenrobot.eventbus.Subscribe
import textbool.BoolAppender
import textformat.CharLoopHelper
import textformat.FlagLogger
import textpair.PairFormatter
import textprefix.PrefixAppender
import video.AgoraVideoConfig
import app.ext.setVisible
import app.ext.setVisible as show

@Subscribable
class LiveVideoController(
    rootView: View,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private var videoContainer: ViewGroup,
    isLandscape: Boolean
) : LivePushBaseFragment(rootView, lifecycleOwner, isLandscape) {

    /**
     * These four fields are filled only when bindRemoteVideo inflates the stub. Until then they
     * are null, which is why every use is null-safe.
     */
    var videoStub: ViewStub? = null
    var smallVideoContainer: ViewGroup? = null
    var remoteVideoContainer: ViewGroup? = null
    var overlayContainer: ViewGroup? = null

    var anchorView: View? = null

    /**
     * Set by refreshPreview when setupLocalVideoRender returns null or any non-zero code. While it
     * is true, onPrepare does not act on pendingRestart.
     */
    var renderFailed: Boolean = false

    /**
     * Face detection is on only when AgoraVideoConfig.isAudioEnabled() is false and the config
     * flag is true; the flag defaults to true when the entry is missing. For example, flag true
     * and isAudioEnabled true gives false. The result is also stored in the inherited
     * faceDetectEnabled field.
     */
    override fun shouldDetectFace(): Boolean {
        val isSoftFaceEnable = ConfigManager.getConfigEntry(StringTable.decodeString("ettcym"), StringTable.decodeString("pmzicjegichixigxmsr"))
            .getBoolean(StringTable.decodeString("eksvecjegichixigxcirefpi"), true)
        val useAgoraBeauty = AgoraVideoConfig.isAudioEnabled()
        faceDetectEnabled = !useAgoraBeauty && isSoftFaceEnable
        Logger.info(TAG, "${StringTable.decodeString("irefpiJegiHixigx eksveA")}$faceDetectEnabled${StringTable.decodeString("0qViqsxiIrefpiA")}$isSoftFaceEnable")
        return faceDetectEnabled
    }

    /**
     * The stub is inflated at most once. After inflate() the stub's field stays non-null, so this
     * branch never runs again. If the view is not found, or is not a ViewStub, the field stays
     * null and the next call tries again.
     */
    fun bindRemoteVideo(userId: Int) {
        if (videoStub == null) {
            val root = (host as? LiveRoomActivity)?.rootView
            videoStub = root?.findViewById<View>(R.id.oa8) as? ViewStub
            val inflated = videoStub?.inflate()
            if (inflated != null) {
                overlayContainer = inflated.findViewById(R.id.i__)
                smallVideoContainer = inflated.findViewById(R.id.fhb)
                remoteVideoContainer = inflated.findViewById(R.id.fhh)
                anchorView = host.findViewById(R.id.i_8)
                anchorView?.post(androidx.appcompat.widget.KN(this, 10))
            }
        }

        // A call with userId 0 or below only prepares the inflated views and binds nothing.
        if (userId <= 0) {
            return
        }

        Logger.info(TAG, CharLoopHelper.buildMessage("lerhpiErglsvPmroihVirhiv ymhA", StringBuilder(), userId))
        remoteVideoContainer?.let {
            overlayContainer.show()
            it.show()
            // While the live service is busy, the containers are still shown but no render is
            // attached.
            if (LiveRoomManager.liveService.isBusy()) {
                Logger.info(TAG, StringTable.decodeString("mr geppmrk"))
                return
            }
            // The remote user is drawn in the large container and the local camera in the small
            // one.
            livePusher?.setRemoteVideoRender(userId, it, true)
            livePusher?.setupLocalVideoRender(smallVideoContainer, true)
        }
    }

    fun clearVideoViews() {
        pkMode = false
        // Does nothing until the stub has been inflated. pkMode is cleared either way.
        remoteVideoContainer?.let {
            Logger.info(TAG, String(decodeChars("viwxsviWmrkpiPmzi")))
            it.removeAllViews()
            overlayContainer?.setVisible(false)
            smallVideoContainer?.removeAllViews()
            // The pusher is told to return to single live in the main videoContainer.
            livePusher?.resetSingleLive(videoContainer)
        }
    }

    /**
     * Shows the overlay, starts the relay into targetContainer, and logs and reports the pusher's
     * return code. The report string is "null" when livePusher is null.
     */
    fun startChannelRelay(
        sourceToken: String,
        targetRoomId: String,
        targetToken: String,
        targetContainer: ViewGroup
    ) {
        overlayContainer?.setVisible(true)
        val ret = livePusher?.startChannelMediaRelay(sourceToken, targetRoomId, targetToken, targetContainer)
        Logger.info(TAG, "${StringTable.decodeString("wxevxGlerripQihmeVipe} vipe}A")}$ret")
        StatsReporter.reportIndexed(viewModel.roomId, StringTable.decodeString("wxevxGlerripQihmeVipe}"), ret.toString())
    }

    /**
     * The order matters. The relay is stopped before clearVideoViews empties the containers and
     * clears pkMode. Afterwards the roomId user's remote video and audio are unmuted again.
     */
    fun stopPlayback() {
        overlayContainer?.setVisible(false)
        val ret = stopRelay()
        clearVideoViews()
        val mainUserId = viewModel.roomId
        livePusher?.muteRemoteVideoStream(mainUserId , false)
        livePusher?.muteRemoteAudioStream(mainUserId, false)
        StatsReporter.reportIndexed(mainUserId, String(decodeChars("wxstcqihmecvipe}")), ret.toString())
    }

    fun stopRelay(): Int? {
        val ret = livePusher?.stopChannelMediaRelay()
        Logger.error(TAG, "${String(decodeChars("wxstVipe}A"))}$ret")
        return ret
    }

    /**
     * The local preview goes to the small container in relay mode and to videoContainer otherwise.
     * In relay mode the target is null until bindRemoteVideo has run. notify is passed on as
     * forceInit.
     */
    override fun refreshPreview(delayed: Boolean, notify: Boolean) {
        if (released) return

        val targetContainer = if (pkMode) {
            smallVideoContainer
        } else {
            videoContainer
        }
        val ret = livePusher?.setupLocalVideoRender(targetContainer, forceInit = notify)
        renderFailed = ret == null || ret != 0
        Logger.debug(TAG, "${StringTable.decodeString("wixytPsgepZmhisVirhivA")}$ret")

        livePusher?.let { pusher ->
            if (!RtcManager.cameraSwitched) {
                RtcManager.cameraSwitched = true
                pusher.switchCamera()
            }
            val ret = livePusher?.startPreview(delayed)
            Logger.debug(LivePushBaseFragment.TAG, "${StringTable.decodeString("4 wxevxTvizmi{A")}$ret")
            // Recovery when the preview fails: the engine is destroyed, the shared reference is
            // cleared, initPusher builds a new pusher, and the preview is tried once more. The
            // second result is not checked.
            if (ret == null || ret != 0) {
                RtcEngine.destroy()
                RtcManager.engine = null
                Logger.error(StringTable.decodeString("hu1VxgLiptiv"), StringTable.decodeString("hiwxvs}VxgIrkmri"))
                initPusher()
                // This uses livePusher rather than pusher because initPusher may have replaced the
                // object captured above.
                livePusher?.startPreview(delayed)
            }
        }
    }

    override fun switchToSoloLive() {
        overlayContainer?.setVisible(false)
        liveType = RoomMode.SOLO_LIVE
        // The relay is stopped while still in relay mode. Then pkMode is cleared so
        // refreshPreview renders into videoContainer.
        if (pkMode) {
            stopPlayback()
        }
        pkMode = false
        // The mode is updated before the preview refresh, which forces the renderer to
        // re-initialise into videoContainer.
        viewModel.modeLiveData.i5(String(offsetDecodeChars("4")))
        refreshPreview(false, true)
    }

    /**
     * The drop-first-frame count is applied to every new pusher, including the one built on the
     * recovery path in refreshPreview.
     */
    override fun initPusher() {
        super.initPusher()
        livePusher?.setDropFirstFrameCount(RtcConfig.dropFirstFrameCount.value)
    }

    override fun onInitData() {
        super.onInitData()
        // This sets a global flag on PkRoomPanel, so it affects every panel, not only this
        // controller.
        PkRoomPanel.useLongDelay = true
        Logger.info(TAG, "${String(decodeChars("mrmxHexe "))}$this")
    }

    /**
     * In relay mode the relay is stopped before the base class tears the live down. The stopRelay
     * call runs while the log string is being built.
     */
    override fun stopLive() {
        if (pkMode) {
            Logger.info(TAG, "${String(decodeChars("lerhpiPieziVssq0wxstVipe}A"))}${stopRelay()}")
        }
        super.stopLive()
    }

    override fun onRoomCleared() {
    }

    /**
     * Forwards error events to the base network handler on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: ErrorEvent) {
        onNetworkEvent(event)
    }

    /**
     * Combinations handled: state 2 with delay 0 posts a gift notification with tag 69641. State 0
     * with delay 0 posts a main-thread task. State 3, while the network is available, is logged.
     * Every call is reported at the end, whatever the state.
     */
    override fun onRelayStateChanged(state: Int, delay: Int) {
        if (state == 2 && delay == 0) {
            EventBus.postEvent(LiveGiftNotification(69641, null))
        } else if (state == 0 && delay == 0) {
            Logger.info(TAG, String(decodeChars("qihme vipe} wxsttih")))
            mainHandler.post(androidx.appcompat.widget.OL(this, 11))
        }

        if (state == 3 && NetworkMonitor.available) {
            Logger.error(TAG, CharLoopHelper.buildMessage("qihme vipe} jempih>gshiA", StringBuilder(), delay))
            // Only delay 10 or 11 starts a live-status request. For example, state 3 with delay 10
            // fetches the status, while state 3 with delay 5 is only logged and reported.
            if (delay == 10 || delay == 11) {
                Logger.error(TAG, StringTable.decodeString("qihme vipe}11Bxsoir i|tmvih"))
                try {
                    // A missing liveId becomes an empty string in the request. The result is
                    // observed by an AnchorStateHandler for this controller and collected on the
                    // default dispatcher in the lifecycle scope.
                    val networkStatus = GsonFactory.getInstance(LiveApi::class.java, true, true)
                        .getLiveStatus(roomParams?.getLiveChannelInfo()?.liveId.orEmpty()).wrapFlow()
                    val mListener = AnchorStateHandler(this)
                    networkStatus.dataEvent.observe(null, mListener)
                    networkStatus.collectInScope(lifecycleOwner.lifecycleScope, CoroutineDispatchers.DEFAULT)
                } catch (e: Exception) {
                    // Only exceptions thrown while the request is built are caught here. They are
                    // reported under room 0.
                    StatsReporter.reportIndexed(0, StringTable.decodeString("viuyiwxToXsoirIvvsv"), "${StringTable.decodeString("iA")}$e")
                }
            }
        }
        StatsReporter.reportIndexed(
            viewModel.roomId,
            StringTable.decodeString("srGlerripQihmeVipe}WxexiGlerkih"),
            PairFormatter.format("wxexiA", StringBuilder(), state, "\uff0cgshiA", delay)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        // Events are ignored until observeLiveRoom has stored a room.
        if (roomInfo == null) return

        // onStopEvent sees every event before the tag is checked.
        onStopEvent(event)

        when (event.tag) {
            4099 -> {
                stopLive()
                CharLogger.log(decodeChars("IZIRXcPIEZIcVSSQ"), TAG)
            }
            // Skipped in relay mode and after release. Otherwise videoContainer is looked up
            // again, and in full screen the alternative container is used if it exists.
            4129 -> {
                if (pkMode) {
                    return
                }
                if (released) {
                    return
                }
                // videoContainer is a var, so this new container is also what createPreviewView
                // and later refreshPreview calls use.
                videoContainer = rootView.findViewById(R.id.fhe)
                val isFullScreen = isFullScreen()
                if (isFullScreen) {
                    val lpFlLayout: FrameLayout? = host.findViewById<FrameLayout>(android.R.id.content).findViewById(R.id.l4c)
                    if (lpFlLayout != null) {
                        videoContainer = lpFlLayout
                    }
                }
                val builder = StringBuilder()
                PrefixAppender.append("mwKeqiVssqA", builder, isFullScreen, "0tvizmi{Zmi{A")
                Logger.info(TAG, builder.append(videoContainer).toString())
                // Rebinds the local render without forceInit.
                val ret = livePusher?.setupLocalVideoRender(videoContainer)
                Logger.info(TAG, "${StringTable.decodeString("erglsv glerkicpmzicvirhivcgsrxemrivA")}$videoContainer${StringTable.decodeString("0viwypxA")}$ret")
            }
        }
    }

    override fun onRemoteUserChanged(uid: Int) {
        super.onRemoteUserChanged(uid)
        Logger.info(TAG, "${StringTable.decodeString("lerhpiYwivSjjpmri mwErglsvToA")}$pkMode${StringTable.decodeString("0ymhA")}$uid")
        // Only the roomId user counts here. Outside relay mode this tears playback down, and in
        // both modes that user's audio is unmuted.
        if (uid == viewModel.roomId) {
            if (!pkMode) {
                stopPlayback()
            }
            livePusher?.muteRemoteAudioStream(uid, false)
        }
    }

    /**
     * Remote video is rebound only in relay mode and only for the roomId user.
     */
    override fun muteRemoteUser(remoteUid: Int) {
        super.muteRemoteUser(remoteUid)
        if (!pkMode) {
            return
        }
        if (remoteUid == viewModel.roomId) {
            bindRemoteVideo(remoteUid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StatusEvent) {
        // Outside a PK room, and for any tag other than 77837, the event is dropped.
        if (!isPkRoom()) return
        if (event.tag == 77837) {
            onRemoteMuteEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: LiveRoomNotification) {
        onRoomCommand(event)
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        // Every emission logs pkMode. Only non-null chat or solo room infos are stored and joined,
        // so the event handlers stay idle until one arrives.
        liveViewModel.roomInfo.observe(lifecycleOwner) { liveRoomInfo ->
            val builder = StringBuilder()
            CharAppender.append(decodeChars("wxevx pmzi etm mwErglsvToA"), builder)
            FlagLogger.appendAndLog(builder, pkMode, TAG)
            if (liveRoomInfo != null && (liveRoomInfo.isChatRoom || liveRoomInfo.isSoloRoom)) {
                this.roomInfo = liveRoomInfo
                joinRoom(liveRoomInfo)
            }
        }
    }

    /**
     * isPkLive is only logged. onPreviewReady runs whatever its value.
     */
    override fun onLiveStatus(pkRoomState: PkRoomState) {
        val isPkLive = pkRoomState.isPkLive
        Logger.info(TAG, "${String(decodeChars("srW{mxglVssqQshi0mwErglsvToA"))}$isPkLive")
        onPreviewReady()
    }

    /**
     * In relay mode this inflates and binds the remote view, then starts the relay into the small
     * container, unless the live service is busy or the container is missing. Outside relay mode
     * it stops playback.
     */
    override fun onPreviewReady() {
        val mainUserId = viewModel.roomId
        Logger.info(TAG, CharLoopHelper.buildMessage("viwyqiQihmeVipe}0xevkixYmhA", StringBuilder(), mainUserId))
        if (pkMode) {
            StatsReporter.reportIndexed(mainUserId, StringTable.decodeString("viwyqicglerripcqihmecvipe}"), "${StringTable.decodeString("mwErglsvToA")}$pkMode")
            bindRemoteVideo(mainUserId)
            val state = viewModel.seatLiveData.value
            Logger.info(TAG, StringTable.decodeString("w{mxglErglsvPmro"))
            if (LiveRoomManager.liveService.isBusy()) {
                Logger.info(TAG, StringTable.decodeString("w{mxgl mr geppmrk"))
            } else {
                smallVideoContainer?.let {
                    val targetInfo = state?.targetAnchorInfo
                    // Missing tokens or room id are replaced by the decoded constant, so the relay
                    // is still attempted.
                    startChannelRelay(
                        state?.selfAnchorInfo?.token ?: StringTable.decodeString(""),
                        targetInfo?.roomId ?: StringTable.decodeString(""),
                        targetInfo?.token ?: StringTable.decodeString(""),
                        it
                    )
                }
            }
        } else {
            stopPlayback()
        }
    }

    override fun onRoomInfo(liveRoomInfo: LiveRoomInfo) {
    }

    /**
     * Returns the current container, which event 4129 may have replaced.
     */
    override fun createPreviewView(): ViewGroup {
        return videoContainer
    }

    /**
     * A pending restart is used only when the last render succeeded. After a failed render,
     * pendingRestart stays set for a later call.
     */
    override fun onPrepare() {
        if (pendingRestart && !renderFailed) {
            pendingRestart = false
            refreshPreview(false, true)
        }
        val builder = StringBuilder()
        builder.append(StringTable.decodeString("nsmrGlerripWyggiww rv>"))
        BoolAppender.append(builder, pendingRestart, "0vi>")
        Logger.info(TAG, builder.append(renderFailed).toString())
    }

    /**
     * Any old relay is stopped first. onPreviewReady then starts a new relay in relay mode or
     * stops playback otherwise.
     */
    override fun onPublishStart() {
        stopRelay()
        onPreviewReady()
    }

    companion object {
        @JvmField
        val TAG: String

        init {
            // Built once when the class loads, as a short prefix followed by the class's simple
            // name.
            TAG = String(offsetDecodeChars("hu1")) + LiveVideoController::class.java.simpleName
        }

        // Rotates each printable ASCII character back by a fixed offset.
        private fun decodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                // Only codes 33 to 127 are shifted. For example, code 33 gives -4, which is
                // wrapped to 90 and becomes output code 123. Other characters are copied
                // unchanged.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var rem = code % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    code = rem + 33
                }
                chars[i] = code.toChar()
            }
            return chars
        }

        // Same rotation as decodeChars, with the shift computed by the shared helper.
        private fun offsetDecodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94)
                    // A negative result from the helper is raised by 94 before 33 is added back.
                    // Codes outside 33 to 127 pass through unchanged, just as in decodeChars.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return chars
        }
    }
}
