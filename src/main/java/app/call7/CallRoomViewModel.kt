/*
 * Tracks one video call's lifecycle and reports how it ended. Listener callbacks update flags and
 * observable state, while showNotification, release and outside callers all end the call through
 * endCall. endCall is latched by callEnded, so it runs at most once. It picks a result label from
 * the end reason plus callStarted and isIncoming, sends it through sendCallResult, records the end
 * via CallRecordApi and finally runs closeCallback. sessionId, callerId and calleeId are read when
 * the call ends, not when it starts.
 */
package app.call7

import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.Qu_2
import androidx.lifecycle.zM
import logging.Logger
import app.activity.ToastUtils
import app.bootstrap2.CallEndReason
import app.bootstrap2.CallScene
import app.bootstrap2.CallType
import app.call.message.CallMessageSender
import app.call.message.MessageHelper
import app.core2.CallRecordApi
import app.di.FlagHelpers
import app.dispatch3.SwitchRunnable
import app.prefs.PrefsAccess
import app.strings.ReviewConfig
import app.ui5.PostedLiveData
import app.user.CoinRepository
import app.user.SyncCoinsAction
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import app.utils.acf
import app.utils.gK

open class CallRoomViewModel : PostedLiveData<Any>(), VideoCallListener {

    companion object {
        const val STABLE_VERSION = 0
    }

    /**
     * Picks the incoming or outgoing branch in showNotification and endCall, and sets the
     * direction flag in sendCallResult to 1 when true and 0 otherwise.
     */
    var isIncoming = false

    /**
     * Only read by showNotification: while false on an incoming call, a notification starts
     * FakeCallStarter instead of ending the call.
     */
    var processed = false

    /**
     * Set by startCall; endCall uses it to tell a hang-up after connection (toast plus history
     * query) from one before it.
     */
    var callStarted = false

    /**
     * Passed unchanged to the history query and CallRecordApi; nothing in this class updates it.
     */
    var callDuration = 0

    var callExtraInfo: CallExtraInfo? = null

    /**
     * Latch set on endCall's first run; later calls return at once, so no second message or record
     * is sent.
     */
    var callEnded: Boolean = false

    var statusCode = 0

    /**
     * Runs last in endCall, after the record call, so at most once per instance.
     */
    var closeCallback: (() -> Unit)? = null

    @JvmField
    var sessionId: String = ReviewConfig.decodeString( "")

    @JvmField
    var callerId: String = ReviewConfig.decodeString( "")

    @JvmField
    var calleeId: String = ReviewConfig.decodeString( "")

    val mutedState = zM<Boolean>()

    val counterState = zM<Int>()

    /**
     * resetTimeout removes this from mainHandler, which drops any pending post of it.
     */
    val taskRunnable = SwitchRunnable(this, 12)

    final override fun hangUp() {
    }

    final override fun startCall() {
        callStarted = true
        // Stops ringing once the call is connected.
        AVChatSoundPlayer.stop()
    }

    final override fun setVideoEnabled(enabled: Boolean) {
    }

    final override fun setMuted(muted: Boolean) {
        mutedState.i5(muted)
    }

    override fun showNotification(type: Int, context: Context) {
        val logger = AnalyticsTracker(ReviewConfig.decodeString("wivzivcgeppcerw{iv"))
        logger.putParam(ReviewConfig.decodeString("xevkixcymh"), sessionId)
        FlagHelpers.DefaultFlags.applyFlag(logger, false, 3)
        // An incoming call not yet processed is handed to gK.fg with a FakeCallStarter built from
        // context, this view model and type; any other state ends the call as a hang-up.
        if (isIncoming && !processed) {
            gK.fg(Qu_2.u(this), null, null, FakeCallStarter(context, this, type, null), 3)
        } else {
            Logger.info("pw", ReviewConfig.decodeString("rs te} tvsgiww jmrmwl"))
            endCall(CallEndReason.HangUp, null)
        }
    }

    final override fun getCallback(): CallScene? {
        return null
    }

    final override fun release() {
        val usageLoggerTag = ReviewConfig.decodeString("wivzivcgeppclerkyt")
        val usageLogger = AnalyticsTracker(usageLoggerTag)
        val paramKey = ReviewConfig.decodeString("xevkixcymh")
        usageLogger.putParam(paramKey, sessionId)
        FlagHelpers.DefaultFlags.applyFlag(usageLogger, false, 3)
        // Because endCall is latched, calling release after the call already ended only sends the
        // analytics event.
        endCall(CallEndReason.HangUp, null)
    }

