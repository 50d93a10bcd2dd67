/*
 * Concrete BaseThumbBinding, matching the type of LiveRoomBinding's rootView parameter; it has no
 * variables and never writes to its image view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public final class PlainAvatarBinding extends BaseThumbBinding {

    /**
     * jY stores 0x1 here and fg stores 0, both while holding this instance's lock.
     */
    public long dirtyFlags;

    public PlainAvatarBinding(Object bindingComponent, View view, ImageView imageView) {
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
     * No change is handled; the result is false for any input.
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
     * Every id is reported as set, though nothing is kept.
     */
    @Override
    public final boolean m3(int variableId, Object variable) {
            boolean variableSet = true;
        return variableSet;
    }
}
