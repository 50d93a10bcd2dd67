/*
 * Concrete FrameLayout binding with one synchronized dirtyFlags word: jY writes 0x1 and then calls
 * pw, fR reports whether the flags are nonzero, and fg writes 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameItemBinding extends FrameBinding {

    public long dirtyFlags;

    @java.lang.Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves no pending bits, so fR returns false until jY runs again.
     */
    @java.lang.Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @java.lang.Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        pw();
    }

    /**
     * Returns true for every id.
     */
    @java.lang.Override
    public final boolean m3(int variableId, java.lang.Object variable) {
            return true;
    }

    /**
     * Ignores all three arguments and reports no change handled.
     */
    @java.lang.Override
    public final boolean hv(final int localFieldId, final int fieldId, final java.lang.Object object) {
        return false;
    }

    public FrameItemBinding(Object bindingComponent, View root,
            FrameLayout frame) {
        super(bindingComponent, root, frame);
    }
}
