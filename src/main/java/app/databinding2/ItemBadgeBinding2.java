/*
 * Binds a position Integer to a badge ImageView. The constructor takes the single view from the
 * array returned by kg, clears its tag, tags the root with this binding and calls jY, so the next
 * fg sees bit 8. setPosition stores mPosition, sets bit 2, reports property 22 and calls pw; fg
 * swaps the flags to 0 under the lock and passes the position to ImageAdapters.setImage when bit 2
 * or 8 was set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;

import app.model4.Info;
import app.sqlite.ImageAdapters;
import app.vibe.model.PlaylistLayoutModel;

import com.syradex.lite.vibe.app.R;

public final class ItemBadgeBinding2 extends AvatarFrameBinding {

    public final ImageView badgeView;
    /**
     * Starts at -1, all bits set, so fR reports pending work even before jY narrows it to 8.
     */
    public long mDirtyFlags = -1L;

    public ItemBadgeBinding2(View root, eI bindingComponent) {
        super(root, 0, bindingComponent);
        Object[] bindings = androidx.databinding.kg_2.kg(bindingComponent, root, 1, null, null);
        this.badgeView = (ImageView) bindings[0];
        this.badgeView.setTag(null);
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
        Integer position = mPosition;
        // Mask 10 covers bits 2 and 8, so both a position change and the initial jY refresh reach
        // setImage.
        if ((dirtyFlags2 & 10) != 0) {
            ImageAdapters.setImage(this.badgeView, position);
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
            Info entry = (Info) variable;
        } else if (22 == variableId) {
            setPosition((Integer) variable);
        } else if (1 == variableId) {
            setItem((app.vibe.model.PlaylistLayoutModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(PlaylistLayoutModel Item) {
    }

    @Override
    public final void setEntry() {
    }

    @Override
    public final void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        pw();
    }
}
