/*
 * Concrete ImageItemBinding3 that keeps a long bitmask of pending work, guarded by the instance
 * lock. jY resets the mask to 4 and then calls pw outside the lock. fR answers whether the mask is
 * nonzero, and fg zeroes it. m3 dispatches id 4 to setItem and id 35 to setViewModel, and returns
 * false for any other id.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.bag3.RoomActionController;
import app.clicks.StatusDialog;

public final class ImageItemBindingImpl3 extends ImageItemBinding3 {
    public long mDirtyFlags;

    @Override
    public final boolean fR() {
        // Reads are synchronized as well as writes, so this check sees the values written by jY
        // and fg on other threads.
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
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        return false;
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

    /**
     * mDirtyFlags starts at 0 here, and only jY in this class sets it to a nonzero value.
     */
    public ImageItemBindingImpl3(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }
}
