/*
 * Hosts a private call room whose inputs come from intent extras written by CallLauncher.start: a
 * boolean start flag, BaseRoomParams and PrivateRoomCallInfo, each read lazily under a key rebuilt
 * from a shifted character literal. onCreate keeps the screen on and sets the shared inRoom flag,
 * and initData then seeds global tracking fields, builds the room and call view models, and
 * registers an ILiveCallback on the call view model's lock. Depending on the start flag, the fr9
 * container first shows either RoomCallFragment or PrivateRoomCallFragment, and the callback can
 * later add RoomCallFragment. cleanUp tears down RTC state and restarts coin sync, and onDestroy
 * posts the closed-room event.
 */
package com.syradex.lite.vibe.app.live.intimate

import eventbus.AppEventBus as ActionDispatcher
import app.analytics6.EventReporter
import app.util4.AppUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.DB
import androidx.lifecycle.ViewModelProvider
import app.live.room.activity.LiveRoomActivity
import app.live.room.activity.LiveRoomActivity as MultiLiveRoomActivity
import app.ui5.BaseActivity
import app.user.CoinRepository
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import app.core2.ConfigHolder
import app.core2.TrackingState
import engine.PrivateCallEngine
import app.config8.RtcManager
import app.live.model.FlagHolder as PrivateRoomStateEvent
import eventbus.EventBus
import eventbus.Subscribable
import app.live.room3.PrivateRoomCallFragment
import app.live.room3.RoomCallFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.ErrorHelper
import logging.LogHelper
import navigation.addFragment
import navigation.addFragmentWithTag
import app.offline.GarveFenHelper
import app.call2.IncomingCallPresenter
import presenter.RoomViewPresenter
import app.resource.OfflineResources
import room.RoomParamsPresenter
import app.util.strings.EmptyStrings
import app.strings.ReviewConfig
import text.TextUtil
import app.activity.ActivityTracker2 as ActivityStack
import util.ActivityTracker
import logging.Logger
import app.activity.LogQueue
import app.bag3.PrivateRoomViewModel as CallViewModel
import app.bag3.LiveRoomViewModel as RoomViewModel

@Subscribable
class PrivateRoomActivity : BaseActivity() {
    /**
     * Assigned in initData; the callback and cleanUp read callViewModel, so both require initData
     * to have run first or the lateinit access throws.
     */
    lateinit var roomViewModel: RoomViewModel
    lateinit var callViewModel: CallViewModel
    override val enabled = true

    private val callback = object : ILiveCallback {
        override fun onSuccess(code: Int, uid: Int, action: String) {
            // Only result code 12 for the current user, with the feature switch off, brings up the
            // call fragment; every other success result is ignored.
            if (code == 12 && callViewModel.isCurrentUser(uid.toString()) && !CallViewModel.isFeatureEnabled()) {
                showCallFragment()
            }
        }

        override fun onFailed(code: Int, message: String) {
        }

        override fun onUserMuteVideo(uid: Int, unmuted: Boolean) {
            if (uid == callViewModel.getCallDuration().toInt()) {
                callViewModel.ended = !unmuted
            }
        }
    }

    private val autoStart: Boolean by lazy {
        // Decodes the intent extra key in place
        val chars = CharArray(18)
        // Each char with a code in 33..127 is shifted down by 37 and wrapped into the 94-code
        // range starting at 33; other chars are copied unchanged. Codes below 37 go negative, so
        // the remainder is negative and 94 is added back.
        for (index in 0 until 18) {
            var code = "teveqchmvigxcirxiv"[index].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[index] = code.toChar()
        }
        intent.getBooleanExtra(String(chars), false)
    }

    /**
     * Read on first access of callInfo, which happens at the start of initData.
     */
    private val callInfoLazy: PrivateRoomCallInfo by lazy {
        val chars = CharArray(17)
        for (index in 0 until 17) {
            var code = "tvmzexicvssqcmrjs"[index].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[index] = code.toChar()
        }
        intent.getParcelableExtra<PrivateRoomCallInfo>(String(chars))
    }

