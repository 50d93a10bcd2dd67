/*
 * Removes the given content items from the owning profile-edit fragment, then posts a new
 * ConfigSlotC event on the event bus.
 */
package app.profile

import app.call.model.ConfigSlotC
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import eventbus.EventBus

class ContentListHandler(val owner: ProfileEditFragment) : (List<ContentData>) -> Unit {
    override fun invoke(items: List<ContentData>) {
        owner.removeContentItems(items)
        EventBus.post(ConfigSlotC())
    }
}
