/*
 * Deletes an item by id in the profile view model, then removes the first adapter entry with that
 * id and notifies the adapter.
 */
package app.profile

import com.syradex.lite.vibe.app.lib_commons.model.ContentData

class RemoveItemAction(val owner: ProfileEditFragment, val itemId: String) : () -> Unit {
    override fun invoke() {
        owner.profileViewModel.removeItem(itemId)
        var index = -1
        val iter: Iterator<ContentData> = owner.contentAdapter.items.iterator()
        var i = 0
        while (iter.hasNext()) {
            val current: ContentData = iter.next()
            if (current.itemId == itemId) {
                index = i
                break
            }
            i += 1
        }
        // index stays -1 when no entry matches, so only the view-model call takes effect.
        if (index >= 0 && index < owner.contentAdapter.items.size) {
            owner.contentAdapter.items.removeAt(index)
            owner.contentAdapter.notifyItemRemoved(index)
        }
    }
}
