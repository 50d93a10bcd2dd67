/*
 * On failure, resets the tab titles with 0, then rebuilds the pager before attaching the tab
 * layout.
 */
package app.room.ui

import app.result.FailureInfo

class ResetStateAction(private val viewModel: RoomTabFragment) : (FailureInfo) -> Unit {
    override fun invoke(failureInfo: FailureInfo) {
        viewModel.updateTabTitles(0)
        viewModel.setupPager()
        viewModel.attachTabLayout()
    }
}
