/*
 * Drives an RTC pusher for a multi-mic party room by reacting to event-bus events and to observed
 * room info. Room info observed in observeLiveRoom goes through PartyInfoCallback, which stores
 * roomInfo, joins the room and posts mic-state and remote-audio events that onPartyRoomEvent in
 * this same class then handles. Mic take, leave and local-mute calls go to livePusher. On their
 * failure paths they request a change through LiveMicController; on success they post follow-up
 * AnchorEvents. remoteAudioMuted is shared state: code 77838 and tag 4109 set it, new room info
 * and onRelease reset it, and code 77835 reads it before unmuting remote audio.
 */
package app.live.ui4

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.call.model.ErrorEvent as AppMainEvent
import com.syradex.lite.vibe.app.R
import app.core2.ConfigHolder
import config.ConfigState
import eventbus.EventBus
import eventbus.Subscribable
import app.live.model.StatusEvent as AnchorEvent
import app.live.model.ErrorEvent
import app.live.model2.TaggedValue
import app.livedata2.LiveRoomInfo2
import app.livedata2.LiveRoomNotification
import app.live.model2.MicState
import app.live.model2.StatusMessage
import app.platform.view.LiveUtils.getMicUserInfo
import org.greenrobot.eventbus.ThreadMode
import app.flags2.StatsReporter
import strings.StringTable
import org.greenrobot.eventbus.Subscribe
import app.common.isSameUser
import app.user.UserRepository
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.config8.LayoutConfig
import app.config8.RtcManager
import app.config8.VideoBinder
import app.bag3.LiveMicController

/**
 * The subclass passes isMultiMode straight to the base class and switches off face detection and
 * the preview view that the base class would otherwise use.
 */
