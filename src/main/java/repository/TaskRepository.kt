package repository

import app.api3.UserApi
import app.net5.GsonFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger

/** The user's daily tasks on the server (AppNavigator.completeTask). */
object TaskRepository {

    /**
     * Reports the task as done (UserApi.finishDailyTask) off the main thread; the caller does not
     * wait, and a failed report is only logged.
     */
    fun completeTask(taskId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            GsonFactory.getInstance(UserApi::class.java, true, true)
                .finishDailyTask(taskId)
                .catch { Logger.error("TaskRepository", "finish task $taskId failed: $it") }
                .collect()
        }
    }
}
