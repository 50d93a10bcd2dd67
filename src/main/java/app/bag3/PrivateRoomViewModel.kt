/*
 * Tracks one private-room call, reports its lifecycle actions to a repository, emits UI events
 * over a shared flow and drives periodic polling. handleCallAction is the main path: it sends
 * analytics for begin and prepare, then makes up to three startCall attempts in a coroutine. A
 * successful begin replaces any poll timer with a new one, and a hangup emits an event whether it
 * succeeds or fails. pollTimer and pollJob are state shared by handleCallAction, restartCall and
 * onCleared, which cancels both.
 */
package app.bag3

import app.analytics6.EventReporter
import androidx.appcompat.widget.DB
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import vmutil.CommonUtils
import app.msgutil.FallbackMessages as JsonErrorLog
import app.flow.BufferedEvent
import app.flow.EventFlow
import feature.FeatureState
import java.util.Timer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import logging.Logger
import logutil.CharLog
import app.call.model.StringPair
import app.publish.CallAction
import app.publish.CallEndReason
import app.publish.PrivateRoomAgoraReportAction as CallResultEvent
import app.config8.PushEngineController
import app.lazy.pk.PkResultLazy
import app.playback.Failure
import app.playback.Success
import app.strings.ReviewConfig
import unnamed.EncodedLog
import app.user.UserRepository

class PrivateRoomViewModel : ViewModel() {
    /**
     * Stays null until a caller sets it; the getters below then return 0L or an empty string.
     */
    @JvmField var callInfo: PrivateRoomCallInfo? = null
    val lock = PushEngineController()
    var ended = false
    @JvmField var reconnecting = false
    val deviceId = UserRepository.getUid()
    val eventSource = BufferedEvent<StringPair>(0)
    /**
     * With SharingStarted.Lazily and a replay of 0, upstream collection starts at the first
     * subscriber, and each subscriber sees only events emitted after it subscribed.
     */
    val events: SharedFlow<StringPair> = eventSource
        .shareIn(viewModelScope, SharingStarted.Lazily, 0)
    var lastUpdateTime = 0L
    /**
     * Set when a begin action is handled and passed to every later startCall, including prepare
     * and hangup.
     */
    @JvmField var lastActionTime = 0L
    @JvmField var pollJob: Job? = null
    /**
     * Base for cgTime in handleCallAction; while it stays 0, cgTime equals the current epoch
     * milliseconds.
     */
    var startTime = 0L
    var lastEventTime = 0L
    @JvmField var pollTimer: Timer? = null
    /**
     * Kotlin lazy runs this once on first access, so a null result from reading before callInfo is
     * set stays cached.
     */
    val callIdLazy = lazy { callInfo?.selfInfo() }
    val callTimeLazy = lazy { callInfo?.peerInfo() }

    companion object {
        // Tag prefix is stored encoded and rotated back at class initialisation
        @JvmField
        val TAG: String = run {
            // Each character code from 33 to 127 goes through DB.hW with 33, 4 and 94, is wrapped
            // into 0..93 by adding 94 when negative, and is shifted up by 33; other characters are
            // copied unchanged.
            val encoded = "|lw1"
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            // The class simple name is appended to the rotated prefix to form the tag.
            String(chars)
        } + PrivateRoomViewModel::class.java.simpleName

        /**
         * Defaults to no end reason and to the room call id, or an empty string when callInfo is
         * null.
         */
        fun sendCallEvent(viewModel: PrivateRoomViewModel, action: CallAction, endReason: CallEndReason = CallEndReason.PRIVATE_ROOM_END_REASON_NONE, callId: String = viewModel.callInfo?.roomCallId ?: "") {
            viewModel.handleCallAction(action, endReason, callId)
        }

        fun isFeatureEnabled() = FeatureState.holder.current().enabled.get()

        /**
         * The counter is read once, and the same value goes to the log and to the new coroutine.
         */
        @JvmStatic fun restartCall(viewModel: PrivateRoomViewModel, callId: String) {
            val counter = PushEngineController.counter
            EncodedLog.logEncoded(
                "0pmziQe|ZspyqiA",
                StringBuilder().append(ReviewConfig.decodeString("lievxfiex xmqi>")).append(viewModel.pollIntervalMs)
                    .append(ReviewConfig.decodeString("0geppMh>")).append(callId),
                counter, Logger, TAG
            )
            // Cancelling first leaves only the newly launched job in pollJob, so onCleared can
            // stop it.
            viewModel.pollJob?.cancel(null)
            @Suppress("UNCHECKED_CAST")
            viewModel.pollJob = CommonUtils.getViewModelScope(viewModel).launch(
                block = PrivateRoomTimerCoroutine(callId, viewModel, counter, null) as suspend CoroutineScope.() -> Unit
            )
        }

        // Undoes the character rotation applied to the encoded literals
        private fun decodeShifted(encoded: String): String {
            // Codes from 33 to 127 drop by 37 and wrap modulo 94 back into 33..126; for example 40
            // becomes 3, giving 36, and 34 becomes -3, wrapped to 91, giving 124.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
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
            return String(chars)
        }
    }

