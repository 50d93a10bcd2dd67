/*
 * Concrete binding over CaptionBase with nothing to bind: executeBindings just clears the dirty
 * flags, and setVariable reports every variable id as set.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class CaptionBindingImpl3 extends CaptionBase  {

    /**
     * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings returns
     * false until invalidateAll sets bit 0x1.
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public CaptionBindingImpl3(Object bindingComponent, View root, TextView labelView) {
        super(bindingComponent, root, labelView);
    }
}
