package app.live.ui5

import android.view.View
import androidx.appcompat.widget.DB
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.account.LongFieldAppender
import eventbus.AppEventBus as ActionDispatcher
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.bag3.LiveMicController
import app.config8.RtcManager
import app.core2.ConfigHolder
import app.core2.TrackingState
import app.flags2.StatsReporter
import app.live.model.StatusEvent
import app.live.model2.MicState
import app.live.model2.StatusMessage
import app.live.room.LiveRoomBase
import app.live.room4.LiveRoomManager
import app.platform.view.LiveUtils
import app.room.query.BoolFormatter
import app.strings.ReviewConfig
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.AppEventBus as EventBusHelper
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class PartyMicPresenter(
    view: View, 
    lifecycleOwner: LifecycleOwner
) : LiveRoomBase(view, lifecycleOwner, false) {

    /**
     * Set in bindView from the activity's ViewModelStore, so it is shared with other users of that
     * activity. Reading it before bindView throws.
     */
    lateinit var micViewModel: LiveMicController

    var remoteMuted = false
    var pendingRoomSwitch = false

    /**
     * A single Runnable instance is kept so removeCallbacks can find the one posted in onResumed.
     */
    val leaveMicTask = Runnable { 
        leaveMic() 
    } 

    companion object {
        @JvmField
        val logTag: String

        init {
            // rotate printable ASCII characters
            val chars = CharArray(3)
            for (i in 0 until 3) {
                var c = "hu1"[i].code
                if (c <= 127 && c >= 33) {
                    var shifted = DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            logTag = String(chars) + PartyMicPresenter::class.java.simpleName
        }
    } 

    override fun bindView(view: View) {
        // In pipMode 2 the mute state of the current room is carried over, and pendingRoomSwitch
        // stops the next onRoomInfo from clearing it.
        if (roomParams?.pipMode == 2) {
            pendingRoomSwitch = true
            remoteMuted = LiveRoomManager.currentRoom?.muted ?: false
        }
        
        val activity = host
        micViewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        ).get(LiveMicController::class.java)
        
        // rotate printable ASCII characters
        val chars = CharArray(8)
        for (i in 0 until 8) {
            var c = "mrmxZmi{"[i].code
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        Logger.info(logTag, String(chars))
    } 

    override fun onResumed() {
        // The same Runnable is posted on every resume, so the mic is left after the current
        // message finishes. The remote mute state below is applied first.
        mainHandler.post(leaveMicTask)
        muteAllRemoteAudio(null, remoteMuted, false)
        
        if (RtcManager.isAndroid15OrLater()) {
            val micInfo = viewModel.roomInfoLiveData.value?.let { LiveUtils.getMicUserInfo(UserRepository, it, null) }
            if (micInfo != null && micInfo.videoStatus == "on") {
                // rotate printable ASCII characters
                val chars = CharArray(18)
                for (i in 0 until 18) {
                    var c = "viwix psgep zmhis2"[i].code
                    if (c <= 127 && c >= 33) {
                        c -= 37
                        var shifted = c % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        c = shifted + 33
                    }
                    chars[i] = c.toChar()
                }
                Logger.debug(logTag, String(chars))
                // On Android 15 and later, local video is switched off and back on when the user's
                // own mic slot has video "on".
                RtcManager.enableLocalVideo(false)
                RtcManager.enableLocalVideo(true)
            }
        }
    } 

    override fun onRelease() {
        remoteMuted = false
    } 

    override fun onDestroy(owner: LifecycleOwner) {
        // Drops a leaveMic still queued from onResumed so it cannot run after the presenter is
        // destroyed.
        mainHandler.removeCallbacks(leaveMicTask)
        super.onDestroy(owner)
    } 

    override fun onRoomInfo(info: LiveRoomInfo) {
        // Only the first room info after a carried-over switch keeps remoteMuted. Every later one
        // resets it to false.
        if (pendingRoomSwitch) {
            pendingRoomSwitch = false
            return
        }
        remoteMuted = false
    } 

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StatusEvent) {
        if (!isLiveOrPrivate()) return
        
        val data = event.data
        val code = event.code
        
        when (code) {
            77825 -> {
                val state = data as? MicState
                // If the user is not in micList, both flags are false. The mic is then taken with
                // video off and local audio muted.
                val userInfo = state?.micList?.find { it.uid == UserRepository.getUid() }
                val videoOn = userInfo?.videoStatus == "on"
                val soundOn = userInfo?.soundStatus == "on"
                takeMicWithVideo(videoOn)
                RtcManager.muteLocalAudioStream(!soundOn)
            } 
            77826 -> {
                // Only an explicit false leaves the mic. A true value or any other type is
                // ignored.
                if (data is Boolean && !data) leaveMic()
            } 
            77827 -> {
                if (data is StatusMessage) {
                    muteAllRemoteAudio(data.message, data.enabled, true)
                }
            } 
            77828 -> {
                if (data is MicState) {
                    // A missing change event counts as "not on", so local audio is muted.
                    muteLocalAudio(data.changeEvent?.changeType != "on")
                } else if (data is Boolean) {
                    muteLocalAudio(data)
                }
            } 
            77830 -> {
                if (data is MicState) {
                    val cUid = data.changeEvent?.changeUid
                    if (BoolFormatter.matchesUser(UserRepository, cUid)) {
                        leaveMic()
                        ToastUtils.showShortToast(AppResources.getStringById(R.string.n3s))
                    }
                }
            } 
            77835 -> {
                // Mic sync runs only when config is enabled and tracking cannot report. Otherwise
                // it logs and stops.
                if (!ConfigHolder.isDisabled() && !TrackingState.instance.isActive()) {
                    if (data is MicState) {
                        micViewModel.notifyMatchedUsers(data.micList) { uid: Int ->
                            if (!remoteMuted) {
                                RtcManager.muteRemoteAudioStream(uid, false)
                            }
                        }
                        
                        val roomInfo = viewModel.roomInfoLiveData.value
                        val myMicInfo = roomInfo?.let { LiveUtils.getMicUserInfo(UserRepository, it, data.micList) }
                        // When the user holds no mic slot, local audio is always muted. When they
                        // do, the mic is taken only for status "taken", but sound status is always
                        // applied.
                        if (myMicInfo == null) {
                            RtcManager.muteLocalAudioStream(true)
                        } else {
                            val videoOn = myMicInfo.videoStatus == "on"
                            if (myMicInfo.micStatus == "taken") {
                                takeMicWithVideo(videoOn)
                            }
                            if (myMicInfo.soundStatus == "on") {
                                RtcManager.muteLocalAudioStream(false)
                            } else {
                                RtcManager.muteLocalAudioStream(true)
                            }
                        }
                        // The global remote mute is applied again after the per-user unmutes
                        // above, so a room-wide mute still wins.
                        muteAllRemoteAudio(null, remoteMuted, false)
                    }
                } else {
                    // rotate printable ASCII characters
                    val chars = CharArray(38)
                    for (i in 0 until 38) {
                        var c = "IZIRXcVIJVIWLcQMGcWIEX\uff0cvijviwl mkrsvih"[i].code
                        if (c <= 127 && c >= 33) {
                            c -= 37
                            var shifted = c % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            c = shifted + 33
                        }
                        chars[i] = c.toChar()
                    }
                    Logger.error(logTag, String(chars))
                    return
                }
            } 
            77837 -> {
                // Data that is not an Int is ignored, and nothing is muted.
                val uid = data as? Int ?: return
                val engine = RtcManager.engineWrapper
                val resultAudio = engine.muteRemoteAudioStream(uid, true)
                val resultVideo = engine.muteRemoteVideoStream(uid, true)
                Logger.debug(
                    logTag,
                    BoolFormatter.format("IZIRXcRScQMGcWIEXcWTIEOIV qyxiViqsxiEyhmsViwypxA", StringBuilder(),
                        resultAudio, "0 qyxiZmhisVix ", resultVideo)
                )
            } 
            77838 -> {
                val message = data as? StatusMessage ?: return
                // This code is also posted by muteAllRemoteAudio when a mute call succeeds, so
                // remoteMuted follows the last mute state the engine accepted.
                remoteMuted = message.enabled
            } 
        }
    } 

    /**
     * Passing true mutes. On a nonzero result the change is sent through micViewModel as a
     * request, using micId or -1 when the user has no mic info.
     */
    fun muteLocalAudio(enable: Boolean) {
        val result = RtcManager.engineWrapper.muteLocalAudioStream(enable)
        Logger.info(logTag, LongFieldAppender.append("eksveEhnywxQmgZspyqi viwypxA", StringBuilder(), result))
        StatsReporter.reportEvent(ReviewConfig.decodeString("ehnywxcqmgczspyqi"), result)
        
        val type = if (enable) ReviewConfig.decodeString("sjj") else ReviewConfig.decodeString("sr")
        if (result == 0) {
            EventBusHelper.post(StatusEvent(77840, type))
        } else {
            Logger.info(logTag, ReviewConfig.decodeString("eksveEhnywxQmgZspyqi viIrxivVssq"))
            reportEnterFailedIfNeeded()
            val uid = viewModel.roomInfoLiveData.value?.let { LiveUtils.getMicUserInfo(UserRepository, it, null) }?.micId ?: -1
            LiveMicController.sendRequest(micViewModel, type, uid, roomParams?.liveId ?: ReviewConfig.decodeString(""))
        }
    } 

    fun muteAllRemoteAudio(userId: String?, mute: Boolean, isUserAction: Boolean) {
        // When config is disabled the engine is never called. The requested state is only logged,
        // and no event is posted.
        if (ConfigHolder.isDisabled()) {
            // rotate printable ASCII characters
            val chars = CharArray(37)
            for (i in 0 until 37) {
                var c = "eksveQyxiEppViqsxiEyhms mkrsvih0qyxiA"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            Logger.error(logTag, String(chars) + mute)
            return
        }
        val result = RtcManager.engineWrapper.muteAllRemoteAudioStreams(mute)
        Logger.info(logTag, ReviewConfig.decodeString("eksveQyxiEppViqsxiEyhms viwypxA") + result + ReviewConfig.decodeString("0qyxiA") + mute)
        StatsReporter.reportEvent(ReviewConfig.decodeString("qyxiceppcviqsxi"), result)
        
        if (result == 0) {
            EventBusHelper.post(StatusEvent(77838, StatusMessage(mute, userId)))
            // After an unmute, matched users and the controller's userIds are muted again so
            // per-user mutes survive the global unmute.
            if (!mute) {
                val room = viewModel.roomInfoLiveData.value
                micViewModel.notifyMatchedUsers(room?.micList) { uid: Int ->
                    RtcManager.muteRemoteAudioStream(uid, true) 
                }
                val mutedUids = micViewModel.userIds
                if (mutedUids != null) {
                    for (uid in mutedUids) {
                        try {
                            RtcManager.muteRemoteAudioStream(uid, true)
                        } catch (e: Exception) {
                            val tag = ReviewConfig.decodeString("|lw1psk")
                            LongFieldAppender.appendException("hu1wigyvmx}JsvIegl ivvsv ", StringBuilder(), e, tag)
                            // The first exception ends the loop, so the uids after the failing one
                            // stay unmuted.
                            return
                        }
                    }
                }
            }
        } else if (isUserAction) {
            reportEnterFailedIfNeeded()
        }
    } 

    fun takeMicWithVideo(enableVideo: Boolean) {
        // Local video is set before takeMic so the slot starts with the requested video state.
        RtcManager.enableLocalVideo(enableVideo)
        val result = RtcManager.engineWrapper.takeMic()
        Logger.info(logTag, LongFieldAppender.append("eksveXeoirQmg viwypxA", StringBuilder(), result))
        
        StatsReporter.reportEvent(ReviewConfig.decodeString("xeoicqmg"), result)
        // Only -7 and -1 report an enter failure, but any nonzero result still falls back to a
        // take request.
        if (result == -7 || result == -1) {
            Logger.info(logTag, ReviewConfig.decodeString("eksveXeoirQmg viIrxivVssq"))
            reportEnterFailedIfNeeded()
        }
        if (result == 0) {
            EventBusHelper.post(StatusEvent(77846, true))
        }
        if (result != 0) {
            val uid = viewModel.roomInfoLiveData.value?.let { LiveUtils.getMicUserInfo(UserRepository, it, null) }?.micId ?: -1
            LiveMicController.sendRequest(micViewModel, ReviewConfig.decodeString("xeoi"), uid, roomParams?.liveId ?: ReviewConfig.decodeString(""))
        }
    } 

    fun leaveMic() {
        // Video is turned off before leaving, even when leaveMic later fails.
        RtcManager.enableLocalVideo(false)
        val result = RtcManager.engineWrapper.leaveMic()
        Logger.info(logTag, LongFieldAppender.append("eksvePieziQmg pieziQmgViwypxA", StringBuilder(), result))
        StatsReporter.reportEvent(ReviewConfig.decodeString("piezicqmg"), result)
        
        // The content type is updated whether or not leaving succeeded.
        StatsReporter.contentType = viewModel.roomInfoLiveData.value?.profileInfo?.takeMicWayKey ?: ReviewConfig.decodeString("")
        
        if (result == 0) {
            EventBusHelper.post(StatusEvent(77840, ReviewConfig.decodeString("piezi")))
            EventBusHelper.post(StatusEvent(77846, false))
        } else {
            Logger.info(logTag, ReviewConfig.decodeString("eksvePieziQmg viIrxivVssq"))
            reportEnterFailedIfNeeded()
            val uid = viewModel.roomInfoLiveData.value?.let { LiveUtils.getMicUserInfo(UserRepository, it, null) }?.micId ?: -1
            LiveMicController.sendRequest(micViewModel, ReviewConfig.decodeString("piezi"), uid, roomParams?.liveId ?: ReviewConfig.decodeString(""))
        }
    } 

    fun reportEnterFailedIfNeeded() {
        // The failure action is skipped when the token already reads "enter_room_failed".
        if (viewModel.tokenLiveData.value != "enter_room_failed") {
            ActionDispatcher.dispatch(4130, null)
        }
    } 
}
