/*
 * Builds call-signalling custom IM messages and sends them peer-to-peer through the NIM SDK, and
 * turns outgoing call-start messages into a local copy. sendCallMessage and sendCallMessageWithId
 * both lead into sendMessage. sendMessage checks the account, the channel and the current user's
 * uid, fills a CallSessionMessage, picks the recipient, tags the message with remote extensions,
 * and then launches a coroutine that forwards the message, waits for the SDK and reports each send
 * outcome to analytics. forwardMessage acts only on action 3: it rebuilds the payload as a
 * CallMessage, skips channel ids already in the shared pendingChannelIds list, registers the copy
 * in AppState, saves it locally and posts it on the event bus. When a send exception carries the
 * database-not-opened text, reportDbNotOpened passes a tag to FollowCallController.
 */
package app.call.message

import analytics.AnalyticsTracker
import android.os.Process
import app.audit.FollowCallController
import eventbus.AppEventBus as EventBusHolder
import app.message.CallMessage
import app.message.CallSessionMessage
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import com.syradex.lite.vibe.app.lib_commons.model.RoomInfo
import com.netease.nim.base.common.NimHelper
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.core2.ConfigHolder
import app.api5.MessagePair
import keys.KeyProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.offline.GarveFenHelper
import app.di.EventReporter
import session.SessionManager
import text.StringDecoder
import app.user.UserRepository

/**
 * A singleton, so pendingChannelIds and intervieweeFlag are shared by every caller and every
 * coroutine that sends through it. intervieweeFlag is a val, so it is computed once, when the
 * object is first used, and is not re-read later.
 */
object CallMessageSender {

    // 是否为面试者
    val intervieweeFlag: Boolean =
        62 in intArrayOf(8, 9) && UserRepository.getUserInfo2()?.isInterviewee == true

    /**
     * Holds the channel ids that forwardMessage has already turned into local copies, so each real
     * channel is forwarded at most once. The copy-on-write list lets coroutine threads read and
     * add without an external lock. Nothing in this object removes entries.
     */
    val pendingChannelIds = CopyOnWriteArrayList<String>()

    /**
     * 发送通话相关的自定义 IM 消息
     */
    fun sendCallMessage(
        account: String?,
        channelId: String?,
        callExtraInfo: CallExtraInfo,
        reason: String,
        direct: Int,
        userType: Int = 0,
        callback: (() -> Unit)? = null) {
        // A null callTagId becomes an empty string, so the analytics events always get a non-null
        // tag value.
        val callTagId = callExtraInfo.callTagId ?: ""
        // The action is fixed to 3 and the time to null. Action 3 is the only action that
        // sendMessage registers in AppState and the only one that forwardMessage turns into a
        // local copy.
        sendMessage(
            3,
            account,
            channelId,
            callExtraInfo,
            reason,
            direct,
            null,
            userType,
            callTagId,
            callback
        )
    }

    /**
     * 设置消息的未读计数与推送配置
     */
    fun setMessageConfig(message: IMMessage, isSelfCall: Boolean = false) {
        // 消息推送的相关配置项
        val config = CustomMessageConfig().apply {
            // The unread count is enabled only for self calls. sendMessage relies on the default
            // false, while forwardMessage passes its isServerMessage flag.
            enableUnreadCount = isSelfCall
            // 是否提示离线推送服务推送一条内容跟随IM消息一致的通知栏消息给不在线的用户。
            enablePush = false
        }
        // Assigns a new config object, so any config already set on the message is replaced.
        message.config = config
    }

    /**
     * Lets the caller choose the action and the time, but passes no completion callback.
     */
    fun sendCallMessageWithId(
        action: Int,
        account: String?,
        channelId: String?,
        callExtraInfo: CallExtraInfo,
        reason: String,
        direct: Int,
        time: Long?,
        userType: Int,
        callTagId: String
    ) {
        sendMessage(action, account, channelId, callExtraInfo, reason, direct, time, userType, callTagId, null)
    }

