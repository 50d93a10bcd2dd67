/*
 * Concrete ContentItemBinding2 that finds its single ImageView in the root view, registers itself
 * on that root, and tracks pending work in a long bitmask. Construction marks every bit dirty,
 * then jY narrows the mask to 4 and calls pw. fR reports whether any bit remains set, and fg
 * clears the mask. m3 routes variable id 4 to setItem and id 35 to setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import app.bag3.RoomActionController;
import app.clicks.StatusDialog;

public final class ContentImageBindingImpl extends ContentItemBinding2 {
    public long mDirtyFlags;

    @Override
    public final boolean hv(int i, int i2, Object obj) {
        return false;
    }

    public ContentImageBindingImpl(View root, eI bindingComponent) {
        super(root, 0, bindingComponent);
        // Sets all bits (-1), but the jY call below replaces this with 4 before the constructor
        // returns.
        this.mDirtyFlags = -1L;
        Object[] bindings = kg_2.kg(bindingComponent, root, 1, null, null);
        ((ImageView) bindings[0]).setTag((Object) null);
        // A keyed tag lets any code holding the root view look up this binding later with
        // getTag(R.id.fxh).
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setItem((StatusDialog) variable);
        } else if (35 != variableId) {
            return false;
        } else {
            setViewModel((RoomActionController) variable);
        }
        return true;
    }

    @Override
    public final void setItem(@Nullable StatusDialog item) {
    }

    @Override
    public final void setViewModel(@Nullable RoomActionController viewModel) {
    }
}
