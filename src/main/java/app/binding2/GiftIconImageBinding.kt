/*
 * Binds a gift's icon into one ImageView. setGift and setCallback store their value, OR a dirty
 * bit into mDirtyFlags and request a rebind, and executeBindings later consumes those bits to
 * choose which view updates to run. Bit 0x1 marks the gift, 0x2 the callback and 0x4 a full
 * invalidation. setGift also registers the gift at slot 0, so the gift's own change notifications
 * reach onFieldChange.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import app.chat.GiftEvents.BindingListener
import app.databinding.AdapterHost.BindingAdapters
import app.fragment.AppUtils
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo

class GiftIconImageBinding(bindingComponent: Any?, root: View?, giftIcon: ImageView?) : GiftCardBinding(bindingComponent, root, giftIcon) {
    /**
     * Starts at 0, and nothing here calls invalidateAll on construction, so no pass is pending
     * until a setter or invalidateAll runs.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Snapshot and clear under the lock, so a setter that races this pass sets its bit again
        // and gets another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val gift = this.gift
        val callback = this.callback
        // Mask 7 is any of the three bits, so the icon URL and default resource are refreshed on
        // every kind of change. Example: setCallback alone gives flags 0x2, so the image is
        // reloaded with the new default resource, while the visibility step, masked by 5, is
        // skipped.
        val allDirty = dirtyFlags and 7L
        var showStatic = false
        var iconUrl: String? = null
        var defaultResId = 0
        if (allDirty != 0L) {
            if (gift != null) {
                iconUrl = gift.iconUrl
            }
            defaultResId = callback?.defaultResId ?: 0
            if (dirtyFlags and 5L != 0L) {
                // With a null gift, isIconAnimatable stays false, so after the negation below
                // showStatic is true.
                if (gift != null) {
                    showStatic = gift.isIconAnimatable
                }
                // the static icon is shown only when there is no animation
                showStatic = !showStatic
            }
        }
        if (dirtyFlags and 5L != 0L) {
            AppUtils.setInvisible(giftIcon, showStatic)
        }
        if (allDirty != 0L) {
            BindingAdapters.setImageUrl(giftIcon, iconUrl, defaultResId)
        }
    }

    override fun onFieldChange(localFieldId: Int, referent: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeGift(referent as GiftInfo?, fieldId)
        }
        return false
    }

    private fun onChangeGift(giftInfo: GiftInfo?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them; 0x4 lies inside both masks in
            // executeBindings, so every step runs.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Returns false for any id other than 10 and 1, so the caller can tell the variable was
        // not taken.
        if (10 == variableId) {
            setGift(value as GiftInfo?)
        } else if (1 == variableId) {
            setCallback(value as BindingListener?)
        } else {
            return false
        }
        return true
    }

    override fun setCallback(callback: BindingListener?) {
        this.callback = callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    override fun setGift(gift: GiftInfo?) {
        updateRegistration(0, gift)
        this.gift = gift
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

}
