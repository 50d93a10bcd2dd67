package app.chatroom

import logging.Logger
import app.chat.info.RoomState
import app.result2.ResultHolder
import app.strings.ReviewConfig

/**
 * 失败码回调：记录日志，生成结果并交给 listener
 */
internal class ResultHandler(
    private val owner: ChatRoomController,
) : (Int) -> Unit {

    /**
     * Unlike ErrorHandler, this reports through onUpdate, not onError.
     */
    override fun invoke(status: Int) {
        Logger.info(
            ReviewConfig.decode("RmqGlexVssq"),
            ReviewConfig.decode("wirhGlexVssqQiwweki jemp 0 gshi mw > ") + status
        )

        val errorMsg = ReviewConfig.decode("wirhGlexVssqQiwweki jemp")
        val fallbackResult = ResultHolder<RoomState>()
        fallbackResult.status = 3
        // The failure code is passed through unchanged, with status 3 (the slot that holds the type).
        fallbackResult.code = status
        fallbackResult.message = errorMsg
        fallbackResult.data = RoomState(owner.state)

        // Nothing is reported when no listener is set.
        owner.listener?.onUpdate(fallbackResult)
    }
}
