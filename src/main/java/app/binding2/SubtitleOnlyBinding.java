/*
 * Concrete TextBaseBinding with no variables or includes, whose binding work is limited to one
 * dirty flag.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class SubtitleOnlyBinding extends TextBaseBinding {

    /**
     * Left at 0, and the constructor does not call invalidateAll, so hasPendingBindings stays
     * false until invalidateAll sets the flag to 1; executeBindings clears it again.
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

    public SubtitleOnlyBinding(Object component, View root, TextView textView) {
        super(component, root, textView);
    }
}
