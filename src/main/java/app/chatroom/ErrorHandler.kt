/*
 * Exception callback that logs the throwable's message and wraps it in an error result of type 3,
 * carrying a snapshot of the owner's state.
 */
package app.chatroom

import logging.Logger
import app.strings.ReviewConfig
import app.chat.info.RoomState

/**
 * 异常回调：记录日志，生成错误结果并交给 listener
 */
internal class ErrorHandler(
    private val owner: ChatRoomController
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        Logger.warn(
            ReviewConfig.decode("RmqGlexVssq"),
            ReviewConfig.decode("wirhGlexVssqQiwweki i|gitxmsr qiwweki > ") + p1?.message
        )
        val result = ChatRoomController.errorResult(3, ReviewConfig.decode("wirhGlexVssqQiwweki i|gitxmsr"), p1)
        result.data = RoomState(owner.state)
        // When no listener is set, the result is built but nothing is reported.
        owner.listener?.onError(result)
    }
}