    fun sendMessage(
        action: Int,
        account: String?,
        channelId: String?,
        callExtraInfo: CallExtraInfo,
        reason: String,
        direct: Int,
        time: Long?,
        userType: Int,
        callTagId: String,
        callback: (() -> Unit)? = null
    ) {
        // Read once and reused for the request log, the sender CallUser and the invalid-data
        // report at the end.
        val userInfo = UserRepository.getUserInfo2()

        // Logs every argument before any check, so calls that are later rejected still leave a
        // trace.
        Logger.i(
            tag = StringDecoder.decode("GeppQwkLiptiv"),
            log = StringDecoder.decode("wirhGepp wxevx2 egxmsr A ") +
                    "$action" +
                    StringDecoder.decode("0 eggsyrx A ") +
                    "$account" +
                    StringDecoder.decode("0 glerripMh A ") +
                    "$channelId" +
                    StringDecoder.decode("0 geppX}ti A ") +
                    "$callExtraInfo" +
                    StringDecoder.decode("0 viewsr A ") +
                    "$reason" +
                    StringDecoder.decode("0 xmqi A ") +
                    "$time" +
                    StringDecoder.decode("0 ymh A ") +
                    "${userInfo?.uid}"
        )
        // The account, the channelId and the current user's uid must all be non-empty. Otherwise
        // control falls through to the failure log and the analytics event at the end of the
        // method.
        if (!account.isNullOrEmpty() && !channelId.isNullOrEmpty()) {
            val uid = userInfo?.uid
            if (!uid.isNullOrEmpty()) {

                val callSessionMessage = CallSessionMessage()

                val uId = userInfo?.uid
                val nickName = userInfo?.nickName
                val avataUrl = userInfo?.avatarUrl
                val upType = userType
                val gender = userInfo?.gender
                // A missing age is stored as 0.
                val category = userInfo?.age ?: 0
                val dialect = userInfo?.addressNew
                // Packs the action, the sender's profile with the given userType, a RoomInfo for
                // channelId and the extra info into the attachment that the receiver reads.
                callSessionMessage.fillFrom(action, CallUser(uId, nickName, avataUrl, upType, gender, category, dialect), RoomInfo(channelId), callExtraInfo)
                callSessionMessage.reason = reason
                callSessionMessage.direct = direct
                callSessionMessage.time = time

                // The attachment carries the target account only when direct is 1.
                if (direct == 1) {
                    callSessionMessage.setAccount(account)
                }

                val properties = UserRepository.getUserInfo2()
                val transform = callExtraInfo.transfer
                // Chooses the recipient. Anchors and interviewees send to account. Other users
                // send to transfer.anchorId when a transfer exists with isAgentExist set, and fall
                // back to account when anchorId is null. Example: a non-anchor user with account
                // "B1" and a transfer whose agent exists and whose anchorId is "A2" sends to "A2".
                val sendAccount = if (properties == null || !properties.isAnchor) {
                    if (intervieweeFlag) {
                        account
                    } else {
                        if (transform != null && transform.isAgentExist) {
                            transform.anchorId ?: account
                        } else {
                            account
                        }
                    }
                } else {
                    account
                }

                val sessionType = SessionTypeEnum.P2P
                val content = StringDecoder.decode("Geppmrk")
                // If the recipient or the content is empty, no message is built. The return that
                // follows then exits silently and skips the invalid-data report at the end.
                val msgMessage: IMMessage? = if (sendAccount.isEmpty() || content.isEmpty()) {
                    null
                } else {
                    MessageBuilder.createCustomMessage(sendAccount, sessionType, content, callSessionMessage)
                }

                if (msgMessage == null) {
                    return
                }
                msgMessage.apply {
                    // Action 1 gets subtype 1, and every other action gets subtype 2.
                    subtype = if (action == 1) 1 else 2
                    setMessageConfig(this)
                    putRemoteExtension(KeyProvider.KeyLet, StringDecoder.decode("5"))
                    // Storing the channel id as a remote extension lets the receiver match the
                    // message to its call room.
                    putRemoteExtension(KeyProvider.KeyCallChannelId, channelId)
                }

                // Only call-start messages (action 3) are stored in AppState and marked as the
                // current call, and this happens before the asynchronous send begins.
                if (action == 3) {
                    AppState.saveCallMessage(msgMessage.uuid, msgMessage)
                    AppState.markCurrentCall(msgMessage.uuid)
                }

                // The rest runs in a GlobalScope coroutine on the default dispatcher, so
                // sendMessage returns at once and the callback runs off the caller's thread.
                GlobalScope.launch {
                    // For an interviewee, fields from the session user's profile are added before
                    // forwarding, so forwardMessage sees them when it copies the remote extension.
                    if (GarveFenHelper.isInterviewee()) {
                        val sessionManager = RalraTia.RalraTiaCompanion.resolveInstance(SessionManager::class.java)
                        val userInfo2 = sessionManager.fetchUserInfo(msgMessage.sessionId)
                        if (userInfo2 != null) {
                            msgMessage.putRemoteExtension(KeyProvider.KeyCashLevel, userInfo2.cashLevel ?: "")
                            msgMessage.putRemoteExtension(KeyProvider.KeyMsgGroup, userInfo2.msgGroup)
                        }
                    }

                    // Action 4 is never forwarded. forwardMessage also returns for any action
                    // other than 3, so only call-start messages produce a local copy.
                    if (action != 4) {
                        forwardMessage(msgMessage, account, false)
                    }

                    Logger.i(
                        tag = StringDecoder.decode("geppcvigsvh"),
                        log = StringDecoder.decode("psgep wirh")
                    )

                    // A var because it is fetched again after waiting for the SDK.
                    var msgService: MsgService? = NimHelper.msgService()

                    // A non-zero userType ends the coroutine here: the callback runs, but nothing
                    // is sent through the SDK and no analytics event is sent. This is the only
                    // place the callback is ever invoked.
                    if (userType != 0) {
                        callback?.invoke()
                        return@launch
                    }

                    // Records the send attempt, with the same parameters that the success event
                    // repeats.
                    AnalyticsTracker(StringDecoder.decode("eksvecgeppcizirx")).apply {
                        putParam(StringDecoder.decode("qwkYymh"), msgMessage.uuid)
                        putParam(StringDecoder.decode("qwkWiwwmsrMh"), msgMessage.sessionId)
                        putParam(StringDecoder.decode("qwkEgxmsr"), action.toString())
                        putParam(StringDecoder.decode("glerripMh"), channelId)
                        putParam(StringDecoder.decode("wizvXmqi"), time.toString())
                        putParam(StringDecoder.decode("geppcxekcmh"), callTagId)
                        putParam(StringDecoder.decode("mwcerglsv"), GarveFenHelper.isInterviewee().toString())
                        putParam(StringDecoder.decode("jm|cxmqi"), ConfigHolder.sessionFlag.toString())
                    }.let { EventReporter.report(it) }

                    // If the SDK is not ready or no service is available, this waits up to 10000
                    // ms on the IO dispatcher and then fetches the service again. If it is still
                    // null, the message is not sent and no failure is reported.
                    if (!NimSdkInitGate.isReady() || msgService == null) {
                        withContext(Dispatchers.IO) {
                            NimSdkInitGate.awaitReady(10000L)
                        }
                        msgService = NimHelper.msgService()
                    }

                    if (msgService != null) {
                        // Callbacks are attached only when the SDK returns a future. A null future
                        // means no outcome is logged.
                        msgService.sendMessage(msgMessage, true)?.let { invocationFuture ->
                            invocationFuture.setCallback(object : RequestCallback<Void> {
                                // A successful send logs all arguments and reports a success event
                                // with the same parameter set as the attempt event.
                                override fun onSuccess(p0: Void?) {
                                    Logger.i(
                                        tag = StringDecoder.decode("GeppQwkLiptiv"),
                                        log = StringDecoder.decode("wirhGepp wyggiww2 egxmsr A ") +
                                                "$action" +
                                                StringDecoder.decode("0 eggsyrx A ") +
                                                "$account" +
                                                StringDecoder.decode("0 glerripMh A ") +
                                                "$channelId" +
                                                StringDecoder.decode("0 geppMrjs A ") +
                                                "$callExtraInfo" +
                                                StringDecoder.decode("0 viewsr A ") +
                                                "$reason" +
                                                StringDecoder.decode("0 xmqi A ") +
                                                "$time" +
                                                StringDecoder.decode("0 ymh A ") +
                                                "${userInfo?.uid}"
                                    )

                                    AnalyticsTracker(StringDecoder.decode("eksvecgeppcizirxcwyg")).apply {
                                        putParam(StringDecoder.decode("qwkYymh"), msgMessage.uuid)
                                        putParam(StringDecoder.decode("qwkWiwwmsrMh"), msgMessage.sessionId)
                                        putParam(StringDecoder.decode("qwkEgxmsr"), action.toString())
                                        putParam(StringDecoder.decode("glerripMh"), channelId)
                                        putParam(StringDecoder.decode("wizvXmqi"), time.toString())
                                        putParam(StringDecoder.decode("geppcxekcmh"), callTagId)
                                        putParam(StringDecoder.decode("mwcerglsv"), GarveFenHelper.isInterviewee().toString())
                                        putParam(StringDecoder.decode("jm|cxmqi"), ConfigHolder.sessionFlag.toString())
                                    }.let { EventReporter.report(it) }
                                }

                                // A failure code is added to the log text and sent as an extra
                                // analytics parameter. This event omits the interviewee and
                                // session-flag parameters.
                                override fun onFailed(p0: Int) {
                                    Logger.i(
                                        tag = StringDecoder.decode("GeppQwkLiptiv"),
                                        log = StringDecoder.decode("wirhGepp jemp,") +
                                                "$p0" +
                                                StringDecoder.decode("-2 egxmsr A ") +
                                                "$action" +
                                                StringDecoder.decode("0 eggsyrx A ") +
                                                "$account" +
                                                StringDecoder.decode("0 glerripMh A ") +
                                                "$channelId" +
                                                StringDecoder.decode("0 geppMrjs A ") +
                                                "$callExtraInfo" +
                                                StringDecoder.decode("0 viewsr A ") +
                                                "$reason" +
                                                StringDecoder.decode("0 xmqi A ") +
                                                "$time" +
                                                StringDecoder.decode("0 ymh A ") +
                                                "${userInfo?.uid}"
                                    )

                                    AnalyticsTracker(StringDecoder.decode("eksvecgeppcizirxcjemp"))
                                        .apply {
                                            putParam(StringDecoder.decode("qwkYymh"), msgMessage.uuid)
                                            putParam(StringDecoder.decode("qwkWiwwmsrMh"), msgMessage.sessionId)
                                            putParam(StringDecoder.decode("qwkEgxmsr"), action.toString())
                                            putParam(StringDecoder.decode("glerripMh"), channelId)
                                            putParam(StringDecoder.decode("wizvXmqi"), time.toString())
                                            putParam(StringDecoder.decode("geppcxekcmh"), callTagId)
                                            putParam(StringDecoder.decode("i|x4"), p0.toString())
                                        }.let { EventReporter.report(it) }
                                }

                                // An exception is logged and reported with its message, and that
                                // message is then checked for the database-not-opened case.
                                override fun onException(p0: Throwable?) {
                                    Logger.i(
                                        tag = StringDecoder.decode("GeppQwkLiptiv"),
                                        log = StringDecoder.decode("wirhGepp i|gitxmsr,") +
                                                "${p0?.message}" +
                                                StringDecoder.decode("-2 egxmsr A ") +
                                                "$action" +
                                                StringDecoder.decode("0 eggsyrx A ") +
                                                "$account" +
                                                StringDecoder.decode("0 glerripMh A ") +
                                                "$channelId" + StringDecoder.decode("0 geppMrjs A ") +
                                                "$callExtraInfo" +
                                                StringDecoder.decode("0 viewsr A ") +
                                                "$reason" +
                                                StringDecoder.decode("0 xmqi A ") +
                                                "$time" +
                                                StringDecoder.decode("0 ymh A ") +
                                                "${userInfo?.uid}"
                                    )
                                    AnalyticsTracker(StringDecoder.decode("eksvecgeppcizirxcjemp")).apply {
                                        putParam(StringDecoder.decode("qwkYymh"), msgMessage.uuid)
                                        putParam(StringDecoder.decode("qwkWiwwmsrMh"), msgMessage.sessionId)
                                        putParam(StringDecoder.decode("qwkEgxmsr"), action.toString())
                                        putParam(StringDecoder.decode("glerripMh"), channelId)
                                        putParam(StringDecoder.decode("wizvXmqi"), time.toString())
                                        putParam(StringDecoder.decode("geppcxekcmh"), callTagId)
                                        putParam(StringDecoder.decode("i|x4"), p0?.message.toString())
                                    }.let { EventReporter.report(it) }

                                    // 报错为消息数据库未打开时另行处理
                                    reportDbNotOpened(p0?.message)
                                }
                            })
                        }
                    }
                }
                // Stops here after launching, so a valid request never reaches the invalid-data
                // report below.
                return
            }
        }
        // Reached only when the account, the channelId or the user's uid is empty.
        Logger.i(
            tag = StringDecoder.decode("GeppQwkLiptiv"),
            log = StringDecoder.decode("wirhGepp jemp2 hexe mrzepmh2"))
        AnalyticsTracker(StringDecoder.decode("eksvecgeppcizirxcjemp")).apply {
            putParam(StringDecoder.decode("xevkixcymh"), account)
            putParam(StringDecoder.decode("glerripMh"), channelId)
            putParam(StringDecoder.decode("ymh"), userInfo?.uid)
            putParam(StringDecoder.decode("wizvcxmqi"), time.toString())
            putParam(StringDecoder.decode("geppcxekcmh"), callTagId)
            putParam(StringDecoder.decode("qwkEgxmsr"), action.toString())
        }.let { EventReporter.report(it) }
    }

