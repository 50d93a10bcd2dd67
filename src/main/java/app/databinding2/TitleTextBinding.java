/*
 * Binds a layout with a single name TextView. It accepts a RoomDialogFragment through setViewModel
 * but stores nothing and sets no bits, so only invalidateAll marks it dirty and executeBindings
 * just clears that mark.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dialog6.RoomDialogFragment;

public final class TitleTextBinding extends TextBase {

    public long dirtyFlags;

    public TitleTextBinding(Object component, View view, TextView name) {
        super(component, view, name);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int dispatchFieldId, Object obj) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since hasPendingBindings only tests for nonzero.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 4 is accepted, and the cast throws ClassCastException for a value of another
        // type. Any other id returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((RoomDialogFragment) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable RoomDialogFragment viewModel) {
    }
}
