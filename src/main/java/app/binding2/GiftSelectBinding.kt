/*
 * Shows or hides one image according to the gift's isSelect flag. setGiftInfo registers the gift
 * at slot 0 and sets bit 0x1, a change to gift field 29 sets 0x4 and invalidateAll sets 0x8.
 * executeBindings reruns the visibility step when any of these bits is present.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.chat.GiftEvents.BindingListener
import app.fragment.AppUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo

/**
 * Maps a single view, whose slot 0 is the ImageView handed to the base class.
 */
class GiftSelectBinding(root: View, bindingComponent: DataBindingComponent?) : GiftImageBinding(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] as ImageView) {
    @JvmField
    var mDirtyFlags: Long = -1

    init {
        // Clears the lookup tag, stores this binding on the root under R.id.fxh and schedules the
        // first pass, which replaces the initial all-bits value.
        image.tag = null
        root.setTag(R.id.fxh, this)
        invalidateAll()
    }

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
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val gift = this.gift
        // 0xd covers 0x1, 0x4 and 0x8. Example: a field-29 change leaves flags 0x4, which passes,
        // so isSelect is read again; a null gift gives false.
        val giftDirty = dirtyFlags and 0xdL
        val isSelect = if (giftDirty != 0L && gift != null) gift.isSelect else false
        if (giftDirty != 0L) {
            AppUtils.setInvisible(image, isSelect)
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
        } else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (10 == variableId) {
            setGiftInfo(value as GiftInfo?)
        } else if (1 == variableId) {
            setPresenter(value as BindingListener?)
        } else {
            return false
        }
        return true
    }

    /**
     * The presenter is not stored, so setVariable with id 1 returns true yet sets no bit and
     * requests no rebind.
     */
    override fun setPresenter(presenter: BindingListener?) {}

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
