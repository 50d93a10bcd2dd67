/*
 * Implements TitleTextBaseBinding's hooks with one dirtyFlags word; m3 always returns true and hv
 * always returns false.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TitleTextItemBinding2 extends TitleTextBaseBinding {

    /**
     * Default 0 until the first jY call, since construction never calls jY; fg sets it back to 0.
     */
    public long dirtyFlags;

    public TitleTextItemBinding2(Object component, View view, TextView textView) {
        super(component, view, textView);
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
     * Sets the flag inside the lock, then calls pw outside it.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }
}
