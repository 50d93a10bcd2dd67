/*
 * Shows or hides a mute icon for a mic user, built from a root that maps exactly one ImageView.
 * The constructor maps the view, init tags the root and calls invalidateAll, and setMicUser or
 * field changes later set bits that executeBindings tests with mask 0x19. The status "off" shows
 * the icon and any other value hides it; the index and view-state setters do nothing.
 */
package app.databinding2

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.syradex.lite.vibe.app.R
import app.databinding2.SeatState
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import app.ui6.ViewUtils

/**
 * mapBindings is asked for 1 binding, and slot 0 must be the ImageView, or the cast fails during
 * construction.
 */
class MicMuteIconBinding(root: View, p1: DataBindingComponent?) : BaseMicBinding(p1, root,
    ViewDataBinding.mapBindings(p1, root, 1, null, null)[0] as ImageView) {
    /**
     * The initializer runs before init, so the -1 is replaced by 0x10 when init calls
     * invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    init {

        imageView.setTag(null)

        // Stores this binding on the root under R.id.fxh so lookups from the root view can find
        // it.
        root.setTag(R.id.fxh, this)

        // Ensures the first pass evaluates the status even before any user is set.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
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
        val itemPresenter = micUser
        // Mask 0x19 joins 0x1 (user set or field 0), 0x8 (field 31) and 0x10 (full refresh); a
        // null micUser gives a null status.
        val itemPresenterUserSoundStatus: String? = if ((dirtyFlags and 0x19L) != 0L) {
            itemPresenter?.soundStatus
        } else null
        if ((dirtyFlags and 0x19L) != 0L) {
            val root = imageView

            // Only the exact string "off" makes the icon visible; null hides it.
            if (itemPresenterUserSoundStatus == "off") {
                ViewUtils.setVisible(root)
            } else {
                ViewUtils.setGone(root)
            }
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Ids 22 and 1 are acknowledged with true but change nothing.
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
     * Stores nothing and sets no bit, so a mic index never causes a rebind.
     */
    override fun setMicIndex(micIndex: Int?) {

    }

    override fun setViewState(viewState: SeatState?) {

    }

    override fun setMicUser(ItemPresenter: LiveMicUserInfo?) {
        // Observes the user as local field 0 before storing it, so later property changes route
        // through hv.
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
