package app.chatroom

/**
 * 异常处理，发送异常回调
 */
internal class ExceptionHandler(
    private val owner: ChatRoomController
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        // The throwable is forwarded as is, and may be null, to the shared send callback.
        owner.getClient().onException(p1)
    }
}
