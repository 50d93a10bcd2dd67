/*
 * Callback that appends a call invite message to the host chat, using the IM message's uuid as its
 * id and passing false for both trailing flags.
 */
package app.call6

import com.netease.nimlib.sdk.msg.model.IMMessage
import app.message.CallInviteMessage

class MessageUuidHandler(host: CallPayFragment) : Function2<CallInviteMessage, IMMessage, Unit> {

    private val host: CallChatFragment = host

    override fun invoke(message: CallInviteMessage, imMessage: IMMessage) {
        val latestMessageId = imMessage.uuid
        host.appendMessage(message, latestMessageId, false, false)
    }
}
