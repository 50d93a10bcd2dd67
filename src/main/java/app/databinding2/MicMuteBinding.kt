/*
 * Toggles a mute indicator for a LiveMicUserInfo: the image is shown when soundStatus is "off" and
 * hidden otherwise. setUserInfo and field 0 changes set bit 0x1, a field 31 change sets 0x8, and
 * invalidateAll sets 0x10; executeBindings checks mask 0x19, which covers all three. The position
 * and event setters are no-ops.
 */
package app.databinding2

import android.view.View
import android.widget.ImageView
import app.databinding2.SeatState
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import app.ui6.ViewUtils

class MicMuteBinding(p0: Any?, root: View, imageView: ImageView) :
    LiveMicUserBinding(p0, root, imageView) {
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
        val mUserInfo = userInfo
        // Example: setUserInfo gives flags 0x1, and 0x1 and 0x19 is nonzero, so the status is
        // read; a null user gives a null status.
        val UserInfoSoundStatus: String? = if ((dirtyFlags and 0x19L) != 0L) {
            mUserInfo?.soundStatus
        } else null
        if ((dirtyFlags and 0x19L) != 0L) {
            val imageView = this.imageView

            // Only the exact string "off" shows the icon; null or any other status hides it.
            if (UserInfoSoundStatus == "off") {
                ViewUtils.setVisible(imageView)
            } else {
                ViewUtils.setGone(imageView)
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets 0x10, the full-refresh bit inside mask 0x19.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Ids 22 and 1 return true even though their setters ignore the value.
        when (variableId) {
            10 -> {
                setUserInfo((variable as LiveMicUserInfo?))
            }
            22 -> {
                setPosition((variable as Int?))
            }
            1 -> {
                setEvent((variable as SeatState?))
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Stores nothing and marks no bit, so a position never triggers a rebind.
     */
    override fun setPosition(position: Int?) {

    }

    override fun setEvent(event: SeatState?) {

    }

    override fun setUserInfo(userInfo: LiveMicUserInfo?) {
        // Registers the user as local field 0, so later property changes arrive through hv.
        updateRegistration(0, userInfo)
        this.userInfo = userInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun hv(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeUserInfo(`object` as LiveMicUserInfo?, fieldId)
        }
        return false
    }

    private fun onChangeUserInfo(mUserInfo: LiveMicUserInfo?, fieldId: Int): Boolean {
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