    fun endCall(reason: CallEndReason, extraCode: Int?) {
        if (callEnded) {
            return
        }
        callEnded = true
        Logger.info("pw", ReviewConfig.decodeString("jmrmwl gepp 8 viewsr ") + reason)
        AVChatSoundPlayer.stop()

        // Stays at this initial value for reasons not matched below, yet recordCallEnd still runs
        // for them.
        var nextCallFlag = ReviewConfig.decodeString( "")

        when (reason) {
            CallEndReason.AccountLogout, CallEndReason.OppositeHangup, CallEndReason.HangUp -> {
                // Example: an outgoing call hung up before startCall has callStarted and
                // isIncoming false, so it takes the last branch and sends its label with direction
                // 0.
                if (callStarted) {
                    val toastRes = if (reason == CallEndReason.OppositeHangup) {
                        com.syradex.lite.vibe.app.R.string.mwh
                    } else {
                        com.syradex.lite.vibe.app.R.string.mwd
                    }
                    ToastUtils.show(toastRes)
                    val lt = ReviewConfig.decodeString("lerkyt")
                    // The history query runs only if CallMessageSender invokes this callback.
                    sendCallResult(lt) {
                        Logger.info("pw", decodeRotated("ythexi qwk geppfego"))
                        MessageHelper.queryHistoryMessages(sessionId, callDuration, callerId)
                    }
                    nextCallFlag = ReviewConfig.decodeString( "lerkyt")
                } else if (isIncoming) {
                    val lt = ReviewConfig.decodeString( "vinigx")
                    sendCallResult(lt, null)
                    nextCallFlag = ReviewConfig.decodeString( "vinigx")
                } else {
                    val lt = ReviewConfig.decodeString( "gergip")
                    sendCallResult(lt, null)
                    nextCallFlag = ReviewConfig.decodeString( "gergip")
                }
            }
            // Both timeout branches send the same label; only the outgoing timeout also shows a
            // toast.
            CallEndReason.IncomingTimeout -> {
                nextCallFlag = ReviewConfig.decodeString("xmqicsyx")
                val lt = ReviewConfig.decodeString( "xmqicsyx")
                sendCallResult(lt, null)
            }
            CallEndReason.OutGoingTimeout -> {
                nextCallFlag = ReviewConfig.decodeString( "xmqicsyx")
                val lt = ReviewConfig.decodeString( "xmqicsyx")
                sendCallResult(lt, null)
                ToastUtils.show(com.syradex.lite.vibe.app.R.string.n5b)
            }
            // Reuses the label of an unanswered outgoing call.
            CallEndReason.NoMoneyFinish -> {
                nextCallFlag = ReviewConfig.decodeString( "gergip")
                val lt = ReviewConfig.decodeString( "gergip")
                sendCallResult(lt, null)
            }
            else -> {
            }
        }
        // Runs for every end reason, including ones that sent no message.
        CallRecordApi.recordCallEnd(callDuration, callerId, nextCallFlag, sessionId, calleeId)
        val callback = closeCallback
        if (callback != null) {
            callback.invoke()
        }
    }

    /**
     * Cancels the pending taskRunnable post and any ringing. It also swaps the shared coin job, so
     * at most one SyncCoinsAction job is kept in CoinRepository.sharedState.
     */
    fun resetTimeout() {
        mainHandler.removeCallbacks(taskRunnable)
        AVChatSoundPlayer.stop()
        val currentJob = CoinRepository.sharedState
        // The old job is cancelled before the new one is stored, so two sync jobs are never
        // tracked at once.
        if (currentJob != null) {
            currentJob.cancel(null)
        }
        CoinRepository.sharedState = gK.fg(acf.u, null, null, SyncCoinsAction(2, null), 3)
    }

    /**
     * Sends a video-type call message labelled with the result string, tagged with the direction
     * from isIncoming, and passes the optional callback to the sender.
     */
    fun sendCallResult(s: String, callback: (() -> Unit)?) {
        Logger.info("pw", decodeRotated("gepp gergip viewsr ") + s)
        var i: Int = 0
        if (isIncoming) {
            i = 1
        }
        CallMessageSender.sendCallMessage(sessionId, callerId, CallExtraInfo(CallType.VIDEO), s, i, 1, callback)
    }

    final override fun setSpeakerOn(connected: Boolean) {
        // Plays the connecting tone only while not connected; nothing here stops it when connected
        // becomes true.
        if (!connected) {
            AVChatSoundPlayer.play(
                AVChatSoundPlayer.RingerTypeEnum.CONNECTING,
                PrefsAccess.readFlagM(),
                PrefsAccess.readFlagK()
            )
        }
    }
}

// Reverses the character rotation applied to printable ASCII in obfuscated literals.
private fun decodeRotated(text: String): String {
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        // Codes 33 to 127 are rotated; others, such as space (32), pass through unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a negative result is moved back into
            // 0..93. Example: code 33 gives -4, then 90, then 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
