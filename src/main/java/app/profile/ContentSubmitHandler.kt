/*
 * Decides whether a tag update may start, then launches it in the user view model's coroutine
 * scope with the selected ids. For interviewee accounts with a non-empty exclusion list, it counts
 * the adapter items whose reviewStatus is "1" and subtracts the excluded ids. If the remainder
 * falls below the fragment's minimum, it shows a countdown dialog and stops.
 */
package app.profile

import app.ext.compiledBlock
import androidx.lifecycle.viewModelScope
import app.avatar2.UpdateTagsTask
import app.util.AppUtils as ProgressDialogHelper
import app.offline.GarveFenHelper
import kotlinx.coroutines.launch

/**
 * Checks the reviewed item count before tags are updated, for interviewee accounts only (as the
 * video list does); for the others the update always runs.
 */
class ContentSubmitHandler(
    val owner: ProfileEditFragment,
    val excludedIds: List<String>,
    val selectedIds: ArrayList<String>
) : (Boolean) -> Unit {
    /**
     * The success flag is never read; the branch depends only on the account type and the counts.
     */
    override fun invoke(success: Boolean) {
        if (GarveFenHelper.isInterviewee()) {
            val fragment = owner
            val dataList = fragment.contentAdapter.items
                .filter { it.reviewStatus == "1" }
            val total = dataList.size
            // With no excluded ids the count check is skipped entirely, even when the reviewed
            // total is below the minimum.
            if (excludedIds.size != 0) {
                // Example: 5 reviewed items and 2 excluded ids give 3; with minReviewedCount 4 the
                // dialog shows and no update runs.
                val actualTotal = total - excludedIds.size
                val minCount = fragment.minReviewedCount
                if (actualTotal < minCount) {
                    ProgressDialogHelper.showCountdownDialog(
                        fragment.attachedContext, false, minCount, ClearSelectionAction(fragment)
                    )
                    return
                }
            }
        }
        val fragment2 = owner
        val viewModel = fragment2.userViewModel
        viewModel.viewModelScope.launch(block = compiledBlock(UpdateTagsTask(selectedIds, viewModel, null)))
    }
}
