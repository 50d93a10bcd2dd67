package app.chat.message3

import app.api5.MessagePair
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import eventbus.AppEventBus

/**
 * Hands a chat message to the IM SDK. The chat screen posts the sent message to its own list
 * (ChatFragment.sendMessage); a sender without a chat screen of its own (the greeting dialog)
 * asks for the post here, so an open chat list of that session shows it too.
 */
object MessageSender {

    /** A resend goes out as the same message again; the callback hears the SDK's result. */
    @JvmStatic
    fun sendMessage(message: IMMessage, resend: Boolean, postToList: Boolean, callback: RequestCallback<Void>?) {
        val service = NimHelper.msgService()
        if (service == null) {
            callback?.onFailed(SERVICE_UNAVAILABLE)
            return
        }
        service.sendMessage(message, resend).setCallback(callback)
        if (postToList) {
            AppEventBus.post(MessagePair(message))
        }
    }

    private const val SERVICE_UNAVAILABLE = -1
}
