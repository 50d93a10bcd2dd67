/*
 * Passes the task list of each TaskListInfo it receives to the list fragment's adapter through
 * submitList.
 */
package app.room.ui

import app.live.model2.TaskListInfo

class UpdateEventHandler(
    private val fragment: RoomPayListFragment,
) : (TaskListInfo) -> Unit {
    override fun invoke(taskListInfo: TaskListInfo): Unit {
        fragment.listAdapter.submitList(taskListInfo.taskList)
    }
}
