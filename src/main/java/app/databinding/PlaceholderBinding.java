/*
 * Binding for a layout that is a single root view with no variables. The constructor maps one
 * slot, clears that view's tag, attaches this binding to the root and invalidates. Its flag bit 1
 * is cleared by executeBindings, which changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;

public final class PlaceholderBinding extends HeaderBaseBinding {
    /**
     * The -1 is replaced by 1 in the constructor's invalidateAll call.
     */
    public long dirtyFlags = -1L;

    public final View rootView;

    public PlaceholderBinding(View root, DataBindingComponent bindingComponent) {
        super(root, 0, bindingComponent);
        // Only one slot is mapped, with no include table or id map, and it holds the root view
        // itself.
        this.rootView = (View) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0];
        this.rootView.setTag(null);
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (0L != dirtyFlags) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {

        // Any variable id is reported as handled.
        return true;
    }
}
