/*
 * Concrete TextHolderBinding whose only state is a dirty-flag word guarded by the instance lock:
 * jY sets it to 1 and then calls pw, fg resets it to 0, and fR returns true while it is non-zero.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextBindingImpl2 extends TextHolderBinding  {

    /**
     * Zero after construction, so fR returns false until jY runs.
     */
    public long dirtyFlags;
    public TextBindingImpl2(Object _bindingComponent, View _root, TextView text) {
        super(_bindingComponent, _root, text);
    }

    @Override
    public final void fg() {
        synchronized(this) {
                dirtyFlags = 0L;
        }

    }

    @Override
    public final void jY() {
        synchronized (this) {
                dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        // Read under the same lock that fg and jY write under.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final boolean m3(int fieldId, Object value) {
        boolean variableSet = true;
            return variableSet;
    }
}