@Subscribable
class PartyRoomFragment(view: View, owner: androidx.lifecycle.LifecycleOwner, isMultiMode: Boolean) :
    LivePushBaseFragment(view, owner, isMultiMode = isMultiMode) {

    companion object {
        @JvmField
        val TAG2 = decode("hu1") + PartyRoomFragment::class.java.simpleName

        // Rotates every character in 33..127 back by four places within a 94-character alphabet starting at 33
        private fun decode(encoded: String): String {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                if (c in 33..127) {
                    // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
                    // remainder here; for example c = 34 gives -3.
                    var shifted = (c - 37) % 94
                    if (shifted < 0) {
                        // Wraps the negative remainder into 0..93; for example -3 becomes 91, so
                        // 34 maps to 124, while 37 maps to 33 and 127 maps to 123.
                        shifted += 94
                    }
                    c = shifted + 33
                }
                // Characters outside 33..127 are copied through unchanged.
                chars[i] = c.toChar()
            }
            return String(chars)
        }
    }

    /**
     * Assigned only in bindView; any mic request or the 77827 and 77835 handling before bindView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel26: LiveMicController

    @JvmField
    var remoteAudioMuted = false

    override fun shouldDetectFace(): Boolean {
        return false
    }

    override fun initPusher() {
        super.initPusher()
    }

    override fun createPreviewView(): ViewGroup? {
        return null
    }

    /**
     * When the config's isPkCountEnabled flag is set, nothing is muted and no event is posted;
     * otherwise the remote stream is muted and ErrorEvent 94209 carries the (uid, muted) pair.
     */
    override fun onRemoteVideoMuted(uid: Int, muted: Boolean) {
        val config = ConfigHolder.get()
        if (config.isPkCountEnabled) {
            Logger.info(TAG2, decode("geppmrk hs rsx lerhpi"))
            return
        }

        livePusher?.muteRemoteVideoStream(uid, muted)
        EventBus.post(
            ErrorEvent(
                94209,
                Pair(uid, muted)
            )
        )
    }

    override fun onPublishStart() {
    }

    override fun onRoomCleared() {
    }

    fun setLocalAudioMuted(muted: Boolean) {
        Logger.d(
            TAG2,
            StringTable.decodeString("eksveEhnywxQmgZspyqi")
        )
        // With no pusher the method returns before reporting stats; the result code drives the
        // branch below.
        val result = (livePusher ?: return).muteLocalAudioStream(muted)
        StatsReporter.reportEvent(
            StringTable.decodeString("ehnywxcqmgczspyqi"),
            result.toString()
        )
        Logger.d(
            TAG2,
            "${StringTable.decodeString("eksveEhnywxQmgZspyqi viwypxA")}$result"
        )
        // Chosen before the branch because both the failure request and the success event carry
        // it.
        val requestType = if (muted) {
            StringTable.decodeString("sjj")
        } else {
            StringTable.decodeString("sr")
        }

        // A nonzero result sets localVideoStarted, resumes live and asks LiveMicController for the
        // change. The mic id is -1 when room info is null or the current user has no mic entry.
        if (result != 0) {
            Logger.d(
                TAG2,
                StringTable.decodeString("eksveEhnywxQmgZspyqi lerhpiViIrxivVssq")
            )
            localVideoStarted = true
            resumeLive(true)
            val roomInfo = viewModel?.roomInfoLiveData?.value
            val micUserInfo = roomInfo?.let { it.findMicUser(UserRepository.getUid(), null) }
            val wheat = micUserInfo?.micId ?: -1

            LiveMicController.sendRequest(
                viewModel26,
                requestType,
                wheat,
                roomParams?.liveId ?: StringTable.decodeString("")
            )
        } else {
            // Zero result: code 77840 carries the same request type that a failure would have
            // sent.
            EventBus.post(
                AnchorEvent(
                    77840,
                    requestType
                )
            )
        }
    }

    override fun bindView(view: View) {
        // The controller is scoped to host, so every handler that uses viewModel26 depends on this
        // having run.
        viewModel26 = ViewModelProvider(host)[LiveMicController::class.java]

        Logger.info(TAG2, decode("mrmxZmi{"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: AppMainEvent) {
        onNetworkEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        // Until PartyInfoCallback has stored room info, these events are dropped, including the
        // onStopEvent call.
        roomInfo ?: return
        onStopEvent(event)
        when (event.tag) {
            4099 -> {
                stopLive()
                Logger.info(TAG2, decode("IZIRXcPIEZIcVSSQ"))
            }

            4109 -> {
                // Tag 4109 clears the remote-mute flag so later 77835 handling unmutes matched mic
                // users again.
                remoteAudioMuted = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: AnchorEvent) {
        // Every code below is ignored unless isLiveOrPrivate() holds.
        if (!isLiveOrPrivate()) return
        val data = event.value
        when (event.code) {
            77825 -> {
                Logger.d(
                    TAG2,
                    StringTable.decodeString("eksveXeoirQmg")
                )
                val result = (livePusher ?: return).takeMic()
                StatsReporter.reportEvent(
                    StringTable.decodeString("xeoicqmg"),
                    result.toString()
                )
                Logger.d(
                    TAG2,
                    "${StringTable.decodeString("eksveXeoirQmg viwypxA")}$result"
                )

                // Only -1 and -7 resume live; any other nonzero code, for example -3, skips the
                // resume but still sends the request below. A zero result only posts 77846 with
                // true.
                if ((result == -1) || (result == -7)) {
                    Logger.d(
                        TAG2,
                        StringTable.decodeString("eksveEhnywxQmgZspyqi eksveXeoirQmg")
                    )
                    localVideoStarted = true
                    resumeLive(true)
                }
                if (result != 0) {
                    val roomInfo = viewModel?.roomInfoLiveData?.value
                    val micUserInfo = roomInfo?.let { it.findMicUser(UserRepository.getUid(), null) }
                    val wheat = micUserInfo?.micId ?: -1
                    LiveMicController.sendRequest(
                        viewModel26,
                        StringTable.decodeString("xeoi"),
                        wheat,
                        roomParams?.liveId ?: StringTable.decodeString("")
                    )
                }

                if (result == 0) {
                    EventBus.post(
                        AnchorEvent(
                            77846,
                            true
                        )
                    )
                }
            }

            77826 -> {
                Logger.d(
                    TAG2,
                    StringTable.decodeString("eksvePieziQmg")
                )
                val result = (livePusher ?: return).leaveMic()
                StatsReporter.reportEvent(
                    StringTable.decodeString("piezicqmg"),
                    result.toString()
                )
                Logger.d(
                    TAG2,
                    "${
                        StringTable.decodeString("eksvePieziQmg pieziQmgViwypxA")
                    }$result"
                )

                // Nonzero sends the request with the current mic id; zero posts 77840 with the
                // same request string and then 77846 with false.
                if (result != 0) {
                    val roomInfo = viewModel?.roomInfoLiveData?.value
                    val micUserInfo = roomInfo?.let { it.findMicUser(UserRepository.getUid(), null) }
                    val wheat = micUserInfo?.micId ?: -1
                    LiveMicController.sendRequest(
                        viewModel26,
                        StringTable.decodeString("piezi"),
                        wheat,
                        roomParams?.liveId ?: StringTable.decodeString("")
                    )
                } else {
                    EventBus.post(
                        AnchorEvent(
                            77840,
                            StringTable.decodeString("piezi")
                        )
                    )
                    EventBus.post(
                        AnchorEvent(
                            77846,
                            false
                        )
                    )
                }
            }

            77827 -> {
                // The payload must be a StatusMessage; its enabled field is the mute value for all
                // remote audio.
                val message = data as? StatusMessage ?: return
                Logger.d(
                    TAG2,
                    StringTable.decodeString("eksveQyxiEppViqsxiEyhms")
                )
                val pusher = livePusher ?: return
                val mute = message.enabled
                val result = pusher.muteAllRemoteAudioStreams(mute)
                StatsReporter.reportEvent(
                    StringTable.decodeString("qyxiceppcviqsxi"),
                    result.toString()
                )
                Logger.info(
                    TAG2,
                    "${StringTable.decodeString("eksveQyxiEppViqsxiEyhms viwypxA")}$result"
                )
                // Failure only resumes live; the remote-mute flag stays as it was.
                if (result != 0) {
                    localVideoStarted = true
                    resumeLive(true)
                } else {
                    // Posting 77838 is what stores message.enabled into remoteAudioMuted through
                    // the 77838 branch.
                    EventBus.post(
                        AnchorEvent(
                            77838,
                            message
                        )
                    )
                    if (!mute) {
                        // On unmute, users matched against the current mic list are handed to
                        // RemoteAudioMuteAction. Then every id in viewModel26.userIds is muted
                        // individually.
                        viewModel26.notifyMatchedUsers(
                            viewModel?.roomInfoLiveData?.value?.micList,
                            RemoteAudioMuteAction(this)
                        )

                        viewModel26.userIds?.let { userIds ->
                            for (uid in userIds) {
                                try {
                                    livePusher?.muteRemoteAudioStream(uid, true)
                                } catch (e: Exception) {
                                    Logger.info(
                                        StringTable.decodeString("|lw1psk"),
                                        "${StringTable.decodeString("hu1wigyvmx}JsvIegl ivvsv ")}$e"
                                    )
                                    // The first exception stops the loop, so later ids in the list
                                    // are left as they were.
                                    break
                                }
                            }
                        }
                    }
                }
            }

            77828 -> {
                // Boolean payloads are the mute value itself. A MicState mutes unless changeType
                // is "on", and a null changeEvent therefore mutes.
                if (data is Boolean) {
                    setLocalAudioMuted(data)
                } else if (data is MicState) {
                    setLocalAudioMuted(data.changeEvent?.changeType != "on")
                }
            }

            77830 -> {
                val s = (data as? MicState)?.changeEvent?.changeUid
                // The toast is shown only when the change came from another user; a null uid still
                // goes through isSameUser.
                if (!UserRepository.isSameUser(s)) {
                    ToastUtils.showShortToast(AppResources.getStringById(R.string.n3r))
                }
            }

            77835 -> {
                if (data is MicState) {
                    Logger.info(
                        TAG2,
                        decode("izirxcvijviwlcqmgcwiex tevx}0qyxiWsyrhA") + remoteAudioMuted
                    )
                    val state = data
                    // Each matched user is unmuted only while remoteAudioMuted is false.
                    viewModel26.notifyMatchedUsers(state.micList) { uid ->
                        if (!remoteAudioMuted) {
                            livePusher?.muteRemoteAudioStream(uid, false)
                        }
                    }
                    val roomInfo = viewModel?.roomInfoLiveData?.value
                    // Looks up the current user's own entry in the new mic list, falling back to
                    // room info.
                    val match = roomInfo?.findMicUser(
                        UserRepository.getUid(),
                        state.micList
                    )
                    // Local audio is set only when both config checks are false and the room is a
                    // PK room. It is unmuted only if the user has an entry whose soundStatus is
                    // "on"; no entry or any other status mutes.
                    if (!ConfigState.isEnabled() && !ConfigHolder.get().canReport()) {
                        if (isPkRoom()) {
                            if (match == null) {
                                livePusher?.muteLocalAudioStream(true)
                            } else if (match.soundStatus == "on") {
                                livePusher?.muteLocalAudioStream(false)
                            } else {
                                livePusher?.muteLocalAudioStream(true)
                            }
                            // Re-applies the global remote mute so the per-user handling above
                            // cannot leave remote audio audible.
                            if (remoteAudioMuted) {
                                livePusher?.muteAllRemoteAudioStreams(true)
                            }
                        }
                    }
                }
            }

            77837 -> {
                onRemoteMuteEvent(event)
            }

            77838 -> {
                if (data is StatusMessage) {
                    // Stores the mute state that a successful 77827 reported.
                    remoteAudioMuted = data.enabled
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyVideoEvent(event: ErrorEvent) {
        // Only code 94208 is handled, and nothing happens when isPkCountEnabled is set; payloads
        // other than LayoutConfig are ignored.
        if (event.code == 94208) {
            if (ConfigHolder.get().isPkCountEnabled) {
                Logger.info(TAG2, decode("eksve stivexmsr0mr gepp"))
                return
            }
            when (val value = event.value) {
                is LayoutConfig -> value.run {
                    when (url) {
                        "remote_video" -> {
                            VideoBinder.bindVideo(value, pusher = livePusher)
                        }

                        "camera_preview" -> {
                            // The camera preview also drives local capture: enabled turns local
                            // video on and unmutes its stream, false does the reverse.
                            VideoBinder.bindVideo(value, pusher = livePusher)
                            livePusher?.enableLocalVideo(enabled)
                            livePusher?.muteLocalVideoStream(!enabled)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: LiveRoomNotification) {
        // onRoomCommand runs for every notification before the code is checked.
        onRoomCommand(event)
        when (event.code) {
            8193 -> {
                val roomInfo = event.value as? LiveRoomInfo2 ?: return
                // For multi rooms the preview stops and audio/video is enabled with the room's
                // video mode; in video mode local video then starts disabled.
                if (roomInfo.isMultiRoom) {
                    livePusher?.stopPreview()
                    livePusher?.enableAudioVideo(1, roomInfo.isVideoMode)
                    if (roomInfo.isVideoMode) {
                        livePusher?.enableLocalVideo(false)
                    }
                }
            }
        }
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        // A new PartyInfoCallback is created each time this is called, and its invoke receives
        // every room-info value.
        liveViewModel.roomInfo.observe(lifecycleOwner, PartyInfoCallback()::invoke)
    }

    inner class PartyInfoCallback : Function1<Any?, Unit> {
        override fun invoke(data: Any?) {
            // The data must be null or a LiveRoomInfo2; null and non-multi rooms fall through
            // without effect.
            val roomInfo = data as LiveRoomInfo2?
            if (roomInfo?.isMultiRoom == true) {
                this@PartyRoomFragment.roomInfo = roomInfo
                joinRoom(roomInfo)
                val micUserList = roomInfo.micList
                val updateAt = roomInfo.micUpdateAt
                Logger.d(
                    TAG2,
                    "${StringTable.decodeString("wxevx qmgYthexiExA")}$updateAt${
                        StringTable.decodeString(" wirhVijviwlQmgWiex>")
                    }$micUserList"
                )
                // MicState is posted only for a non-empty mic list, so an empty list leaves mic
                // audio state untouched.
                if (!micUserList.isNullOrEmpty()) {
                    val message = MicState(updateAt, micUserList)

                    EventBus.post(
                        AnchorEvent(
                            77835,
                            message
                        )
                    )
                }
                // The flag is reset, then 77827 with false asks to unmute all remote audio. On
                // success that leads to 77838, which sets the flag to false again.
                remoteAudioMuted = false
                EventBus.post(
                    AnchorEvent(
                        77827,
                        StatusMessage(
                            false,
                            StringTable.decodeString("qyxicwsyrhcjvsqcsxliv")
                        )
                    )
                )
            }
        }
    }

    override fun onRelease() {
        super.onRelease()
        // Clears the shared flag so a later room does not inherit a remote mute.
        remoteAudioMuted = false
    }

    override fun onInitData() {
        super.onInitData()
        if (RtcManager.isAndroid15OrLater()) {
            val roomInfo = viewModel?.roomInfoLiveData?.value
            val micUserInfo = roomInfo?.let { it.findMicUser(UserRepository.getUid(), null) }
            // Only when the current user's mic entry is marked taken, local video is switched off
            // and on again to restart capture.
            if (micUserInfo?.isMicTaken == true) {
                Logger.d(
                    TAG2,
                    decode("viwix psgep zmhis2")
                )
                livePusher?.enableLocalVideo(false)
                livePusher?.enableLocalVideo(true)
            }
        }
    }
}
