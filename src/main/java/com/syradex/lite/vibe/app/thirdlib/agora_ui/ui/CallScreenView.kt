/*
 * Runs the call card for a video call: it finds its views under a root view, wires their click
 * handlers to a VideoCallListener, and switches view visibility as the call changes state.
 * showMessage sets up the ringing layout: it reports ringer settings to analytics, plays the ring
 * sound, binds the handlers, loads the caller's info and starts IncomingCallUpdater. dismiss
 * builds a layout with only hang-up showing, turns the speaker off and re-enables video. Both
 * paths must call bindClickListeners and attach the shared drag listener before the user can act.
 * The lazily created CoinStoreView session is shared with onDestroy, which uses it to decide
 * whether to clear the preview flag.
 */
package com.syradex.lite.vibe.app.thirdlib.agora_ui.ui

import android.graphics.Rect
import android.media.AudioManager
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.aK
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.CallAnswerButton
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.thirdlib.agora_ui.widget.CallIncomingUserInfoCardView
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import strings.TextDecoder
import app.logging.CharLog
import text.MessageBuilder
import app.prefs.PrefsAccess
import app.preview.PreviewHolder
import observer.CallObserver
import app.bootstrap2.CallType
import app.bootstrap2.CallScene
import app.block.UserInfoRepository
import app.call.card.BaseCallCardView
import app.call.card.CallCardDragListener
import app.call.card.CoinStoreView
import app.call.card.IncomingCallUpdater
import app.call.card.UserViewBinder
import app.call7.VideoCallListener
import analytics.AnalyticsTracker
import eventparams.TrackerParams as EventParams
import app.di.EventReporter
import app.media3.MediaTypeLabel
import app.ringer.ServiceRegistry
import app.utils.CoroutineLauncher
import scope.CoroutineSupervisorJobs
import logging.Logger
import logging.LogUtil
import app.activity.ToastUtils
import textview.TextViews
import common.FilterRegistry
import common.StoreSetup

/**
 * callType is also written into the coin info's validRate, userId keys the cached user lookup and
 * the store session, and callId is attached to the share analytics event.
 */
