/*
 * Shows a gender icon for a UserInviteInfo, using one mipmap for "M", another for "F", and hiding
 * the view for any other value. setItem and observed field changes both set bit 0x1, invalidateAll
 * sets 0x4, and executeBindings acts when either bit is present.
 */
package app.databinding2

import android.view.View
import android.widget.ImageView
import com.syradex.lite.vibe.app.R
import app.live.binding.ChatUserHolder
import app.live.model2.UserInviteInfo
import app.ui6.ViewUtils

class GenderIconBinding(p0: Any?, root: View, imageView: ImageView) :
    ImageRowBinding(p0, root, imageView) {
    /**
     * Starts at 0 and the class has no init, so nothing is bound until setItem or invalidateAll
     * marks a bit.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    @Suppress("KotlinDeprecation", "CascadeIf")
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemPresenter = item
        // Mask 0x5 is an item change or a full refresh; a null item gives a null gender.
        val javaLangString: String? = if ((dirtyFlags and 0x5L) != 0L) {
            itemPresenter?.gender
        } else null
        if ((dirtyFlags and 0x5L) != 0L) {
            val view = imageView
            // The comparisons are exact and case-sensitive, so "m", an empty value or null all
            // take the hiding branch.
            if (javaLangString == "M") {
                view.setImageResource(R.mipmap.mnf)
                ViewUtils.setVisible(view)
            } else if (javaLangString == "F") {
                view.setImageResource(R.mipmap.mq8)
                ViewUtils.setVisible(view)
            } else ViewUtils.setGone(view)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x4, which the 0x5 mask still catches.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Id 10 routes to the item and id 1 to the detail; any other id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 -> {
                setItem((variable as UserInviteInfo?))
            }
            1 -> {
                setDetail((variable as ChatUserHolder?))
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Accepted through setVariable but stores nothing and sets no bit, so passing a detail never
     * changes the view.
     */
    override fun setDetail(detail: ChatUserHolder?) {

    }

    override fun setItem(item: UserInviteInfo?) {
        // Registers the item as observed local field 0, so its property changes reach hv and
        // onChangeItem.
        updateRegistration(0, item)
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun hv(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeItem(`object` as UserInviteInfo?, fieldId)
        }
        return false
    }

    /**
     * Only field id 0 marks the item dirty; any other field change returns false and triggers no
     * rebind.
     */
    private fun onChangeItem(Item: UserInviteInfo?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
}