    /**
     * IM 报错为消息数据库未打开时，交给 FollowCallController 处理
     */
    fun reportDbNotOpened(messageText: String?) {
        // Requires an exact match with this text. A null message or any other text does nothing.
        if (messageText == "MsgDatabase is not opened. Please login first!") {
            val controller = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
            // 逐字符还原字符串
            val encoded = "rmqcrsxcpskmr"
            // Rebuilds the 13-character tag one character at a time. A code from 33 to 127 is
            // lowered by 37 and wrapped into a 94-wide range starting at 33, and any other code is
            // kept as it is. Example: code 35 gives -2, and Kotlin's remainder keeps that at -2,
            // so adding 94 gives 92 and the result is 125.
            val chars = CharArray(13)
            for (i in 0 until 13) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            // The rebuilt string is the tag given to the controller.
            controller.setTag(String(chars))
        }
    }

    // 写入一项远程扩展字段，扩展为空时新建
    private inline fun IMMessage.putRemoteExtension(key: KeyProvider, value: Any?) {
        // With no map yet, a new one is created holding the single entry. Otherwise the existing
        // map is changed in place and assigned back, so the property setter runs again.
        if (remoteExtension == null) {
            remoteExtension = mutableMapOf(key.key to value)
        } else {
            val extension = remoteExtension
            extension[key.key] = value
            remoteExtension = extension
        }
    }

