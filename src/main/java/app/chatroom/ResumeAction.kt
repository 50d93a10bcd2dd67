package app.chatroom

/**
 * 无参回调，调用 owner 的 notifyStatus()
 */
internal class ResumeAction(
    private val owner: ChatRoomController,
) : () -> Unit {

    /**
     * Lets the owner be passed wherever a no-argument callback is expected.
     */
    override fun invoke() {
        owner.notifyStatus()
    }
}
