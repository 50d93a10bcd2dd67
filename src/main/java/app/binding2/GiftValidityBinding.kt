/*
 * Fills and shows a remaining-time label for a gift. setGiftInfo sets bit 0x1, setGiftState sets
 * 0x2 and invalidateAll sets 0x4, and executeBindings uses these bits to re-read the text and
 * recompute visibility. During a pass it adds 0x10 when the gift shows a validity period, or 0x8
 * otherwise, and the tab check runs only under 0x10.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import app.chat.GiftEvents.BindingListener
import app.databinding.AdapterHost.BindingAdapters
import app.utils.StringUtils
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo

class GiftValidityBinding(bindingComponent: Any?, root: View?, remainingTimeView: TextView?)
    : GiftHolderBinding(bindingComponent, root, remainingTimeView) {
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
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val gift = this.gift
        val giftState = this.giftState
        val stateDirty = dirtyFlags and 7L
        var visible = false
        var remainingHours: String? = null
        var showValidityPeriod = false
        if (stateDirty != 0L) {
            showValidityPeriod = gift?.showValidityPeriod() ?: false
            // No setter sets these bits, so they describe this pass only; a null gift counts as
            // having no validity period.
            dirtyFlags = dirtyFlags or if (showValidityPeriod) 0x10L else 0x8L
            // The text is re-read on a new gift or a full pass, but not when only the state
            // changes.
            if (dirtyFlags and 5L != 0L && gift != null) {
                remainingHours = gift.remainingHours
            }
        }
        // only the bag tab shows the remaining validity
        val isBag = if (dirtyFlags and 0x10L != 0L && giftState != null) giftState.tabType == "bag" else false
        val bindDirty = dirtyFlags and 7L
        // Example: setGiftState on a gift that has a validity period, in the bag tab, gives flags
        // 0x2. The label is made visible, while its text, masked by 5, is left as it was.
        if (bindDirty != 0L && showValidityPeriod) {
            visible = isBag
        }
        if (dirtyFlags and 5L != 0L) {
            StringUtils.setText(remainingTimeView, remainingHours)
        }
        if (bindDirty != 0L) {
            BindingAdapters.setVisible(remainingTimeView, visible)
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
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (10 == variableId) {
            setGiftInfo(value as GiftInfo?)
        } else if (1 == variableId) {
            setGiftState(value as BindingListener?)
        } else {
            return false
        }
        return true
    }

    override fun setGiftState(giftState: BindingListener?) {
        this.giftState = giftState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    override fun setGiftInfo(giftInfo: GiftInfo?) {
        updateRegistration(0, giftInfo)
        this.gift = giftInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

}
