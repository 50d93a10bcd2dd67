/*
 * Concrete BaseIconBinding, usable as BaseRoomBinding's iconBinding; with no variables to bind, a
 * rebind only resets its flag word, and this class never touches the image view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public final class PlainImageBinding extends BaseIconBinding {

    /**
     * Set to 0x1 by jY; fR treats any nonzero value as pending until fg zeroes it.
     */
    public long dirtyFlags;

    public PlainImageBinding(Object bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, imageView);
    }

    // Whether a rebind is still pending.
    @Override
    public final boolean fR() {
        synchronized (this) {
                if (dirtyFlags == 0) {
                    return false;
                }
            }
            return true;
    }

    // Runs the pending bindings.
    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns false for all ids.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        pw();
    }

    /**
     * Returns true for all ids and keeps no value.
     */
    @Override
    public final boolean m3(int variableId, Object variable) {
            boolean variableSet = true;
        return variableSet;
    }
}
