package app.chatroom

/**
 * 失败处理，发送失败回调
 */
internal class FailureHandler(
    private val owner: ChatRoomController,
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        // The failure code is forwarded unchanged to the shared send callback.
        owner.getClient().onFailed(p1)
    }
}
