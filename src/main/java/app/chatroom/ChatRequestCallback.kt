package app.chatroom

import com.netease.nimlib.sdk.RequestCallback

/**
 * The outcome of a chat-room send (ChatRoomService.sendMessage), handed to the three handlers that
 * ChatRoomController builds it from: success, a failure code, or an exception.
 */
class ChatRequestCallback(
    private val success: () -> Unit,
    private val failure: (Int) -> Unit,
    private val exception: (Throwable?) -> Unit,
) : RequestCallback<Void?> {

    override fun onSuccess(result: Void?) = success()

    override fun onFailed(code: Int) = failure(code)

    override fun onException(exception: Throwable?) = this.exception(exception)
}
