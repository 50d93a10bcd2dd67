/*
 * Binding for a single text view layout with no variables and no includes: construction maps the
 * one view, tags the root with this binding and marks it dirty, and executing only clears the
 * dirty flag.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.syradex.lite.vibe.app.R;

public final class CaptionBinding extends CaptionBase {

    /**
     * Starts at -1 so the binding reads as pending before the first invalidateAll;
     * hasPendingBindings tests only for non-zero.
     */
    public long dirtyFlags = -1;
    public CaptionBinding(View root, DataBindingComponent bindingComponent) {
        // One slot with no includes or id map, so slot 0 is the root and labelView is the root
        // view.
        super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        labelView.setTag(null);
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

	/**
	 * Every variable id is reported as handled and the value is dropped.
	 */
	@Override
	public boolean setVariable(int variableId, Object value) {
		return true;
	}

}
