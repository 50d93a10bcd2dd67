/*
 * Copies a task payload into the LiveUserData view model and ignores a null payload.
 */
package app.avatar2

import com.syradex.lite.vibe.app.lib_commons.model.task.UserTaskData

internal class UserTaskObserver(private val viewModel: LiveUserData) : (UserTaskData?) -> Unit {
    override fun invoke(taskData: UserTaskData?) {
        taskData?.run {
            basicTaskList?.let { viewModel.basicTaskData.value = it }
            // A null or empty list sets hasBasicTask to false, and a null list leaves
            // basicTaskData at its previous value.
            viewModel.hasBasicTask.value = !this.basicTaskList.isNullOrEmpty()
            dailyTaskList?.let { viewModel.dailyTaskData.value = it }
        }
    }
}
