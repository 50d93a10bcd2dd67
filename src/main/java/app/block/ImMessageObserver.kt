/*
 * Receives batches of NIM messages, removes call-session messages that disagree, and routes the
 * rest. Within a batch, two call-session attachments with the same channel id but different
 * actions cause both messages to be removed and reported through an analytics event. Remaining
 * messages whose push payload has a particular key are reported separately. Surviving avchat
 * messages are stored through MessageHelper and may wake CallMessageHandler.observers, while
 * custom messages go to CallMessageHandler.dispatchMessage.
 */
package app.block

import unnamed.LogHelper
import analytics.AnalyticsTracker
import app.live.room.activity.LiveRoomActivity
import app.call.message.MessageHelper
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.activity.ActivityTracker2
import logging.Logger
import format.FieldFormatter
import app.message.CallSessionMessage
import app.prefs.PrefsAccess
import app.call.report.CallInfoBuilder
import strings.StringTable
import tracking.EventSender
import java.io.Serializable

/**
 * Handles received NIM messages: call messages for the same channel with differing
 * actions are dropped and reported, the rest are reported and forwarded.
 */
class ImMessageObserver : Observer<Any>, Serializable {
    override fun onEvent(obj: Any?) {
        // The event object is cast unchecked to a message list; a null or non-list object makes
        // the cast throw.
        val messages = obj as List<IMMessage?>
        val size: Int = messages.size
        if (size <= 0) {
            return
        }
        Logger.info(
            StringTable.decodeString("geppQwkSfwivzi"),
            StringTable.decodeString("vigimzi ")
                .toString() + messages.size + StringTable.decodeString(" qwk2")
        )
        // Working copy from which rejected messages are removed, leaving the received list
        // untouched.
        val arrayList = ArrayList<IMMessage?>(messages)
        // A set, so a message that conflicts with several others is reported and removed only
        // once.
        val hashSet = HashSet<IMMessage?>()
        val size2: Int = arrayList.size
        var i: Int = 0
        // Compares every pair i < j once; the copy still has the size of messages here because
        // nothing is removed until the loop ends. For example, with A, B, C where A and C share a
        // channel but differ in action, both land in hashSet and only B is forwarded.
        while (i < size2) {
            val imMessage = messages[i]
            if (imMessage?.attachment is CallSessionMessage) {
                var i2: Int = i + 1
                val size3: Int = arrayList.size
                while (i2 < size3) {
                    val imMessage2 = messages[i2]
                    if (imMessage2?.attachment is CallSessionMessage) {
                        val callSessionMessage = imMessage?.attachment as CallSessionMessage?
                        val roomInfo = callSessionMessage?.toRoomInfo()
                        val channelId: String? = roomInfo?.channelId
                        val callSessionMessage2 = imMessage2.attachment as CallSessionMessage?
                        val roomInfo2 = callSessionMessage2?.toRoomInfo()
                        // Channel ids match when equal or both null, and the actions must differ;
                        // two messages with the same channel and action are both kept.
                        if (channelId == roomInfo2?.channelId && (imMessage?.attachment as CallSessionMessage?)?.getAction() != (imMessage2?.attachment as CallSessionMessage?)?.getAction()) {
                            hashSet.add(imMessage)
                            hashSet.add(imMessage2)
                            Logger.info(
                                StringTable.decodeString("geppQwkSfwivzi"),
                                (StringTable.decodeString("hipixi _").toString() + imMessage + StringTable.decodeString(
                                    "0 "
                                ) + imMessage2
                                        + "]")
                            )
                        }
                    }
                    i2++
                }
            }
            i++
        }
        // Each flagged message is dropped from the copy (its first equal occurrence) and reported
        // with its ids, channel, action and call extras.
        val it: Iterator<*> = hashSet.iterator()
        while (it.hasNext()) {
            val imMessage3 = it.next() as IMMessage?
            arrayList.remove(imMessage3)
            val callSessionMessage3 = imMessage3?.attachment as CallSessionMessage?
            if (callSessionMessage3 != null) {
                val event = AnalyticsTracker(StringTable.decodeString("eksvecvigimzicizirx"))
                event.putParam(StringTable.decodeString("qwkYymh"), imMessage3?.uuid)
                event.putParam(StringTable.decodeString("qwkWiwwmsrMh"), imMessage3?.sessionId)
                event.putParam(StringTable.decodeString("glerripMh"), callSessionMessage3.toRoomInfo()?.channelId)
                event.putParam(
                    StringTable.decodeString("qwkEgxmsr"), callSessionMessage3.getAction().toString()
                )
                // The key here and below is whatever FieldFormatter.appendValue returns for the
                // event; a null callTagId falls back to a StringTable value.
                event.putParam(
                    FieldFormatter.appendValue("xvyi", event, StringTable.decodeString("jmpxiv"), "geppcxekcmh"),
                    callSessionMessage3.toCallExtraInfo().callTagId ?: StringTable.decodeString("")
                )

                event.putParam(
                    FieldFormatter.appendValue("geppcerhcgergip", event, StringTable.decodeString("jmpxivcizirxcx}ti"), "geppcwyfcx}ti"),
                    CallInfoBuilder.buildSceneLabel(callSessionMessage3.toCallExtraInfo())
                )
                event.putParam(
                    StringTable.decodeString("geppcqmrctvmgi"),
                    callSessionMessage3.toCallExtraInfo().speciePerMin?.toString()
                )
                // The key depends on whether ActivityTracker2.currentActivity is a
                // LiveRoomActivity, as passed to LogHelper.sendStringValue.
                event.putParam(
                    LogHelper.sendStringValue(
                        ActivityTracker2.currentActivity is LiveRoomActivity,
                        event,
                        StringTable.decodeString("geppcmwcmrctywlcvssq"),
                        "vssqcx}ti"
                    ),
                    CallMessageHandler.getRoomType2()
                )
                event.putParam(StringTable.decodeString("pmzicmh"), CallMessageHandler.getLiveId2())
                event.putParam(StringTable.decodeString("qshicx}ti"), CallMessageHandler.getModeType2())
                EventSender.Dispatcher.send(event, false, 3)
            }
        }
        // Forwarding pass over the messages that survived the conflict check; every branch skips
        // null entries.
        val it2: Iterator<*> = arrayList.iterator()
        while (it2.hasNext()) {
            val imMessage4 = it2.next() as IMMessage?
            if (imMessage4 != null) {
                val pushPayload: Map<String, Any>? = imMessage4.pushPayload
                // Only messages whose push payload contains this key are reported, with the
                // payload's string form and, for call sessions, the call tag id.
                if (pushPayload != null && pushPayload.containsKey(StringTable.decodeString("egxmsr"))) {
                    val event2 = AnalyticsTracker(StringTable.decodeString("tywlcvigimzi"))
                    event2.putParam(StringTable.decodeString("qwkYymh"), imMessage4.uuid)
                    event2.putParam(StringTable.decodeString("qwkWiwwmsrMh"), imMessage4.sessionId)
                    event2.putParam(StringTable.decodeString("te}pseh"), imMessage4.pushPayload.toString())
                    if (imMessage4.attachment is CallSessionMessage) {
                        val callSessionMessage4 = imMessage4.attachment as CallSessionMessage?
                        event2.putParam(
                            StringTable.decodeString("geppcxekcmh"),
                            callSessionMessage4?.toCallExtraInfo()?.callTagId ?: StringTable.decodeString("")
                        )
                    }
                    EventSender.Dispatcher.send(event2, false, 3)
                }
            }
            // Avchat messages are stored and timestamped by uuid before the observer check.
            if (imMessage4 != null && imMessage4.msgType === MsgTypeEnum.avchat) {
                Logger.info(
                    StringTable.decodeString("geppQwkSfwivzi"),
                    StringTable.decodeString("ezglex qwk ").toString() + imMessage4.uuid
                )
                MessageHelper.putMessage(imMessage4.uuid, imMessage4)
                MessageHelper.recordTimestamp(imMessage4.uuid)
                val lastXm: Long = PrefsAccess.readLongB()
                // Observers hear 1 only when the message is newer than the stored value: a stored
                // 1000 with message time 1500 notifies them, a time of 900 does not.
                if (lastXm < imMessage4.time) {
                    val it3: Iterator<Observer<Int>?> = CallMessageHandler.observers.iterator()
                    while (it3.hasNext()) {
                        it3.next()!!.onEvent(1)
                    }
                }
            } else if (imMessage4 != null && imMessage4.msgType === MsgTypeEnum.custom) {
                // Custom messages go to the handler; any other type can only appear in the
                // push-payload report above.
                CallMessageHandler.dispatchMessage(imMessage4)
            }
        }
    }
}
