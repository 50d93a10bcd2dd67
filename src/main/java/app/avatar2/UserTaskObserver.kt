package app.avatar2

import com.syradex.lite.vibe.app.lib_commons.model.task.UserTaskData
import tasklist.LiveUserData

internal class UserTaskObserver(private val viewModel: LiveUserData) : (UserTaskData?) -> Unit {
    override fun invoke(taskData: UserTaskData?) {
        // Null data changes nothing.
        taskData?.run {
            basicTaskList?.let { viewModel.liveRoomTasks.value = it }
            // The flag is updated even when the list is null, while liveRoomTasks keeps its
            // previous value.
            viewModel.panelVisible.value = !this.basicTaskList.isNullOrEmpty()
            dailyTaskList?.let { viewModel.dailyTasks.value = it }
        }
    }
}
