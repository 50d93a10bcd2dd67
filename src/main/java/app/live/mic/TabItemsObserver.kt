/*
 * Switches the fragment between its message view and its list, depending on whether a paged
 * response holds any items.
 */
package app.live.mic

import app.live.model2.IncomeBeansInfo
import app.paging.PagedResponse
import app.ui6.ViewUtils

class TabItemsObserver(
    private val fragment: MicUserFragment
) : Function1<PagedResponse<IncomeBeansInfo>?, Unit> {

    override fun invoke(listResponse: PagedResponse<IncomeBeansInfo>?) {
        val userList = listResponse?.list

        // A null response, a null list and an empty list all show the message, and the adapter
        // then keeps its previous list.
        if (userList.isNullOrEmpty()) {
            ViewUtils.setVisible(fragment.binding.message)
            ViewUtils.setGone(fragment.binding.list)
        } else {
            fragment.adapter.submitList(listResponse?.list)
            ViewUtils.setGone(fragment.binding.message)
            ViewUtils.setVisible(fragment.binding.list)
        }
    }
}
