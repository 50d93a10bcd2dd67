/*
 * Concrete FooterBinding2 with no variables or includes; its constructor forwards the text view,
 * and its state is one dirty flag.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TitleOnlyBinding extends FooterBinding2 {

    /**
     * Starts at 0 because the constructor never calls invalidateAll, so nothing is pending until
     * invalidateAll sets it to 1; executeBindings resets it to 0.
     */
    public long dirtyFlags;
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

    public TitleOnlyBinding(Object component, View root, TextView textView) {
        super(component, root, textView);
    }
}
