/*
 * Gathers helpers around the IM message service: finding call messages in a session's history,
 * flagging a message and saving it, working out a call message's direction, and recording
 * timestamps per key. The message service is resolved lazily once and may be null, and then
 * queries and updates are skipped. Flagging follows the same order as HistoryQueryCallback: update
 * the local extension, post a MessagePair, then update the stored message.
 */
package app.call.message

import logging.Logger
import app.api5.MessagePair
import app.message.CallMessage
import app.message.CallTipMessage
import app.strings.StringTable.ReviewConfig
import com.netease.nim.base.common.NimHelper
import com.netease.nim.uikit.common.util.TimeUtil
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import eventbus.EventBus

object MessageHelper {
    /**
     * Filled by recordTimestamp with the current time per extInfo; a repeated key overwrites the
     * earlier time.
     */
    val timestamps by lazy { HashMap<String, Long>() }
    private val msgServiceHolder by lazy { NimHelper.msgService() }

    fun queryHistoryMessages(sessionId: String?, channelId: Int?, extInfo: String?) {
        Logger.info(ReviewConfig.decodeString("QiwwekiLiptiv"), ReviewConfig.decodeString("wix hyvexmsr i|x ") + extInfo + ReviewConfig.decodeString("  ") + channelId)
        // Both values are required because the callback matches messages by extInfo, not by
        // session.
        if (sessionId == null || sessionId.isEmpty() || extInfo == null || extInfo.isEmpty()) {
            return
        }

        val nimMsgService = getMsgService() ?: return
        // Queries the one-to-one session's stored messages with a limit of 20 and leaves all
        // filtering to the callback.
        val future = nimMsgService.queryMessageList(sessionId, SessionTypeEnum.P2P, 0, 20)
        @Suppress("UNCHECKED_CAST")
        future?.setCallback(HistoryQueryCallback(extInfo, channelId) as RequestCallback<List<IMMessage>>)
    }

    fun markMessage(extInfo: String?, imMessage: IMMessage) {
        Logger.info(ReviewConfig.decodeString("QiwwekiLiptiv"), ReviewConfig.decodeString("wix hyvexmsr i|x ") + extInfo + ReviewConfig.decodeString("   ") + imMessage + ReviewConfig.decodeString("   ") + null)

        val ext: MutableMap<String, Any> = imMessage.localExtension ?: LinkedHashMap()

        ext[ReviewConfig.decodeString("wls{c{emx")] = true
        imMessage.localExtension = ext
        EventBus.post(MessagePair(null, imMessage))

        getMsgService()?.updateIMMessage(imMessage)
    }

    fun isIncomingMessage(msg: IMMessage?): Boolean {
        if (msg == null || (msg.attachment !is CallMessage && msg.attachment !is CallTipMessage)) return false

        // For a CallMessage the attachment's own direct value decides; for a CallTipMessage the
        // message's MsgDirectionEnum is used, which never equals the Int 1, so the else branch
        // applies. Example: a CallMessage with direct 1 sent from this side (Out) gives true, and
        // one with direct 0 that was received (In) also gives true.
        val action: Any? = if (msg.attachment is CallMessage) (msg.attachment as CallMessage).direct else msg.direct
        return if (action != null) {
            if (action == 1) msg.direct != MsgDirectionEnum.In else msg.direct != MsgDirectionEnum.Out
        } else {
            // With no direction value, only received messages count as incoming.
            msg.direct == MsgDirectionEnum.In
        }
    }

    fun getMsgService(): MsgService? = msgServiceHolder
    fun recordTimestamp(extInfo: String) {timestamps[extInfo] = TimeUtil.currentTimeMillis()}
}
