/*
 * Click handler for the general list, forwarding each click to handleTaskClick with isLiveRoom set
 * to false.
 */
package dailytask.ui

import com.syradex.lite.vibe.app.lib_commons.model.task.DailyTask

class TaskClickCallback(private val fragment: DailyTaskFragment) : (Int, DailyTask) -> Unit {
    override fun invoke(position: Int, task: DailyTask) {
        DailyTaskFragment.handleTaskClick(position, fragment, task, false)
    }
}