    /**
     * The !! makes a missing params extra throw on first access instead of yielding null.
     */
    val roomParams: BaseRoomParams by lazy {
        val params = intent?.let { roomIntent ->
            val chars = CharArray(9)
            for (index in 0 until 9) {
                var code = "vssqchexe"[index].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[index] = code.toChar()
            }
            roomIntent.getParcelableExtra<BaseRoomParams>(String(chars))
        }
        params!!
    }

    val callInfo: PrivateRoomCallInfo get() = callInfoLazy

    override fun initData() {
        // These globals take the call id, trace id and role before any view model or fragment is
        // created, so anything logged during setup carries this call's context.
        ConfigHolder.currentCallId = callInfo.roomCallId
        callInfo.privatePageTs = System.currentTimeMillis()
        EventReporter.module = callInfo.roomCallId
        EventReporter.action = callInfo.traceId
        EventReporter.tag = callInfo.role.name
        // fr9 is also the container that both call fragments are added into below.
        findViewById<FrameLayout>(R.id.fr9).setBackgroundResource(R.mipmap.pzg)
        roomViewModel = ViewModelProvider(this).get(RoomViewModel::class.java)
        val info = LiveRoomInfo(
            callInfo.roomCallId, callInfo.channel,
            callInfo.token,
            callInfo.chatRoomId.toString()
        )
        roomViewModel.roomInfoLiveData.value = info
        val viewModel = ViewModelProvider(this).get(CallViewModel::class.java)
        val channelInfo = roomParams.liveChannelInfo
        // Without a channel info the lock keeps its defaults, the call info is not copied in and
        // no callback is registered, but callViewModel is still assigned.
        if (channelInfo != null) {
            viewModel.lock.channelInfo = channelInfo
            // Preview is enabled only when the interviewee check passes and the anchor config, its
            // private room config and turnOnCamera are all present and true; a null at any step
            // leaves previewEnabled unchanged.
            if (GarveFenHelper.isInterviewee()) {
                val anchorConfigData = AppUtils.anchorConfig
                run {
                    if (anchorConfigData != null) {
                        val privateRoomConfig = anchorConfigData.privateRoomConfig
                        if (privateRoomConfig != null) {
                            if (privateRoomConfig.turnOnCamera) {
                                viewModel.lock.previewEnabled = true
                            }
                        }
                    }
                }
            }
            viewModel.callInfo = callInfo
            // Falls back to 0L if the view model's call info is null.
            viewModel.lock.localUid = viewModel.callInfo?.localUid ?: 0L
            // After this, RTC events reach the callback defined above, which can add the call
            // fragment.
            viewModel.lock.addCallback(callback)
            TrackingState.instance.currentTraceId = callInfo.traceId
        }
        callViewModel = viewModel
        RoomParamsPresenter(roomParams, rootView, this).bind()
        RoomViewPresenter(rootView, this).bind()
        IncomingCallPresenter(rootView, this)
        // autoStart skips the intermediate fragment; otherwise PrivateRoomCallFragment gets the
        // call info under the same key that callInfoLazy reads.
        if (autoStart) {
            showCallFragment()
        } else {
            val chars = CharArray(11)
            for (index in 0 until 11) {
                var code = "wls{Tvizmi{"[index].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[index] = code.toChar()
            }
            Logger.i(TAG, String(chars))
            val keyChars = CharArray(17)
            for (index in 0 until 17) {
                var code = "tvmzexicvssqcmrjs"[index].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                keyChars[index] = code.toChar()
            }
            supportFragmentManager.addFragment(
                R.id.fr9,
                PrivateRoomCallFragment().apply { arguments = Bundle().apply { putParcelable(String(keyChars), callInfo) } })
        }
        // Elapsed milliseconds to report: 0 for the caller; for the callee, time since the preview
        // dialog click if one was recorded, else since the call was received. Example: receiveTs
        // 1500 ms ago with previewDialogClickTs 0 gives 1500.
        val double =
            (if (callInfo.isCaller()) 0L else (if (callInfo.previewDialogClickTs > 0L) System.currentTimeMillis() - callInfo.previewDialogClickTs else System.currentTimeMillis() - callInfo.receiveTs))
        val event = ReviewConfig.decodeString("egxcwls{")
        val json = JsonObject().apply {
            addProperty(ReviewConfig.decodeString("gswxcxw"), double)
        }
        // If serialising the JSON throws, the string built by ErrorHelper.describe is sent as the
        // extra instead, so the event is still tracked.
        val extra = try {
            json.toString()
        } catch (e: Exception) {
            ErrorHelper.describe("i>", StringBuilder(), e, ReviewConfig.decodeString("|lw1nwsr"), "")
        }
        EventReporter.trackEvent(
            event = event,
            extra = extra
        )
    }

