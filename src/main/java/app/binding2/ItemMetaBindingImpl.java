/*
 * Concrete ItemMetaBase whose whole state is one flag word: invalidateAll writes 0x2 and calls
 * requestRebind, and executeBindings sets the word back to 0. hv reports no observed-field
 * changes.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.missedcall2.AvatarDialogFragment;

/**
 * ItemMeta binding implementation.
 */
public final class ItemMetaBindingImpl extends ItemMetaBase  {

    /**
     * Starts at 0 rather than -1 because this constructor does not call invalidateAll.
     */
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 must be an AvatarDialogFragment or null; any other non-null value fails the cast
        // with ClassCastException. Other ids make setVariable return false.
        if (4 == variableId) {
            AvatarDialogFragment item = (AvatarDialogFragment) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable AvatarDialogFragment item) {
    }

    public ItemMetaBindingImpl(Object bindingComponent, View root, TextView labelView) {
        super(bindingComponent, root, labelView);
    }
}
