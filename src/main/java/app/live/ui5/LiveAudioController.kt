/*
 * Runs the audio side of a live room for one scene and keeps the RTC engine and the chat room in
 * step with that room. attachRoom binds a RoomState, registers liveCallback with RtcManager, mutes
 * every stream, arms timeoutTask and, in roomMode 2, enters the chat room; joinChannel later
 * applies the room's mute state and loads mic users. Engine callbacks arrive in liveCallback,
 * EventBus events arrive on the main thread, and chat-room results come back through the
 * ResultCallback overrides. The active flag, the pip scene check and enterPending are the shared
 * state that most handlers consult before acting. leaveRtcChannel undoes the RTC setup.
 */
package app.live.ui5

import android.os.Handler
import android.view.View

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo
import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.KickOutRoomCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILiveCallback

import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler

import analytics.AnalyticsTracker
import androidx.appcompat.app.jY
import app.live.api.LiveApi
import app.call.model.CallEndEvent
import chatevent.ChatEventDispatcher
import app.chatroom.ChatRoomController
import app.chat.info.ChatInfoBuilder
import app.chat.info.RoomState as ChatRoomEvent
import app.chat.info.DelegatingListener
import app.result2.ResultHolder
import app.data.store.ResultCallback
import logging.Logger
import app.activity.ToastUtils
import app.core3.AppApplication
import eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.json3.JsonUtil
import app.live.model2.TaggedValue
import app.live.room4.LiveRoomLoader
import app.live.room4.LiveRoomManager
import app.live.room4.RoomState
import app.live.room4.SpeakerVolumeHandler
import app.net5.GsonFactory
import app.live.model.FlagHolder
import app.live.model.StatusEvent
import app.utils.DB
import app.utils.acf
import app.di.EventReporter
import app.util.AppUtils
import app.config8.RtcManager
import app.core2.ConfigHolder
import app.core2.TrackingState
import app.flags2.StatsReporter
import stats.StatsSession
import app.room.StartupTask
import text.StringCodec
import app.user.UserRepository

import org.greenrobot.eventbus.ThreadMode

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Chat-room join results reach this controller through onStart, onUpdate, onError and onRemove.
 * The scene is fixed at construction, and isPipScene is true only for "scene_pip".
 */
