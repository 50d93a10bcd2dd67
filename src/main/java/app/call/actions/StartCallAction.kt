package app.call.actions

import app.live.room.activity.LiveRoomActivity as RoomActivity

/**
 * 调用目标页面 exitRoom 的动作类
 *
 * @property target 目标页面实例
 */
class StartCallAction(
    private val target: RoomActivity,
) : () -> Unit {

    /**
     * Calls exitRoom on the target each time it is invoked, and nothing else.
     */
    override fun invoke() {
        target.exitRoom()
    }
}