    override fun getLayoutId():Int = R.layout.oil

    /**
     * The background is set on fr9 in initData instead.
     */
    override fun applyBackground() {
        //do nothing
    }

    override fun isFullScreen(): Boolean = false

    override fun isLightStatusBar(): Boolean = false

    override fun showTitleBar(): Boolean = false
    
    override fun onDestroy() {
        super.onDestroy()
        Logger.i(TAG, ReviewConfig.decodeString("srHiwxvs}"))
        EventBus.post(PrivateRoomStateEvent(false))
        EmptyStrings.EMPTY = ReviewConfig.decodeString("")
        // Offline resource sync and the log queue restart only when no LiveRoomActivity remains in
        // the activity stack.
        if (!ActivityStack.hasAnyActivityOfClasses(
                LiveRoomActivity::class.java,
                MultiLiveRoomActivity::class.java)) {
            Logger.i(ReviewConfig.decodeString("Sjjpmri[ifYxmpw"), ReviewConfig.decodeString("viwxevxGligoEppViwsyvgiwGsrjmk"))
            OfflineResources.startSync()
            LogQueue.start()
        }
    }

    override fun cleanUp() {
        super.cleanUp()
        // Reads callViewModel, so this also depends on initData having run.
        TrackingState.instance.setPaused(ReviewConfig.decodeString("tvmzexicvssqcirh"),callViewModel.callInfo?.roomCallId,false)
        ConfigHolder.currentCallId = ReviewConfig.decodeString("")
        // Whole seconds since startTime, using integer division: 125400 ms gives 125.
        Logger.i(TAG, ReviewConfig.decodeString("vipiewi geppWigsrh>") + ((System.currentTimeMillis() - callViewModel.startTime) / 1000))
        val lock = callViewModel.lock
        // Read before the lock is reset; when this flag is already set, the RTC shutdown sequence
        // below is skipped entirely.
        val isMutedBefore = TrackingState.instance.muted.get()
        LogHelper.logFlag("vipiewi ", StringBuilder(), isMutedBefore, ReviewConfig.decodeString("|lw1VxgYxmp"))
        lock.joined = false
        lock.previewEnabled = false
        // Nulled after cancelling so no later code sees the cancelled flow.
        lock.eventFlow?.cancel(null)
        lock.eventFlow = null
        PrivateCallEngine.counter = 0 // 重置计数器
        // Each callback is unregistered from RtcManager before the list is cleared; clearing first
        // would leave them registered.
        for (callback in lock.callbacks) {
            RtcManager.removeCallBack(callback)
        }
        lock.callbacks.clear()
        if (!isMutedBefore) {
            RtcManager.stopAllEffects() // 停止所有音频效果（如混音）
            RtcManager.stopPreview() // 停止视频预览
            RtcManager.muteLocalAudioStream(true) // 停止发送本地音频流
            RtcManager.muteLocalVideoStream(true) // 停止发送本地视频流
            RtcManager.muteAllRemoteAudioStreams(true) // 静音所有远端用户音频
            RtcManager.muteAllRemoteVideoStreams(true) // 停止接收所有远端视频流
            RtcManager.leaveChannel() // 离开频道
        }
        inRoom=false
        // Any previous coin sync job is cancelled before a new one starts; the new job runs on
        // GlobalScope, so it outlives this activity.
        CoinRepository.sharedState?.cancel(null)
        CoinRepository.sharedState = GlobalScope.launch {
            CoinRepository.syncCoins()
        }
        AVChatSoundPlayer.stop()
    }

