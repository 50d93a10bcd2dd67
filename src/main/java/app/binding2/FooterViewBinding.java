/*
 * Concrete FooterBaseBinding whose only state is dirtyFlags; it binds no variables and reacts to
 * no observed field changes.
 */
package app.binding2;

import android.view.View;

public final class FooterViewBinding extends FooterBaseBinding {

    public long dirtyFlags;

    public FooterViewBinding(Object component, View view, View rootView) {
        super(component, view, rootView);
    }

    @Override
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    /**
     * Sets the flag to 1 inside the lock but calls pw only after the synchronized block ends.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }
}