class CallScreenView(
    val activity: AppCompatActivity,
    val rootView: View,
    val callType: Int,
    val userId: String,
    val callId: String,
    callHandler: VideoCallListener?,
    val mediaController: MediaTypeLabel?
) : BaseCallCardView() {

    /**
     * Every call action goes through this nullable handler, so with no handler the buttons still
     * change the UI but reach no call logic.
     */
    val callController: VideoCallListener? = callHandler

    init {
        rootView.findViewById<ImageView>(R.id.llx)
        rootView.findViewById<TextView>(R.id.ivd)
        rootView.findViewById<TextView>(R.id.iv8)
    }

    /**
     * findViewById returns null when an id is missing from the layout, so nearly every use below
     * goes through a safe call.
     */
    val hangupButton = rootView.findViewById<ImageView>(R.id.lmi)
    val answerButton = rootView.findViewById<CallAnswerButton>(R.id.lme)
    val cameraCheckBox = rootView.findViewById<CheckBox>(R.id.fpa)
    val speakerCheckBox = rootView.findViewById<CheckBox>(R.id.fp_)
    val muteCheckBox = rootView.findViewById<CheckBox>(R.id.fp5)
    val waitingView = rootView.findViewById<View>(R.id.lth)
    val touchArea = rootView.findViewById<View>(R.id.ltq)
    /**
     * Started from zero when the call is answered in the Interview scene.
     */
    val connectedTimer = rootView.findViewById<MyChronometer>(R.id.o4p)
    val cameraView = rootView.findViewById<View>(R.id.llu)
    val shareButton = rootView.findViewById<View>(R.id.i0h)
    val avatarView = rootView.findViewById<View>(R.id.fth)
    val statusText = rootView.findViewById<TextView>(R.id.i0e)
    val minimizeButton = rootView.findViewById<View>(R.id.lmb)
    val controlsView = rootView.findViewById<View>(R.id.ft9)
    /**
     * Stopped in onDestroy and never started in the code shown here.
     */
    val durationTimer = rootView.findViewById<MyChronometer>(R.id.o4_)
    val timerContainer: View? = rootView.findViewById<View>(R.id.lrh)
    val avatarImage = rootView.findViewById<ImageView>(R.id.le2)
    val touchGuard = rootView.findViewById<View>(R.id.lg4)
    val previewView = rootView.findViewById<View>(R.id.odf)
    val remoteVideoHint = rootView.findViewById<TextView>(R.id.ige)
    val userInfoCard = rootView.findViewById<CallIncomingUserInfoCardView>(R.id.o_z)
    val endButton = rootView.findViewById<View>(R.id.lgv)


    var userInfo: UserInfo? = null
    /**
     * Built on the first share tap, and only when previewView exists; later taps reuse it.
     */
    var session: CoinStoreView? = null
    var overlayView: View? = null
    var observer: CallObserver? = null
    var retryCount = 0
    var previewBounds: Rect? = null
    var pendingCount = 0
    var elapsedSeconds = 0
    var callDuration = 0
    /**
     * One listener instance is attached to touchArea by both showMessage and dismiss.
     */
    val touchListener = CallCardDragListener(this)

    // Undoes the character shift used for the embedded literals.
    private fun decodeChars(encoded: String): CharArray {
        // Characters from 33 to 127 are shifted back by 37 and wrapped into 33..126; all other
        // characters are copied unchanged.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so for example 33 gives -4, then 90
                // after adding 94, then 123 after adding 33.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return chars
    }

    /**
     * Only logs the coordinates while the card is dragged and changes no layout.
     */
    override fun onCardMoved(x: Int, y: Int) {
        Logger.info("g", MessageBuilder.concat("srEgxmzmx}Viwypx ", StringBuilder(), x, "   ", y))
    }

    /**
     * Each handler disables its view and re-enables it 600 ms later to drop repeated taps; calling
     * this again replaces the handlers instead of adding to them.
     */
    fun bindClickListeners(){
        // This view only swallows taps and performs no action.
        touchGuard?.setOnClickListener {
            it.isClickable = false
            it.postDelayed({ it.isClickable = true }, 600)
        }
        answerButton?.setOnClickListener {
            it.isClickable = false
            LogUtil.i(String(decodeChars("erw{iv")))
            ToastUtils.showToast(R.string.s8b)
            callController?.showNotification(callType,activity)
            // The toast and notification above run for every tap, but only the Interview scene
            // changes the layout; any other value, or a null handler, leaves the card unchanged.
            when (callController?.getCallback()) {
                CallScene.Interview -> {
                    callController?.startCall()
                    statusText?.let { TextViews.setChars(CharArray(0), it) }
                    timerContainer?.visibility = View.GONE
                    connectedTimer?.apply {
                        visibility = View.VISIBLE
                        // Setting base to the current elapsed time makes the chronometer count up
                        // from zero at the moment of answering.
                        base = SystemClock.elapsedRealtime()
                        started = true
                        updateRunning()
                        setOnChronometerTickListener(aK(3))
                    }
                    waitingView?.visibility = View.VISIBLE
                    touchArea?.visibility = View.VISIBLE
                    // When the offline check is set, the camera toggle is hidden and video is
                    // turned off, which dismiss later turns back on.
                    if (ServiceRegistry.offlineCheck.value) {
                        cameraView?.visibility = View.GONE
                        callController?.setVideoEnabled(false)
                    }
                    muteCheckBox?.visibility = View.VISIBLE
                    shareButton?.visibility = View.VISIBLE
                    answerButton?.visibility = View.GONE
                    avatarView?.visibility = View.GONE
                    controlsView?.visibility = View.VISIBLE
                    // Minimize is hidden only when a media controller exists and reports video as
                    // disabled; a null controller keeps it visible.
                    if (mediaController != null && !mediaController.isEnabled(CallType.VIDEO)) {
                        minimizeButton?.visibility = View.GONE
                    } else {
                        minimizeButton?.visibility = View.VISIBLE
                    }
                    callController?.hangUp()
                }

                else -> {
                }
            }
            it.postDelayed({ it.isClickable = true  }, 600)
        }

        // Shared by the hang-up and end buttons so both release the call in the same way.
        val hangUpAction = {
            LogUtil.i(String(decodeChars("lerkyt")))
            callController?.release()
        }

        hangupButton?.setOnClickListener {
            it.isClickable = false
            hangUpAction()
            it.postDelayed({ it.isClickable = true  }, 600)
        }

        endButton?.setOnClickListener {
            it.isClickable = false
            hangUpAction()
            it.postDelayed({ it.isClickable = true  }, 600)
        }

        muteCheckBox?.setOnClickListener {
            it.isClickable = false
            LogUtil.i(String(decodeChars("qyxi")))
            // The click has already toggled the checkbox, so the mute state follows its new
            // checked value.
            callController?.setMuted(muteCheckBox.isChecked)
            it.postDelayed({ it.isClickable = true  }, 600)
        }

        shareButton?.setOnClickListener {
            it.isClickable = false
            // The share tap is reported with the call id before the store view is opened.
            val event = AnalyticsTracker(TextDecoder.decode("geppcte}cgpmgo"))
            event.putParam(TextDecoder.decode("glexcmh"), callId)
            EventReporter.dispatch(event, false, 3)
            // If previewView is null, no session is created and the safe calls below do nothing.
            if (session == null) {
                previewView?.let { av ->
                    StoreSetup.prepare()
                    session = CoinStoreView(
                        userId,
                        av,
                        CallType.VIDEO,
                        null,
                        { hasVideo ->
                            val applyHint: (Boolean) -> Unit = {
                                remoteVideoHint?.visibility = if (it) View.GONE else View.VISIBLE
                            }
                            applyHint(hasVideo)
                        }
                    )
                };
            }
            session?.closeWithReport();
            // The call type is copied into the current coin info, which is then handed back to the
            // view model's live data so its observers see the change.
            session?.productViewModel?.let { viewModel ->
                val coinInfo = viewModel.coinInfo
                coinInfo.validRate = this@CallScreenView.callType
                viewModel.liveData.i5(coinInfo)
            }
            it.postDelayed({ it.isClickable = true  }, 600)
        }

        minimizeButton?.setOnClickListener {
            it.isClickable = false
            // Sends the whole task to the background rather than finishing the activity.
            activity.moveTaskToBack(true)
            EventReporter.dispatch(AnalyticsTracker(String(decodeChars("geppcjpsexcwls{"))), false, 3)
            it.postDelayed({ it.isClickable = true  }, 600)
        }

    }

    /**
     * Reads the user only from the cache, so userInfo can be null; the avatar image is filtered
     * only for an incoming call with a known user.
     */
    fun loadUserInfo(isIncoming: Boolean) {
        UserInfoRepository.getCachedUser(userId)
            .also { this.userInfo = it }
        if (isIncoming && userInfo != null) {
            if (avatarImage != null) {
                userInfo?.let { user ->
                    UserViewBinder.loadFilteredAvatar(avatarImage, user) {
                        FilterRegistry.Holder.instance().current.get()
                    }
                };
            }
        }
        // Binds the list item even when the cached user is null, passing userId alongside it.
        if (avatarView != null) {
            UserViewBinder.bindUserListItem(
                avatarView,
                userInfo,
                userId
            );
        }
    }

    /**
     * Each of the two preference flags maps to one of two decoded constants for the event, and the
     * same flags set how the ring is played.
     */
    override fun showMessage(str: String) {
        val audioManager = DatingApplication.appContext.getSystemService(TextDecoder.decode("eyhms")) as AudioManager
        val ringerMode = audioManager.ringerMode.toString();
        // The ringer mode and stream volume are read as text so they can be sent as event
        // parameters.
        val streamVolume = audioManager.getStreamVolume(2).toString();
        val enabledText = if (PrefsAccess.readFlagM())
        {
             TextDecoder.decode("4")
        }
        else {
             TextDecoder.decode("5")
        };
          val vibrateText = if (PrefsAccess.readFlagK()) {
                 TextDecoder.decode("4")
            }
            else {
                 TextDecoder.decode("5")
            }
        val event = AnalyticsTracker(TextDecoder.decode("geppcvmrkivcwixxmrk"))
        EventParams.putPair("vmrkivcwsyrhcxskkpi", event, enabledText, "vmrkivczmfvexmsrcxskkpi", vibrateText)
        EventParams.putPair("vmrkivcqshi", event, ringerMode, "vmrkivczspyqi", streamVolume)
        event.putParam(TextDecoder.decode("vmrkivcglerripcmh"), str)
        EventReporter.dispatch(event, false, 3)
        AVChatSoundPlayer.play(AVChatSoundPlayer.RingerTypeEnum.RING, PrefsAccess.readFlagM(), PrefsAccess.readFlagK())
        // Handlers are bound after the ring starts, so the answer and hang-up buttons work while
        // the ring sound plays.
        bindClickListeners()
        touchArea?.setOnTouchListener(touchListener)
        loadUserInfo(true)
        mediaController?.getLabel(CallType.VIDEO, true)
        hangupButton?.visibility = View.VISIBLE
        answerButton?.visibility = View.VISIBLE
        cameraCheckBox?.visibility = View.GONE
        speakerCheckBox?.visibility = View.GONE
        muteCheckBox?.visibility = View.GONE
        // IncomingCallUpdater runs in a scope built from the activity's supervisor jobs.
        CoroutineLauncher.launch(CoroutineSupervisorJobs.combine(activity), null, null, IncomingCallUpdater(this, null), 3)
    }

    /**
     * Stops the duration timer, and clears the shared preview flag only if a store session was
     * ever created.
     */
    override fun onDestroy() {
        CharLog.write(decodeChars("srHiwxvs}"), "g")
        durationTimer?.apply {
            started = false
            updateRunning()
        }
        if (session != null) {
            Logger.info(TextDecoder.decode("GeppTe}YM"), TextDecoder.decode("srHiwxvs}"))
            PreviewHolder.active.set(false)
        }
    }

    /**
     * Leaves only hang-up visible, keeps the waiting view showing, and makes the touch area
     * invisible while keeping it in the layout.
     */
    override fun dismiss() {
        bindClickListeners()
        touchArea?.setOnTouchListener(touchListener)
        loadUserInfo(false)
        mediaController?.getLabel(CallType.VIDEO, false)
        hangupButton?.visibility = View.VISIBLE
        muteCheckBox?.visibility = View.GONE
        answerButton?.visibility = View.GONE
        cameraCheckBox?.visibility = View.GONE
        speakerCheckBox?.visibility = View.GONE
        waitingView?.visibility = View.VISIBLE
        touchArea?.visibility = View.INVISIBLE
        // Turns the speaker off, and undoes the video disabling done on the answer path when the
        // offline check is set.
        callController?.setSpeakerOn(false);
        if (ServiceRegistry.offlineCheck.value && callController != null) {
            callController.setVideoEnabled(true);
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
