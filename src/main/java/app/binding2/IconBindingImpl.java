/*
 * Concrete IconBinding2 whose only state is a dirty-flag word under the instance lock: jY sets it
 * to 1 and then calls pw, fg resets it to 0, and fR returns true while it is non-zero.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class IconBindingImpl extends IconBinding2  {

    /**
     * Zero after construction, so fR returns false until jY runs.
     */
    public long dirtyFlags_;
    public IconBindingImpl(Object _bindingComponent, View _root, ImageView icon) {
        super(_bindingComponent, _root, icon);
    }

    @Override
    public final void fg() {
        synchronized(this) {
                dirtyFlags_ = 0L;
        }

    }

    @Override
    public final void jY() {
        synchronized (this) {
                dirtyFlags_ = 1L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        // Read under the same lock that jY and fg write under.
        synchronized(this) {
            if (dirtyFlags_ != 0) {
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