    /**
     * Builds the launch intent. The pushRoom argument only sets the boolean start-flag extra,
     * while the params always carry roomType 3 and isPushRoom false.
     */
    class CallLauncher {
        companion object {
            @JvmStatic
            fun start(context: Context, info: PrivateRoomCallInfo, pushRoom: Boolean) {
                val channelInfo: LiveChannelInfo = LiveChannelInfo()
                channelInfo.liveId = info.roomCallId
                channelInfo.roomId = info.channel
                channelInfo.token = info.token
                channelInfo.anchorUid = info.calleeUid.toInt()

                val intent = Intent(context, PrivateRoomActivity::class.java)
                val params = BaseRoomParams().apply {
                    roomType = 3
                    liveChannelInfo = channelInfo
                    isPushRoom = false
                }
                intent.putExtras(Bundle().apply {
                    putBoolean(ReviewConfig.decodeString("teveqchmvigxcirxiv"),pushRoom)
                    putParcelable(ReviewConfig.decodeString("vssqchexe"), params)
                    putParcelable(ReviewConfig.decodeString("tvmzexicvssqcmrjs"), info)
                })
                // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK
                // on Android.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The open-room event is posted before the activity starts; onDestroy posts the
                // matching closed event.
                EventBus.post(PrivateRoomStateEvent(true))
                (context).startActivity(intent)
                Logger.i(TAG, ReviewConfig.decodeString("wxevx tvmzexi egx vssqGeppMh>") + info.roomCallId + ReviewConfig.decodeString("0vspi>") + info.role)
            }
        }
    }

    /**
     * The tag lookup keeps a second copy from being added when both the start flag and the
     * callback request the fragment.
     */
    fun showCallFragment() {
        val existingFragment = supportFragmentManager.findFragmentByTag(ReviewConfig.decodeString("xekctvmzexi"))
        if (existingFragment != null) {
            Logger.i(TAG, ReviewConfig.decodeString("lew qemr zmi{"))
            return
        }
        Logger.i(TAG, ReviewConfig.decodeString("wls{QemrZmi{"))
        supportFragmentManager.addFragmentWithTag(
            R.id.fr9,
            RoomCallFragment.Factory.newInstance(roomParams),
            ReviewConfig.decodeString("xekctvmzexi")
        )
    }

    /**
     * super is not called, so back does not finish the activity here; action 4117 is dispatched
     * instead.
     */
    override fun onBackPressed() {
       ActionDispatcher.dispatch(4117, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag is added to the window before super.onCreate runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        ConfigHolder.currentActivityName = PrivateRoomActivity::class.java.name
        // A companion field shared by every instance; cleanUp sets it back to false.
        inRoom = true
        ActivityTracker.start()
    }
    companion object {
        @JvmField
        val TAG: String

        @JvmField
        var inRoom = false

        /**
         * Uses the same range check and wrap as the intent-key loops, but the shifted code comes
         * from DB.hW; the result is then joined with the class name to form TAG.
         */
        init {
            val chars = CharArray(4)
            for (index in 0 until 4) {
                var code = "|lw1"[index].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[index] = code.toChar()
            }
            TAG = TextUtil.join(chars, "PrivateRoomActivity")
        }
    }
}
