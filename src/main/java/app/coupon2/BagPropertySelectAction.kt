/*
 * Handles a tap at a bag list position. When the position differs from the stored index, every
 * item's select flag is rewritten so that only the tapped item is set, and the view model records
 * that item. If the item carries the new-resource mark, the mark is cleared locally and, given a
 * non-blank unique id, also through a request in the view model's scope.
 */
package app.coupon2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.data.RemoteDataSource
import app.event2.BaseResourceModel
import app.util.AppUtils

class BagPropertySelectAction(private val host: BagItemsFragment) : (View, Int) -> Unit {
    override fun invoke(p1: View, position: Int) {
        val fragment = host
        val viewModel = fragment.getViewModel()
        // Tapping the already selected position changes nothing and sends no clear request.
        if (viewModel.selectedIndex != position) {
            val vm = viewModel
            // With a null list the stored index stays unchanged, because it is written only inside
            // the loop.
            val onItemClick = vm.bagItems.getValue()
            if (onItemClick != null) {
                onItemClick.forEachIndexed { index, it ->
                    it.setSelect(index == position)
                    if (index == position) {
                        vm.selectedIndex = position
                        vm.selectedItem.setValue(it)
                        if (it.getNewRes()) {
                            val newRes = it
                            // 移除新道具标记
                            newRes.setNewRes(false)
                            newRes.getUniqId()?.takeIf { id -> id.isBlank() == false }?.let { id ->
                                BaseResourceModel.launch(
                                    AppUtils.toRequest(RemoteDataSource.api().clearNewRes(id)),
                                    vm.viewModelScope,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
