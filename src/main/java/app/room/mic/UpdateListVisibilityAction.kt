/*
 * Toggles between the user list and the empty-state text based on a paged response. A null
 * response, or a null or empty list, hides the list and shows the text; otherwise the list is
 * bound to the adapter and shown.
 */
package app.room.mic

import app.live.binding.ChatUserHolder
import app.live.model2.UserInviteInfo
import app.paging.PagedResponse
import app.ui6.ViewUtils

class UpdateListVisibilityAction(private val parentFragment: RoomMicFragment) : (PagedResponse<UserInviteInfo>?) -> Unit {
    override fun invoke(data: PagedResponse<UserInviteInfo>?) {
        if (data?.list.isNullOrEmpty()) {
            ViewUtils.setGone(parentFragment.binding?.recyclerList)
            ViewUtils.setVisible(
                parentFragment.binding?.textEmpty
            )
        } else {
            (parentFragment.adapter.value as ChatUserHolder).bind(data?.list)
            ViewUtils.setGone(parentFragment.binding?.textEmpty)
            ViewUtils.setVisible(
                parentFragment.binding?.recyclerList
            )
        }

    }
}
