/*
 * Success callback that reports the owner's status, logs the sent message, then starts a coroutine
 * that watches the message's callback extension for a notice meant for the current user.
 */
package app.chatroom

import logging.Logger
import app.strings.ReviewConfig
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 成功回调：通知状态、记录日志并启动回调扩展的轮询
 */
internal class DispatchAction(
    private val owner: ChatRoomController,
    private val message: ChatRoomMessage,
) : () -> Unit {

    override fun invoke() {
        val callbackExtension = message.callbackExtension
        owner.notifyStatus()
        Logger.d(
            ReviewConfig.decode("RmqGlexVssq"),
            ReviewConfig.decode("wirhGlexVssqQiwweki wyggiww0 ") + message
        )
        // A new MainScope is created for each call, so the polling coroutine is not tied to the
        // controller's lifetime.
        MainScope().launch { pollCallback(message) }
    }
}