    /**
     * Turns a sent call message into a CallMessage copy addressed to the same peer. The copy is
     * kept in AppState, saved to the local store and posted on the event bus.
     */
    fun forwardMessage(msgMessage: IMMessage, account: String?, isServerMessage: Boolean) {
        Logger.i(tag = StringDecoder.decode("kirQwkXmt"), log = Process.myTid().toString())

        // Messages without a CallSessionMessage attachment are ignored.
        val attachment = msgMessage.attachment as? CallSessionMessage ?: return

        // Only call-start messages (action 3) are forwarded.
        if (attachment.action != 3) {
            return
        }

        Logger.i(
            tag = StringDecoder.decode("kirivexicqwk"),
            log = StringDecoder.decode("vssq mrjs mw ") + "${attachment.toRoomInfo()?.channelId}"
        )

        val callMessage = CallMessage()

        callMessage.applyCall(
            attachment.action,
            attachment.toCallUser(),
            RoomInfo(attachment.toRoomInfo()?.channelId),
            attachment.toCallExtraInfo()
        )

        callMessage.reason = attachment.reason
        callMessage.direct = attachment.direct
        callMessage.setTime(attachment.time)
        callMessage.direct = attachment.direct

        // 自己是主播或面试者时发给 account，否则有代理时发给代理账号
        val userInfo = UserRepository.getUserInfo2()
        val isAgentNull = !attachment.hasAgent()
        // Uses the same recipient rule as sendMessage, but reads the agent from the attachment's
        // hasAgent() and agentId.
        val sendAccount = if (userInfo == null || !userInfo.isAnchor) {
            if (intervieweeFlag) {
                account
            } else {
                if (isAgentNull) {
                    account
                } else {
                    attachment.agentId ?: account
                }
            }
        } else {
            account
        }
        val sessionType = SessionTypeEnum.P2P
        val content = StringDecoder.decode("Geppmrk")
        val msg: IMMessage? = if (!sendAccount.isNullOrEmpty() && content.isNotEmpty()) {
            MessageBuilder.createCustomMessage(sendAccount, sessionType, content, callMessage)
        } else {
            null
        }
        if (msg == null) {
            return
        }

        // Carries over the original's remote extensions, including the channel id and any
        // interviewee fields added before forwarding.
        msg.remoteExtension = msgMessage.remoteExtension

        // A missing room or channel id stops here, after the copy is built but before it is stored
        // or posted.
        val roomId = attachment.toRoomInfo() ?: return
        val channelId = roomId.channelId ?: return
        // Skips a channel that has already been forwarded. The literal "fake_channel_id" is never
        // recorded, so it is forwarded every time. Example: the first forward for "c1" adds it,
        // and a second forward for "c1" returns here.
        if (pendingChannelIds.contains(channelId) && channelId != "fake_channel_id") {
            return
        }

        if (channelId != "fake_channel_id") {
            pendingChannelIds.add(channelId)
        }

        msg.apply {
            subtype = 2
            // The unread count follows isServerMessage. sendMessage always passes false.
            setMessageConfig(this, isServerMessage)
            putRemoteExtension(KeyProvider.KeyCallChannelId, attachment.toRoomInfo()?.channelId ?: StringDecoder.decode(""))
        }

        // The copy has its own uuid, so AppState's current call now points to the copy rather than
        // to the sent original.
        AppState.saveCallMessage(msg.uuid, msg)
        AppState.markCurrentCall(msg.uuid)

        val msgService = NimHelper.msgService()
        msg.direct = msgMessage.direct

        // The copy was just saved, so this normally holds. It then sets the payload's account by
        // the same anchor, interviewee and agent rule, taking the agent from the CallMessage
        // itself.
        if (AppState.containsMessage(msg)) {
            val properties = UserRepository.getUserInfo2()
            if (properties != null && properties.isAnchor) {
                callMessage.account = account
            } else if (intervieweeFlag) {
                callMessage.account = account
            } else {
                if (callMessage.hasAgent()) {
                    callMessage.account = attachment.agentId
                } else {
                    callMessage.account = account
                }
            }
        }

        // Falls back to a fresh map, which is written back only when the split below gives more
        // than one part.
        val remoteExtension: MutableMap<String, Any> = msg.remoteExtension ?: HashMap()

        // If the channel id splits into at least two parts, the message-from extension takes one
        // of two values, depending on whether the first part equals the current uid.
        val ids = channelId.split(StringDecoder.decode("c"))
        if (ids.size > 1) {
            remoteExtension[KeyProvider.KeyMsgFrom.key] =
                if (ids[0] == UserRepository.getUid()) StringDecoder.decode("vcq}cgepp") else StringDecoder.decode("vcerw{ivcgepp")
            msg.remoteExtension = remoteExtension
        }

        Logger.i(
            tag = StringDecoder.decode("wirhgeppqwk"),
            log = "${AppState.containsMessage(msg)}" + StringDecoder.decode("  ") + "$channelId" + StringDecoder.decode("   ") + "$msg"
        )

        // Interviewees and sessions without an SDK service skip the local save, but the event-bus
        // post that follows always runs.
        if (!intervieweeFlag && msgService != null) {
            msgService.saveMessageToLocal(msg, false)
        }

        // 通过事件总线发出消息
        EventBusHolder.post(MessagePair(msg))
    }
}
