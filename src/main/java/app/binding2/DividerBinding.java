/*
 * Binding for a layout whose only view is the divider at slot 0, with no variables or includes; it
 * maps that view, clears its tag, registers itself on the root and starts dirty.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.syradex.lite.vibe.app.R;

public final class DividerBinding extends DividerBase {

    public final View dividerView;
    /**
     * Starts at -1 so the binding reads as pending from construction; invalidateAll sets it to 1
     * and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;
    public DividerBinding(View root, DataBindingComponent bindingComponent) {
        super(root, 0, bindingComponent);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.dividerView = (View) bindings[0];
        this.dividerView.setTag(null);
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

	@Override
	public boolean setVariable(int variableId, Object value) {
		return true;
	}

}
