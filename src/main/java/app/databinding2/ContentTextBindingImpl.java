/*
 * Concrete ContentTextBinding that tracks pending work in a long bitmask guarded by the instance
 * lock. jY sets the mask to 4 and calls pw, fR tests it for nonzero, and fg clears it. m3 maps
 * variable id 4 to setItem and id 35 to setViewModel, and it rejects any other id.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.bag3.RoomActionController;
import app.clicks.StatusDialog;

public final class ContentTextBindingImpl extends ContentTextBinding {
    public long mDirtyFlags;

    @Override
    public final boolean hv(int i, int i2, Object obj) {
        return false;
    }

    public ContentTextBindingImpl(Object _bindingComponent, View root, TextView textView) {
        // mDirtyFlags starts at its default of 0 rather than -1, and in this class only jY sets it
        // to a nonzero value.
        super(_bindingComponent, root, textView);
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
        // For example, m3(35, vm) casts vm to RoomActionController and returns true, while m3(7,
        // x) returns false. A value of the wrong class throws ClassCastException.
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
