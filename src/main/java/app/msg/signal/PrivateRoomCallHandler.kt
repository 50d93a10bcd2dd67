/*
 * Handles a private-room call invite delivered as a PrivateRoomCall: it stamps the receive time,
 * reads whether a call is already under way, checks the invite's startedAt against a window around
 * server-adjusted time, notes whether a LiveRoomActivity is in front, and reports those three
 * facts. The invite is then dropped when a call has started, rung when it is fresh, or passed to
 * handleExpiredCall when stale. Ringing sends a ring or busy action, marks the tracking state
 * paused, and shows the call either inside the live room through the event bus or by starting
 * PrivateRoomActivity. shiftDecode is a file-level counterpart of the observer's private
 * shiftChars that returns a String.
 */
package app.msg.signal

import app.account.ExceptionFormatter
import app.account.ExtractorLogHelper
import app.activity.ActivityTracker2
import logging.Logger
import app.analytics6.EventReporter
import app.core2.ConfigHolder
import app.core2.TrackingState
import app.crypto.StringCodec
import eventbus.EventBus
import app.live.room.activity.LiveRoomActivity
import app.livedata2.LiveRoomNotification
import app.offline.GarveFenHelper
import app.publish.CallAction
import app.ringer.RingerReporter
import app.room.LogUtils
import app.timing2.PrivateRoomCall
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Reverses the fixed character shift applied to printable ASCII characters.
internal fun shiftDecode(text: String): String {
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        if (code <= 127 && code >= 33) {
            // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 give a negative
            // remainder that the next step lifts into 0..93; for example code 33 gives −4, then
            // 90, then final code 123, while code 40 gives 3 and final code 36. Codes outside
            // 33..127, such as space or non-ASCII, are copied unchanged.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

/**
 * Implements the function type (PrivateRoomCall, Boolean) -> Unit, so an instance can be passed
 * wherever such a callback is expected.
 */
class PrivateRoomCallHandler(val owner: CustomNotificationObserver) :
    (PrivateRoomCall, Boolean) -> Unit {
    override fun invoke(privateRoomCall: PrivateRoomCall, cmdFromVerticle: Boolean) {
        // The receive time is stamped on callInfo before any check, so it is recorded even for
        // invites that are later dropped or treated as expired.
        privateRoomCall.callInfo?.setReceiveTs(System.currentTimeMillis())
        val started = TrackingState.instance.started.get()
        // Local clock corrected by ConfigHolder.serverTimeOffset, so the window below compares
        // startedAt with the server's notion of now rather than the device clock.
        val serverNow = System.currentTimeMillis() + ConfigHolder.serverTimeOffset
        // Only calls stamped within 40 seconds of the server-adjusted current time are accepted.
        val withinTimeWindow = ((privateRoomCall.startedAt - serverNow) / 1000).let {
            // The check is symmetric: with serverNow at 100 000 ms, a startedAt of 70 000 gives
            // −30 and passes, while 150 000 gives 50 and fails.
            abs(it) <= 40
        }
        // Read once and reused both in the report and to choose how a ringing call is shown.
        val isLiveRoom = ActivityTracker2.currentActivity is LiveRoomActivity
        // Every invite is reported before any decision; if building the JSON throws, the params
        // field carries the formatted exception text instead.
        EventReporter.reportEvent(
            StringCodec.decode("geppiicvigimzictvmzexicgepp"),
            params = try {
                JsonObject().apply {
                    addProperty(StringCodec.decode("mrcgepp"), started)
                    addProperty(
                        StringCodec.decode("xmqicmrzepmh"),
                        withinTimeWindow
                    )
                    addProperty(
                        StringCodec.decode("mrctywlVssq"),
                        isLiveRoom
                    )
                }.toString()
            } catch (e: Exception) {
                ExceptionFormatter.formatException(
                    "i>",
                    StringBuilder(),
                    e,
                    StringCodec.decode("|lw1nwsr"),
                    ""
                )
            },
            roomCallId = privateRoomCall.callInfo?.getRoomCallId() ?: "",
            peerUid = privateRoomCall.callInfo?.getPeerUidString() ?: "",
            roleName = privateRoomCall.callInfo?.getRole()?.name ?: ""
        )
        val logTag = StringCodec.decode("GywxsqRsxmjmgexmsrSfwivziv")
        val logText = StringBuilder()
        // The same three decision inputs are written to the log under the observer's tag before
        // any branch runs.
        LogUtils.appendFlags(
            "vigimzi tvmzexi gepp mrzmxi qwk mrGepp>",
            logText,
            started,
            "0xmqiMrzepmh>",
            withinTimeWindow
        )
        ExtractorLogHelper.appendAndLog("0mrTywlVssq>", logText, isLiveRoom, logTag)
        // An invite arriving while a call has started is dropped after the report: no ringer, no
        // call action and no UI.
        if (started) return
        if (withinTimeWindow) {
            privateRoomCall.callInfo?.let { callInfo ->
                RingerReporter.reportRingerSound(
                    roomCallId = callInfo.getRoomCallId(),
                    type = AVChatSoundPlayer.RingerTypeEnum.RING
                )
                // paused is read before setPaused below sets it, so the first fresh invite while
                // not paused sends the ring action and any later invite arriving while the flag is
                // still set sends the busy action.
                val action =
                    if (TrackingState.instance.paused.get()) CallAction.PRIVATE_ROOM_ACTION_BUSY else CallAction.PRIVATE_ROOM_ACTION_RING
                GlobalScope.launch {
                    sendCallAction(
                        callInfo,
                        action
                    )
                }
                // Sets the paused flag on the shared TrackingState; this is what turns the next
                // invite's action into busy.
                TrackingState.instance.setPaused(
                    StringCodec.decode("vigimzicmrmxmexicgepp"),
                    StringCodec.decode(""),
                    true
                )
                // Inside a live room the call is handed over as event 8215 on the event bus;
                // elsewhere PrivateRoomActivity is started from the application context.
                if (isLiveRoom) {
                    EventBus.postEvent(LiveRoomNotification(8215, callInfo))
                } else {
                    PrivateRoomActivity.start(
                        GarveFenHelper.appContext,
                        callInfo,
                        false
                    )
                }
            }
        } else {
            Logger.info(
                StringCodec.decode("GywxsqRsxmjmgexmsrSfwivziv"),
                StringCodec.decode("tvmzexi gepp xmqi mw mrzepmh")
            )
            // Stale invites get no ringer and no UI; handleExpiredCall runs in a GlobalScope
            // coroutine, so this method returns without waiting for it.
            privateRoomCall.callInfo?.let { callInfo ->
                GlobalScope.launch {
                    handleExpiredCall(
                        callInfo,
                        isLiveRoom
                    )
                }
            }
            // Reports the raw inputs of the window decision, namely startedAt, the server offset
            // and the local clock, so the values behind a rejection can be compared later.
            EventReporter.reportEvent(
                shiftDecode("vigimzicxmqicmrzepmh"),
                params = try {
                    JsonObject().apply {
                        addProperty(StringCodec.decode("wivzivcxw"), privateRoomCall.startedAt)
                        addProperty(
                            StringCodec.decode("jm|cxw"),
                            ConfigHolder.serverTimeOffset
                        )
                        addProperty(StringCodec.decode("psgepcxw"), System.currentTimeMillis())
                    }.toString()
                } catch (e: Exception) {
                    ExceptionFormatter.formatException(
                        "i>",
                        StringBuilder(),
                        e,
                        StringCodec.decode("|lw1nwsr"),
                        ""
                    )
                },
                roomCallId = privateRoomCall.callInfo?.getRoomCallId() ?: StringCodec.decode(""),
                peerUid = privateRoomCall.callInfo?.getPeerUidString() ?: StringCodec.decode(""),
                roleName = privateRoomCall.callInfo?.getRole()?.name ?: StringCodec.decode("")
            )
        }
    }

}
