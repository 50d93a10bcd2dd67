/*
 * Binds a position Integer to an icon ImageView through the mCount field inherited from
 * AbstractCountBinding. The constructor takes the single view from kg's array, clears its tag,
 * tags the root with this binding and calls jY. setPosition copies the value into mCount, sets bit
 * 2, reports property 22 and calls pw; fg swaps the flags to 0 under the lock and passes mCount to
 * ImageAdapters.setImage when bit 2 or 8 was set. m3 routes the user and item ids to setters with
 * empty bodies.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;

import app.model4.Slot;
import app.sqlite.ImageAdapters;
import app.vibe.model.VibeLayoutModel;

import com.syradex.lite.vibe.app.R;

public final class ItemIconBinding2 extends AbstractCountBinding {

    public final ImageView iconView;
    /**
     * Starts at -1 so fR reports pending work before jY narrows it to 8.
     */
    public long mDirtyFlags = -1L;

    public ItemIconBinding2(View root, eI bindingComponent) {
        super(root, 0, bindingComponent);
        Object[] bindings = androidx.databinding.kg_2.kg(bindingComponent, root, 1, null, null);
        this.iconView = (ImageView) bindings[0];
        this.iconView.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return !(this.mDirtyFlags == 0L);
        }
    }

    @Override
    public final void fg() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long dirtyFlags2 = dirtyFlags;
        Integer count = mCount;
        // Mask 10 is bits 2 and 8, so both setPosition and jY lead to setImage.
        if ((dirtyFlags2 & 10) != 0) {
            ImageAdapters.setImage(this.iconView, count);
        }
    }

    @Override
    public final boolean hv(int localFieldId, int bindingId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setUser((app.model4.Slot) variable);
        } else if (22 == variableId) {
            setPosition((Integer) variable);
        } else if (1 == variableId) {
            setItem((app.vibe.model.VibeLayoutModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(VibeLayoutModel Item) {
    }

    @Override
    public final void setUser(Slot user) {
    }

    @Override
    public final void setPosition(Integer position) {
        this.mCount = position;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        pw();
    }
}