    /**
     * Fire-and-forget: a success is ignored, and a failure is logged unless its error is a
     * CancellationException.
     */
    fun reportResult(event: CallResultEvent) {
        CommonUtils.getViewModelScope(this).launch {
            when (val result = PkResultLazy.repository().submitFeedback(event)) {
                is Failure<*> -> {
                    val error = result.error
                    if (error !is CancellationException) {
                        Logger.error(TAG, decodeShifted("vitsvx eksve i>") + error.message)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Volatile, so a write from one thread is seen by a thread that reads it. A new Timer reads it
     * only when it is scheduled, so a running timer keeps its old period.
     */
    @Volatile
    @JvmField var pollIntervalMs = 5000L
    /**
     * A hangup launched on its own scope is not tied to this ViewModel and keeps running after
     * this.
     */
    override fun onCleared() {
        pollTimer?.cancel()
        pollJob?.cancel(null)
        pollJob = null
        Logger.info(TAG, decodeShifted("gpiev"))
    }

    fun getCallDuration(): Long = callInfo?.peerUid() ?: 0L

    fun getCallId(): String = callInfo?.channel ?: ""

    /**
     * Compares userId with the callee uid converted to a string.
     */
    fun isCurrentUser(userId: String): Boolean = userId == callInfo?.calleeInfo?.userInfo?.uid.toString()

    /**
     * The try covers only the launch call itself; an exception thrown inside the emit coroutine is
     * not caught here.
     */
    fun emitEvent(event: StringPair) {
        try {
            EventFlow.logger.launch {
                eventSource.emit(event)
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                CharLog.log(decodeShifted("glerrip gpswi").toCharArray(), TAG)
            } else {
                Logger.error(TAG, decodeShifted("izirx wirh jemp i>") + e.message)
            }
        }
    }

    fun handleCallAction(action: CallAction, endReason: CallEndReason, callId: String) {
        // For example, startTime 1000 and a current time of 4000 give cgTime 3000.
        val cgTime        = System.currentTimeMillis() - startTime
        // Measured from the call's startTs, or 0 when there is no callInfo.
        val reportJobTime = callInfo?.let { System.currentTimeMillis() - it.startTs } ?: 0L
        when (action) {
            CallAction.PRIVATE_ROOM_ACTION_BEGIN -> {
                // Stored before the request coroutine launches, so the begin request carries this
                // timestamp.
                lastActionTime = System.currentTimeMillis()
                emitEvent(StringPair(ReviewConfig.decodeString("izirxcfikmr")))
                EventReporter.reportEvent(ReviewConfig.decodeString("tvmzexicfikmr"), null, JsonObject().apply {
                    addProperty(ReviewConfig.decodeString("gswxcxw"), reportJobTime)
                    addProperty(ReviewConfig.decodeString("mrmxcxw"), cgTime)
                }.let { try { it.toString() } catch (e: Exception) { JsonErrorLog.logAndReturn("i>", StringBuilder(), e, ReviewConfig.decodeString("|lw1nwsr"), "") } })
            }
            CallAction.PRIVATE_ROOM_ACTION_PREPARE -> {
                EventReporter.reportEvent(ReviewConfig.decodeString("tvmzexictvitevi"), null, JsonObject().apply {
                    addProperty(ReviewConfig.decodeString("gswxcxw"), cgTime)
                }.let { try { it.toString() } catch (e: Exception) { JsonErrorLog.logAndReturn("i>", StringBuilder(), e, ReviewConfig.decodeString("|lw1nwsr"), "") } })
            }
            else -> Unit
        }
        // A hangup runs on a new CoroutineScope built from app.utils.Q5.fg, so clearing the
        // ViewModel does not cancel the request; other actions use the ViewModel scope.
        val scope = when {
            action == CallAction.PRIVATE_ROOM_ACTION_HANGUP -> {
                CoroutineScope(app.utils.Q5.fg)
            }
            else -> CommonUtils.getViewModelScope(this)
        }
        scope.launch {
            // At most three attempts. A Success stops the loop, while a Failure or a thrown
            // exception moves on to the next attempt.
            repeat(3) {
                Logger.info(TAG, ReviewConfig.decodeString("vitsvx egxmsr>") + action + ReviewConfig.decodeString("0vssqGeppMh>") + callId)
                try {
                    when (val result = PkResultLazy.repository().startCall(
                        callId,
                        action,
                        lastActionTime,
                        System.currentTimeMillis(),
                        endReason,
                        ""
                    )) {
                        is Success<*> -> {
                            if (action == CallAction.PRIVATE_ROOM_ACTION_BEGIN) {
                                val eventName = ReviewConfig.decodeString("tvmzexiclievx")
                                EventReporter.reportEvent(eventName, null, JsonObject().apply {
                                    // it is the zero-based attempt index, so a begin that succeeds
                                    // on the second try reports 1.
                                    addProperty(ReviewConfig.decodeString("vitiexcxmqiw"), it)
                                }.let { json ->
                                    try {
                                        json.toString()
                                    } catch (e: Exception) {
                                        Logger.error(ReviewConfig.decodeString("|lw1nwsr"), ReviewConfig.decodeString("i>") + e)
                                        ReviewConfig.decodeString("")
                                    }
                                })
                                // Any earlier timer and job are cancelled first, so only the new
                                // timer polls.
                                pollTimer?.cancel(); pollJob?.cancel(); pollJob = null
                                // Delay 0 runs the first PollTask at once, then every
                                // pollIntervalMs, which is 5000 ms unless changed.
                                pollTimer = Timer().apply { schedule(PollTask(this@PrivateRoomViewModel), 0L, pollIntervalMs) }
                            }
                            if (action == CallAction.PRIVATE_ROOM_ACTION_HANGUP) {
                                emitEvent(StringPair(decodeShifted("izirxclerkcyt")))
                            }
                            // Ends the coroutine and skips the remaining attempts.
                            return@launch
                        }
                        is Failure<*> -> {
                            // A cancelled request is neither logged nor reported, but the loop
                            // still goes on to the next attempt.
                            if (result.error !is CancellationException) {
                                if (action == CallAction.PRIVATE_ROOM_ACTION_BEGIN) {
                                    val eventName = ReviewConfig.decodeString("tvmzexicfikmrcivvsv")
                                    EventReporter.reportEvent(eventName, JsonObject().apply {
                                        addProperty(ReviewConfig.decodeString("vitiexcxmqiw"), it)
                                    }.let { json ->
                                        try {
                                            json.toString()
                                        } catch (e: Exception) {
                                            Logger.error(ReviewConfig.decodeString("|lw1nwsr"), ReviewConfig.decodeString("i>") + e)
                                            ReviewConfig.decodeString("")
                                        }
                                    })
                                }
                                // A failed hangup emits this event on each failed attempt, up to
                                // three times.
                                if (action == CallAction.PRIVATE_ROOM_ACTION_HANGUP) {
                                    emitEvent(StringPair(decodeShifted("izirxclerkcyt")))
                                }
                                Logger.info(TAG, ReviewConfig.decodeString("vitsvx ivvsv egxmsr>") + action + ReviewConfig.decodeString("0qwk>") + result.error.message)
                            }
                        }
                        else -> Unit
                    }
                } catch (e: Exception) {
                    // Exceptions thrown by startCall are logged at info level, and the next
                    // attempt follows.
                    Logger.info(TAG, ReviewConfig.decodeString("vitsvx ivvsv egxmsr>") + action + ReviewConfig.decodeString("0qwk>") + e.message)
                }
            }
        }
    }
}
