/*
 * Runs after a reward claim succeeds. It shows the task's rewards through SignRewardFragment when
 * a list exists, marks the task status 2, refreshes its row, and dismisses the loading dialog.
 */
package dailytask.ui

import com.syradex.lite.vibe.app.lib_commons.model.signin.SignRewardData
import com.syradex.lite.vibe.app.lib_commons.model.task.DailyTask
import app.signin3.SignRewardFragment
import app.strings.ReviewConfig

class RewardClaimCallback(
    private val position: Int,
    private val fragment: DailyTaskFragment,
    private val task: DailyTask,
    private val isLiveRoom: Boolean,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val rewardList = task.rewardList
        if (rewardList != null) {
            SignRewardFragment.FragmentLauncher.show(
                fragment.activity,
                SignRewardData(rewardList),
                ReviewConfig.decodeString("wmkrcmrcxewo"),
                ReviewConfig.decodeString("xewo")
            )
        }
        // Status 2 matches no branch in handleTaskClick, so later clicks on this row are ignored.
        task.status = 2
        // For position 3 in the live-room list, only row 3 of liveRoomAdapter is rebound, with the
        // task as payload.
        if (isLiveRoom) {
            fragment.liveRoomAdapter.notifyItemChanged(position, task)
        } else {
            fragment.taskAdapter.notifyItemChanged(position, task)
        }
        fragment.loadingDialog?.dismiss()
        // For rating tasks, fetchDailyTasks(true) clears any red dot and then posts NameHolder2.
        if (task.isRatingTask) {
            fragment.fetchDailyTasks(true)
        }
    }
}
