/*
 * Concrete LabelBinding3 for one RoomTabFragment variable that keeps a long bitmask under the
 * instance lock. jY sets the mask to 2 and calls pw, fR checks it for nonzero, and fg zeroes it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.room.ui.RoomTabFragment;

public final class TextLabelBindingImpl2 extends LabelBinding3 {
    public long mDirtyFlags;

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    public TextLabelBindingImpl2(Object bindingComponent, View root, TextView textView) {
        // Does no field setup beyond the super call, so mDirtyFlags begins at 0.
        super(bindingComponent, root, textView);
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
            this.mDirtyFlags = 2L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, @Nullable Object variable) {
        // Any id other than 4 returns false and does not call setItem.
        if (4 != variableId) {
            return false;
        }
        setItem((RoomTabFragment) variable);
        return true;
    }

    @Override
    public final void setItem(@Nullable RoomTabFragment item) {
    }
}
