/*
 * Shows a mute image over a seat when the bound mic user's soundStatus is "off", and hides it
 * otherwise. Setting the user or a field 0 change sets bit 0x1, a field 31 change sets 0x8, and
 * invalidateAll sets 0x10; executeBindings acts when any of these appear in mask 0x19. The index
 * and view-state setters are no-ops.
 */
package app.databinding2

import android.view.View
import android.widget.ImageView
import app.databinding2.SeatState
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import app.ui6.ViewUtils

class MicMuteItemBinding(p0: Any?, root: View, imageView: ImageView) :
    SeatLottieBinding(p0, root, imageView) {
    /**
     * Starts at 0 with no init block, so nothing binds until setMicUser or invalidateAll sets a
     * bit.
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

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The user is read only when mask 0x19 matches; a null micUser gives a null status.
        val itemPresenterUserSoundStatus: String? = if ((dirtyFlags and 0x19L) != 0L) {
            val itemPresenter = micUser
            itemPresenter?.soundStatus
        } else null
        if ((dirtyFlags and 0x19L) != 0L) {
            val root = imageView

            // Only the exact string "off" shows the image; null or any other status hides it.
            if (itemPresenterUserSoundStatus == "off") {
                ViewUtils.setVisible(root)
            } else {
                ViewUtils.setGone(root)
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x10, which mask 0x19 includes.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Ids 22 and 1 return true although their setters discard the value.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 -> {
                setMicUser((variable as LiveMicUserInfo?))
            }
            22 -> {
                setMicIndex((variable as Int?))
            }
            1 -> {
                setViewState((variable as SeatState?))
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Stores nothing and marks no bit, so these values never affect the image.
     */
    override fun setMicIndex(index: Int?) {

    }

    override fun setViewState(index: SeatState?) {

    }

    override fun setMicUser(ItemPresenter: LiveMicUserInfo?) {
        // Registers the user as local field 0 so its property changes reach hv.
        updateRegistration(0, ItemPresenter)
        this.micUser = ItemPresenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun hv(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemPresenter(`object` as LiveMicUserInfo?, fieldId)
        }
        return false
    }

    /**
     * Field id 0 and field id 31 mark different bits, 0x1 and 0x8, but both fall inside mask 0x19.
     */
    private fun onChangeItemPresenter(ItemPresenter: LiveMicUserInfo?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 31) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else {
            return false
        }
    }
}
