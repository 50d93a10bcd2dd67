package app.call.message

import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.concurrent.ConcurrentHashMap

/**
 * The call-invite messages CallMessageSender has sent in this process, by uuid, and the uuid of
 * the one that stands for the current call.
 */
object AppState {
    private val callMessages = ConcurrentHashMap<String, IMMessage>()

    @Volatile
    var currentCallUuid: String? = null
        private set

    fun saveCallMessage(uuid: String, message: IMMessage) {
        callMessages[uuid] = message
    }

    fun markCurrentCall(uuid: String) {
        currentCallUuid = uuid
    }

    /** Whether [message] is one of the saved call messages. */
    fun containsMessage(message: IMMessage): Boolean = callMessages.containsKey(message.uuid)
}
