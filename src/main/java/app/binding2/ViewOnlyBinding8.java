/*
 * Concrete binding over one TextView with no variables: jY sets dirtyFlags to 1 and calls pw, fR
 * reports nonzero flags, and fg clears them to 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class ViewOnlyBinding8 extends ViewBindingBase2 {

    public long dirtyFlags;

    public ViewOnlyBinding8(Object component, View root, TextView textView) {
        super(component, root, textView);
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean m3(int localFieldId, Object object) {
        return true;
    }

    /**
     * Returns false for every field change, so only jY can leave flags for fR to find.
     */
    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