class LiveAudioController(
    val scene: String
) : ResultCallback<ChatRoomEvent> {

    init {
        val eventBus = EventBus.bus
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    var pendingCount = 0
    /**
     * Gate read by the RTC callbacks and most EventBus handlers: when it is false they return
     * without acting. onSuccess treats it like a ready live room when it decides whether to ignore
     * a join.
     */
    var active = false
    /**
     * Copied from the room state in attachRoom. Kick events compare their liveId against it, and
     * joinChannel and reportRoomEvent read it.
     */
    var channelInfo: LiveChannelInfo? = null
    /**
     * Held weakly so this controller does not keep the renderer view alive; rendererView recreates
     * the view once it has been collected.
     */
    var rendererRef: WeakReference<View>? = null
    /**
     * Set when joinChannel runs before RtcManager reports that it has joined, instead of joining
     * then.
     */
    var pendingJoin = false
    /**
     * Guards enterChat against a second entry. It is set at the start of enterChat and by onRemove
     * codes 7 and 1, and cleared by leaveChat, by onRemove code 2 and by the failure paths in
     * onUpdate and onError.
     */
    var enterPending = false
    var statsSession: StatsSession? = null
    var chatInfo: ChatInfoBuilder? = null
    var roomState: RoomState? = null
    /**
     * "type_float" skips rtcSwitchRoom, also mutes video in resetAudioStreams, and makes kick
     * events keep the room when tracking is active.
     */
    var streamType: String = ""
    val mainHandler: Handler = AppApplication.mainHandler
    /**
     * Lets the body of joinChannel run once until a successful leaveChannel in leaveRtcChannel
     * sets it back to false.
     */
    val joinFlag = AtomicBoolean(false)
    /**
     * Built lazily, so a ChatRoomController is created only when enterChat or leaveChat first
     * needs it.
     */
    val itemStoreLazy: Lazy<DelegatingListener> = lazy { DelegatingListener(ChatRoomController()) }
    /**
     * Posted on mainHandler 10 seconds after attachRoom, and removed again by leaveRtcChannel and
     * before each repost.
     */
    val timeoutTask = jY(this, 5)
    /**
     * Registered with RtcManager in attachRoom and removed in leaveRtcChannel. onSuccess and
     * onFailed post their work to mainHandler instead of acting inside the callback.
     */
    val liveCallback: ILiveCallback = object : ILiveCallback {

        override fun onSuccess(uid: Int, elapsed: Int, code: String) {
            // The join is ignored when neither the live room is ready nor the controller is
            // active. Otherwise it is ignored when tracking is active or a pip session exists.
            // Only in the remaining case is RoomEventTask posted.
            val liveReady = LiveRoomManager.isLiveReady()
            val ignore = if (liveReady || active) {
                TrackingState.get().isActive() || PipHelper.hasActiveSession()
            } else {
                true
            }
            Logger.info(
                StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                StringCodec.decode("srWyggiww egxmsrA") + uid + StringCodec.decode("0ymhA") + elapsed +
                    StringCodec.decode(" gsrhmxmsrA") + ignore
            )
            if (ignore) {
                return
            }
            mainHandler.post(RoomEventTask(uid, this@LiveAudioController, elapsed))
        }

        override fun onFailed(error: Int, msg: String) {
            // Failures are dropped unless the live room is ready.
            if (!LiveRoomManager.isLiveReady()) return
            mainHandler.post(StateChangeTask(error, this@LiveAudioController, msg))
        }

        override fun onAudioVolumeIndication(
            volumeList: Array<IRtcEngineEventHandler.AudioVolumeInfo>,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(volumeList, totalVolume)
            if (!active) return
            // Keeps the largest totalVolume reported so far, for example 40 then 25 leaves 40.
            // leaveRtcChannel resets it to 0.
            if (totalVolume > RtcManager.retryCount) {
                RtcManager.retryCount = totalVolume
            }

            val state = this@LiveAudioController
            val liveRoomState = state.roomState ?: return
            val roomInfo = liveRoomState.roomInfo ?: return
            val micsList = roomInfo.micList ?: return
            // A missing liveId falls back to an empty string for the load call below.
            val liveId = roomInfo.liveId ?: ""
            val anchorUid = state.roomState?.roomInfo?.anchorInfo?.anchorUid

            val volumeListSafe = volumeList ?: return
            val audioVolumeInfos = ArrayList<IRtcEngineEventHandler.AudioVolumeInfo>()

            for (volumeInfo in volumeListSafe) {
                // The engine reports the local speaker as uid 0. The local uid is written into the
                // info object in place so that it can match mic-seat uids.
                if (volumeInfo.uid == 0) {
                    volumeInfo.uid = UserRepository.getUidInt()
                }
                var found = false
                for (mic in micsList) {
                    // Mic seats store uids as strings, so the engine's int uid is converted before
                    // comparing.
                    if (mic.uid == volumeInfo.uid.toString()) {
                        found = true
                        break
                    }
                }
                // Only speakers that are neither on a mic seat nor the anchor are reported
                if (found || anchorUid == volumeInfo.uid.toString()) {
                    continue
                }
                audioVolumeInfos.add(volumeInfo)
            }

            // Example: volumes for the anchor and for an off-seat uid 99 leave only uid 99 in the
            // list, so the session is reported and SpeakerVolumeHandler gets one entry. An empty
            // list triggers neither call.
            if (audioVolumeInfos.isNotEmpty()) {
                StatsReporter.reportSession()
                LiveRoomLoader.load(liveId, false, SpeakerVolumeHandler(audioVolumeInfos))
            }
        }

        override fun onAudioMixingStateChanged(state: Int, reason: Int) {
            super.onAudioMixingStateChanged(state, reason)
            if (!active) return
            Logger.info(
                StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                StringCodec.decode("srEyhmsQm|mrkWxexiGlerkih ") + state + " " + reason
            )
            // Reason 723 is handled as code 723 whatever the state is; every other reason passes
            // the state on to handleMixingState.
            if (reason == 723) {
                handleMixingState(this@LiveAudioController, 723)
            } else {
                handleMixingState(this@LiveAudioController, state)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoom(taggedValue: TaggedValue) {
        if (!active) return
        val event = taggedValue.code
        when (event) {
            // For this code, data must be a Boolean, because the cast is not a safe cast.
            4153 -> RtcManager.muteAllRemoteAudioStreams(taggedValue.data as Boolean)
            4182 -> {
                val state = this@LiveAudioController
                // Only the pip scene starts the live room here and marks the current track as not
                // playing.
                if (state.isPipScene()) {
                    LiveRoomManager.startLive()
                    currentMusic()?.isPlaying = false
                }
            }

            4168 -> {
                // The safe cast means that non-string data changes nothing.
                val videoPath = taggedValue.data as? String
                videoPath?.let {
                    roomState?.roomInfo?.setVideoPath(it)
                }
            }

            4156 -> {
                val value = taggedValue.data

                // Data that is not a KickOutThemePartyRoomCmd ends the handling.
                val state = value as? KickOutThemePartyRoomCmd ?: return

                val kickLiveId = state.liveId
                val message = state.msg

                // The kick applies only to the current channel. A null channel liveId is compared
                // as an empty string.
                if (kickLiveId != (channelInfo?.liveId ?: "")) {
                    Logger.info(
                        StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                        StringCodec.decode("rsx gyv vssq ") + kickLiveId + ',' +
                            (channelInfo?.liveId ?: StringCodec.decode(""))
                    )
                    return
                }

                // A float stream with active tracking keeps the room: it clears
                // LiveRoomManager.isLeaving and returns without leaving.
                val inRoom = TrackingState.get().isActive() && streamType == "type_float"
                if (inRoom) {
                    LiveRoomManager.isLeaving = false
                    return
                }

                ToastUtils.showShortToast(message)

                // Only the pip scene leaves the room here, passing a reason string.
                if (this.isPipScene()) {
                    LiveRoomManager.leaveRoom(shiftDecode("omgockeqictevx}"))
                }
            }

            4136 -> {
                val b2 = taggedValue.data

                val cmd = b2 as? KickOutRoomCmd ?: return

                val kickLiveId = cmd.liveId
                val message = cmd.msg

                if (kickLiveId != (channelInfo?.liveId ?: "")) {
                    Logger.info(
                        StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                        StringCodec.decode("rsx gyv vssq ") + kickLiveId + ',' +
                            (channelInfo?.liveId ?: StringCodec.decode(""))
                    )
                    return
                }

                val inRoom = TrackingState.get().isActive() && streamType == "type_float"
                if (inRoom) {
                    LiveRoomManager.isLeaving = false
                    return
                }

                // A null or empty message skips the toast, but the leave below still happens.
                if (!message.isNullOrEmpty()) {
                    ToastUtils.showShortToast(message)
                }

                if (this.isPipScene()) {
                    LiveRoomManager.leaveRoom(shiftDecode("omgocvssq"))
                }
            }

            4099 -> {
                // The local mic is left first, whether or not a seat is found afterwards.
                leaveMic()
                val roomInfo = roomState?.roomInfo ?: return
                val micUsers = roomInfo.micList ?: return
                // Picks the last seat that is held and taken by the current user. With no such
                // seat, no server request is made.
                val mic = micUsers.findLast { UserRepository.getUid() == it.uid && it.isMicTaken }
                if (mic == null) {
                    return
                }
                val action = StringCodec.decode("piezi")
                val micId = mic.micId
                val liveId = roomInfo.liveId ?: StringCodec.decode("")
                val uid = UserRepository.getUid()
                // Builds the mic action request and starts collecting it. Its data is observed by
                // DismissAction, which is bound to this controller.
                val liveApi = GsonFactory.getInstance(LiveApi::class.java, true, true)
                val request = AppUtils.wrapFlow(
                    LiveApi.MicActionHelper.micAction(liveApi, action, micId, liveId, uid, StatsReporter.fromPage, null, 0x40)
                )
                request.collectInScope(acf.u, DB.DEFAULT)
                request.dataEvent.observe(null, DismissAction(this))
            }
        }
    }

    override fun onStart(event: ResultHolder<ChatRoomEvent>) {
        Logger.info(
            StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
            StringCodec.decode("srIzirx 0 x}ti > ") + event.code + " "
        )
        // Routes the start event through ChatEventDispatcher, with a RoomEventHandler bound to
        // this controller.
        ChatEventDispatcher.dispatch(event, null, null, RoomEventHandler(this))
    }

    override fun onUpdate(event: ResultHolder<ChatRoomEvent>) {
        Logger.info(
            StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
            StringCodec.decode("irxiv glex vssq jemp ") + event.status + ' ' + event.message
        )
        // Codes 408 and 1 end the attempt: enterPending is cleared so that enterChat can run
        // again, the pip scene leaves the room, and an analytics event records the status and
        // message.
        when (event.code) {
            408, 1 -> {
                enterPending = false

                if (this.isPipScene()) {
                    LiveRoomManager.leaveRoom(StringCodec.decode("irxivcglexcjemp"))
                }

                val d = AnalyticsTracker(StringCodec.decode("egxmsrctmt"))
                d.put(StringCodec.decode("wyfcegxmsr"), StringCodec.decode("irxivcglexcjemp"))
                d.put(StringCodec.decode("qwk"), "${event.status}_${event.message}")
                EventReporter.report(d, false, 3)
            }
        }
    }

    /**
     * Always mutes local audio, cancels timeoutTask, unregisters liveCallback and resets
     * retryCount. Leaving the channel and releasing the engine are optional, and release runs
     * last, after the callback is gone.
     */
    fun leaveRtcChannel(leaveChannel: Boolean, release: Boolean) {
        if (leaveChannel) {
            val ret1 = RtcManager.leaveChannel()
            Logger.info(
                StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                StringCodec.decode("ywiv pieziGlerripA") + ret1
            )
            // joinFlag is cleared only when leaveChannel returns ERR_OK. After a failed leave,
            // joinChannel stays blocked.
            if (ret1 == Constants.ERR_OK) {
                joinFlag.set(false)
            }
        }
        RtcManager.muteLocalAudioStream(true)
        mainHandler.removeCallbacks(timeoutTask)
        RtcManager.removeCallBack(liveCallback)
        RtcManager.retryCount = 0
        if (release) {
            RtcManager.release(true)
        }
    }

    fun joinChannel() {
        Logger.info(StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"), StringCodec.decode("wxevxPmzmrk"))
        // If the engine has not joined yet, only pendingJoin is recorded, and joinFlag is left
        // untouched.
        if (!RtcManager.joined) {
            pendingJoin = true
            Logger.info(StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"), StringCodec.decode("{emxPmzmrk"))
            return
        }
        // The second and later calls return here until leaveRtcChannel resets the flag.
        if (!joinFlag.compareAndSet(false, true)) return
        val b = roomState
        // Only roomMode 2 applies the saved mute state and loads mic users. Other modes just
        // consume the join flag.
        if (b != null && b.roomMode == 2) {
            RtcManager.muteLocalAudioStream(b.muted)
            channelInfo?.let {
                LiveRoomLoader.load(it.liveId ?: "", true, MicUsersHandler(this))
            }
        }
    }

    fun leaveMic() {
        val ret = RtcManager.leaveMic()
        // Sets the music publish volume to 0 together with leaving the mic.
        val vol = adjustVolume(false)
        Logger.d(
            StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
            StringCodec.decode("qmg piezi ") + ret + StringCodec.decode(" ehnywxViwypxA") + vol
        )
    }

    override fun onError(event: ResultHolder<ChatRoomEvent>) {
        Logger.info(
            StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
            StringCodec.decode("irxiv glex vssq i|gitxmsr ") + event.status + ' ' + event.message
        )
        // Only code 1 is treated as a failed entry: it clears enterPending, leaves the room in the
        // pip scene and reports the failure.
        if (event.code == 1) {
            enterPending = false

            if (this.isPipScene()) {
                LiveRoomManager.leaveRoom(StringCodec.decode("irxivcglexci|gitxmsr"))
            }

            val d = AnalyticsTracker(StringCodec.decode("egxmsrctmt"))
            d.put(StringCodec.decode("wyfcegxmsr"), StringCodec.decode("irxivcglexci|gitxmsr"))
            d.put(StringCodec.decode("qwk"), "${event.status}_${event.message}")
            EventReporter.report(d, false, 3)
        }
    }

    fun onEnterChatResult(code: Int, msg: String) {
        // Codes 5001 and 5003 make the pip scene leave, with the code appended to the reason. Code
        // 5007 returns before logging, and every other code is logged as an error, 5001 and 5003
        // included.
        val dismiss = code == 5001 || code == 5003
        if (dismiss) {
            val b = this@LiveAudioController
            if (b.isPipScene()) {
                LiveRoomManager.leaveRoom(shiftDecode("eksvec") + code)
            }
        }
        if (code == 5007) return

        Logger.error(
            StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
            StringCodec.decode("lerhpiJempih gshiA") + code + StringCodec.decode("0ivvsvQwkA") + msg
        )
    }

    /**
     * Clears enterPending and hands the stored builder to moveItem before dropping it. With no
     * builder, only the flag is cleared.
     */
    fun leaveChat() {
        Logger.info(StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"), StringCodec.decode("i|mxGlexVssq"))
        enterPending = false
        chatInfo?.let {
            itemStoreLazy.value.moveItem(it)
            chatInfo = null
        }
    }

    /**
     * enterPending is set before the lookups, so a repeated call returns early until a result or
     * leaveChat clears the flag.
     */
    fun enterChat() {
        if (enterPending) {
            Logger.info(StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"), StringCodec.decode("leh irxiv glex vssq"))
            return
        }
        enterPending = true
        val liveId = roomState?.roomInfo?.chatRoomId

        if (liveId == null) return
        Logger.info(StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"), StringCodec.decode("irxivGlexVssq"))
        val h = itemStoreLazy.value
        // The controller becomes the listener, so the outcome of updateItem comes back through the
        // ResultCallback overrides.
        h.setListener(this@LiveAudioController)

        val user5 = UserRepository.getUserInfo2()

        if (user5 == null) return
        val map = HashMap<String, Any>()

        val nimChatUserInfo = NimChatUserInfo()

        val relation = roomState?.roomInfo?.intimacyRelationInfo
        val auth = roomState?.roomInfo?.isNewGameUser ?: false

        // The intimacy relation and new-user flag go into NimChatUserInfo, which is serialized to
        // JSON and stored in params under one key.
        val value = nimChatUserInfo.fromUserInfo(user5, intimacyRelationInfo = relation, isNewGameUser = auth)
        val json = JsonUtil.toJson2(value)

        map[StringCodec.decode("ywivcmrjs")] = json

        val chatInfoBuilder = ChatInfoBuilder(liveId).apply {
            userId = user5.uid
            nickname = user5.nickName ?: StringCodec.decode("")
            avatarUrl = user5.avatarUrl ?: StringCodec.decode("")
            params = map
            fansProvider = ChatFansProvider(user5)
            vipCheck = null
        }

        // Kept so that leaveChat can pass this same builder to moveItem.
        chatInfo = chatInfoBuilder

        h.updateItem(chatInfoBuilder)
    }

    /**
     * Here true means mute. The music publish volume goes the opposite way: muting sets it to 0,
     * and unmuting sets it to the track's volume or 30.
     */
    fun muteLocalAudio(enabled: Boolean) {
        val ret = RtcManager.muteLocalAudioStream(enabled)
        val vol = adjustVolume(!enabled)
        Logger.d(
            StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
            StringCodec.decode("qmgViwypxA") + ret + StringCodec.decode(" qywmgZspyqiViwypxA") + vol
        )
    }

    /**
     * true turns local video off, takes the mic and unmutes. false only mutes local audio and logs
     * -1, without calling RtcManager.leaveMic.
     */
    fun takeOrLeaveMic(z: Boolean) {
        val result = if (z) {
            RtcManager.enableLocalVideo(false)
            val result = RtcManager.takeMic()
            muteLocalAudio(false)
            result
        } else {
            muteLocalAudio(true)
            -1
        }
        Logger.d(
            StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
            StringCodec.decode("stirQmg ") + z + StringCodec.decode(" xeoi qmg xeoiQmgViwypxA") + result
        )
    }

    fun rendererView(): View {
        // Returns the cached view while it is still referenced; otherwise it creates a view
        // through RtcManager and caches it weakly.
        return rendererRef?.get() ?: RtcManager.createRendererView().also {
            rendererRef = WeakReference(it)
        }
    }

    /**
     * Order matters: RtcManager receives the channel info and the callback before switching rooms,
     * and every stream is muted before timeoutTask is armed.
     */
    fun attachRoom(roomState: RoomState, roomType: String) {
        this.roomState = roomState
        this.streamType = roomType
        val channelInfo = roomState.channelInfo
        this.channelInfo = channelInfo
        RtcManager.roomInfo = channelInfo
        RtcManager.localAudioMuted = false
        RtcManager.addCallBack(liveCallback)
        // A float stream keeps the current engine room instead of switching.
        if (roomType != "type_float") {
            RtcManager.rtcSwitchRoom(roomType, this.channelInfo)
        }
        // Everything stays muted until joinChannel or a mic action unmutes it.
        resetAudioStreams()

        Logger.d(StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"), StringCodec.decode("gligoHipe} virhiv"))
        // Removing first keeps exactly one timeout pending when attachRoom is called again.
        mainHandler.removeCallbacks(timeoutTask)
        mainHandler.postDelayed(timeoutTask, 10 * 1000L)

        // Only roomMode 2 enters the chat room; joinChannel applies the same condition.
        if (this.roomState?.roomMode == 2) {
            this.enterChat()
        }
    }

    /**
     * Always mutes remote audio and local audio and clears the remote video view. Float streams
     * also mute remote and local video.
     */
    fun resetAudioStreams() {
        if (streamType == "type_float") {
            RtcManager.muteAllRemoteVideoStreams(true)
            RtcManager.muteLocalVideoStream(true)
        }
        RtcManager.muteAllRemoteAudioStreams(true)
        RtcManager.setupRemoteVideo(null)
        RtcManager.muteLocalAudioStream(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        if (!active) return
        if (TrackingState.get().paused.get()) return
        if (!this@LiveAudioController.isPipScene()) return

        if (!this.enterPending) {
            this.enterChat()
        }

        LiveRoomManager.mainHandler.postDelayed(StartupTask(2), 1000L)
    }

    /**
     * Builds one analytics event from the given type and state plus the current room. A missing
     * anchor uid or room type is passed as null, while a missing liveId or mode type becomes an
     * empty string.
     */
    fun reportRoomEvent(type: Int, state: String) {
        val d = AnalyticsTracker(StringCodec.decode("eksvecpmzi"))
        d.put(StringCodec.decode("x}ti"), StringCodec.decode("jpsex"))
        d.put(StringCodec.decode("wxeki"), state)

        d.put(StringCodec.decode("erglsvcymh"), channelInfo?.anchorUid?.toString())
        d.put(StringCodec.decode("pmzicmh"), roomState?.roomInfo?.liveId ?: StringCodec.decode(""))
        d.put(StringCodec.decode("qshicx}ti"), channelInfo?.modeType?.toString() ?: StringCodec.decode(""))
        d.put(StringCodec.decode("egxmsrcymh"), type.toString())
        d.put(StringCodec.decode("vssqcx}ti"), roomState?.roomInfo?.roomType?.toString())

        EventReporter.report(d, false, 3)
    }

    fun isPipScene(): Boolean {
        return this.scene == "scene_pip"
    }

    fun currentMusic(): MusicInfo? {
        // Null whenever the room state, the room info or the current track is missing.
        return roomState?.roomInfo?.curMusicInfo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun partyEvent(event: StatusEvent) {
        if (!active) return
        // Code 77837 with Int data mutes both the audio and the video of that uid. Any other data
        // type is ignored.
        if (event.code == 77837) {
            val i = event.data
            if (i is Int) {
                val engine = RtcManager
                val m = engine.muteRemoteAudioStream(i, true)
                val m1 = engine.muteRemoteVideoStream(i, true)
                Logger.d(
                    StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                    StringCodec.decode("qyxi mrzepmh zspyqi ymh>") + i + " " + m + " " + m1
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: FlagHolder) {
        val state = this
        if (!state.isPipScene()) return

        if (event.calling) {
            state.leaveChat()

            LiveRoomManager.startLive()

            currentMusic()?.isPlaying = false
        } else {
            val st = this@LiveAudioController
            var flag = true
            if (st.active) {
                flag = TrackingState.get().isActive()
            }
            if (flag) {
                Logger.info(
                    StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                    StringCodec.decode("tvmzexi izirx gepp ") + active
                )
                return
            }

            // Entry is skipped if one is already pending, but the delayed startup task is posted
            // either way.
            if (!state.enterPending) {
                state.enterChat()
            }
            LiveRoomManager.mainHandler.postDelayed(StartupTask(2), 1000L)
        }
    }

    /**
     * Returns RtcManager's result. When enabled, the volume is the current track's curVolume, or
     * 30 without a track; when disabled it is 0.
     */
    fun adjustVolume(enable: Boolean): Int {
        val defaultVol = if (enable) {
            val volume = roomState?.roomInfo?.curMusicInfo?.curVolume ?: 30
            Logger.d(
                StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                StringCodec.decode("kixQywmgZspyqi qywmgZspyqi A") + volume
            )
            volume
        } else {
            0
        }
        return RtcManager.adjustAudioMixingPublishVolume(defaultVol)
    }

    companion object {
        @JvmStatic
        fun handleMixingState(controller: LiveAudioController, errorCode: Int) {
            when (errorCode) {
                723 -> {
                    val music0 = controller.currentMusic()

                    // The current track is marked stopped before the next one is looked up, even
                    // when no next track exists.
                    music0?.isPlaying = false

                    val state = controller.roomState ?: return
                    val roomInfo = state.roomInfo ?: return
                    val musics = roomInfo.musicData
                    if (musics.isNullOrEmpty()) {
                        return
                    }

                    val list = roomInfo.musicData ?: return

                    val current = roomInfo.curMusicInfo ?: return

                    // Moves on to the next track of the room's music list, wrapping to the first
                    var nextIndex = current.index(list) + 1

                    // Example: with three tracks and the current one at index 2, 3 wraps to 0.
                    if (nextIndex >= list.size) {
                        nextIndex = 0
                    }

                    // Only an index inside 0 until size reaches the list access.
                    if (nextIndex < 0 || list.size <= nextIndex) return

                    val music = list[nextIndex]

                    // The old track is reset before the room's current track is replaced.
                    current.reset()

                    roomInfo.curMusicInfo = music

                    // Mixing starts from the new track's stored position.
                    RtcManager.startAudioMixing(music.path, false, false, 1, music.curPosition)
                }

                711, 713, 714 -> {
                    val music = controller.currentMusic()

                    music?.isPlaying = false
                }

                710 -> {
                    val music = controller.currentMusic()

                    music?.isPlaying = true
                }
            }
        }

        @JvmStatic
        fun muteRemoteAudio(uid: Int?, value: Boolean) {
            if (ConfigHolder.isRemoteAudioLocked() || uid == null) {
                Logger.d(
                    StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                    StringCodec.decode("qshmj}Eyhms mkrsvih2 ") + value
                )
                return
            }
            val muteAudio = RtcManager.muteRemoteAudioStream(uid, value)
            Logger.d(
                StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                StringCodec.decode("eyhms wxvieq ") + uid + StringCodec.decode(" viwypxA") + muteAudio + " " + value
            )
        }

        // Shifts every printable ASCII character back by four places within the printable range
        private fun shiftDecode(encoded: String): String {
            // Characters outside 33 to 127 are copied unchanged. For example '!' (33) becomes -4,
            // then 90 after adding 94, then 123 ('{').
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var charAt = encoded[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var shifted = charAt % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
            }
            return String(chars)
        }
    }

    /**
     * Flag notifications have no effect on this controller.
     */
    override fun notifyFlag(key: String?, flag: Boolean) {
    }

    /**
     * Codes 7 and 1 mark the entry as done by setting enterPending, code 2 clears it, and other
     * codes change nothing.
     */
    override fun onRemove(event: ResultHolder<ChatRoomEvent>) {
        when (event.code) {
            7, 1 -> {
                enterPending = true
                Logger.info(
                    StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                    StringCodec.decode("irxiv glex vssq wyggiww")
                )
            }

            2 -> {
                enterPending = false
                Logger.info(
                    StringCodec.decode("|lw1KpsfepPmziGsrxvsppiv"),
                    StringCodec.decode("i|mwx glex vssq wyggiww")
                )
            }

            else -> Unit
        }
    }
}
