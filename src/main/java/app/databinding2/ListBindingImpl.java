/*
 * RecyclerView binding whose two typed setters take a viewModel and a detail but store nothing and
 * set no bits. Only invalidateAll marks it dirty, and executeBindings just clears that mark.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

public final class ListBindingImpl extends RecyclerListBaseBinding {

    public long dirtyFlags;

    public ListBindingImpl(Object component, View view, RecyclerView recyclerView) {
        super(component, view, recyclerView);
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
            // Any nonzero value would do, since hasPendingBindings only tests for nonzero and
            // executeBindings never reads the bits.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 4 and 35 go to the typed setters after a cast, which throws ClassCastException for a
        // value of another type. Any other id returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((SuperWinFragment) value);
        } else if (35 == variableId) {
            setDetail((SessionViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SuperWinFragment viewModel) {
    }

    @Override
    public final void setDetail(@Nullable SessionViewModel detail) {
    }
}
