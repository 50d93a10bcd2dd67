package app.core2

import analytics.AnalyticsTracker
import app.bootstrap2.CallEndReason
import app.bootstrap2.CallScene
import app.bootstrap2.CallType
import app.bootstrap2.EventType
import app.chat.service.ChatApi
import app.strings.ReviewConfig
import app.utils.gK
import com.syradex.lib.ralratia.RalraTia
import kotlinx.coroutines.GlobalScope
import logging.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * The records of each call: its entry in the chat with the peer (through the chat part's
 * ChatApi), and its stages reported to the server (CallReportUploader sends each with retries).
 */
object CallRecordApi {

    /** What the chat's call entry says of the call. */
    enum class Status { Reject, Missed, Cancel, Off }

    /** When each call was connected, in epoch seconds, by channel id. */
    @JvmField
    val startTimes = ConcurrentHashMap<String, Long>()

    /** Writes the call's end into the chat with the peer. */
    @JvmStatic
    fun record(
        status: Status,
        duration: Int,
        callId: String,
        reason: CallEndReason,
        isRejected: Boolean = false,
        peerUid: String,
        callType: CallType? = null,
        callScene: CallScene,
        matchId: String? = null,
    ) {
        Logger.info(TAG, "call record $status $callId $reason rejected $isRejected type $callType match $matchId")
        val chatApi = RalraTia.RalraTiaCompanion.resolveInstance(ChatApi::class.java) as ChatApi?
            ?: throw IllegalStateException(ReviewConfig.decodeString("Riih mqtp ") + ChatApi::class.java.simpleName + ReviewConfig.decodeString(" mrxivjegi"))
        chatApi.updateCallRecord(status, duration, callId, reason, peerUid, callScene)
    }

    /** Reports a stage of the call on this channel to the server. */
    @JvmStatic
    fun record(channelId: String, stage: EventType, seconds: Int, peerUid: String, callTagId: String) =
        reportEvent(stage, null, channelId, seconds, System.currentTimeMillis() / 1000, peerUid, null, callTagId)

    /** The incoming call's screen is showing. */
    @JvmStatic
    fun reportCall(channelId: String, peerUid: String, callTagId: String) = record(channelId, EventType.Ring, 0, peerUid, callTagId)

    /** The outgoing call's channel is open and waits for the peer. */
    @JvmStatic
    fun record(channelId: String, peerUid: String, callTagId: String) = record(channelId, EventType.Wait, 0, peerUid, callTagId)

    /** The call has run this many seconds. */
    @JvmStatic
    fun recordProgress(seconds: Int, channelId: String, peerUid: String, callTagId: String) =
        record(channelId, EventType.Progress, seconds, peerUid, callTagId)

    /** The call is over on this side. */
    @JvmStatic
    fun recordFinish(channelId: String, peerUid: String, callTagId: String) = record(channelId, EventType.Finish, 0, peerUid, callTagId)

    /** Sends the event to the server, with up to three attempts, off the caller's thread. */
    @JvmStatic
    fun reportEvent(
        type: EventType,
        reason: CallEndReason?,
        channelId: String,
        seconds: Int,
        timestamp: Long,
        peerUid: String,
        extra: String?,
        callTagId: String,
    ) {
        gK.fg(GlobalScope, null, null, CallReportUploader(type, reason, channelId, seconds, timestamp, peerUid, extra, callTagId, null), 3)
    }

    /** Reports how a call of the call room ended: its length, channel, ending and both users. */
    @JvmStatic
    fun recordCallEnd(duration: Int, channelId: String, action: String, peerUid: String, calleeUid: String) {
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("geppcirh"))
        tracker.putParam(ReviewConfig.decodeString("glerripMh"), channelId)
        tracker.putParam(ReviewConfig.decodeString("xevkixcymh"), peerUid)
        tracker.putParam("callee_uid", calleeUid)
        tracker.putParam("action", action)
        tracker.putParam("duration", duration.toString())
        AnalyticsTracker.report(tracker, false, 3)
    }

    private val TAG = ReviewConfig.decodeString("GeppWxexywLiptiv")
}
