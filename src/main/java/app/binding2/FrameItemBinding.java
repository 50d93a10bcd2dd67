/*
 * Holds its pending state in one long: jY writes 1 under the lock and then calls pw, fR returns
 * whether the value is non-zero, and fg writes 0. m3 returns true for any id and hv false for any
 * change.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameItemBinding extends FrameBinding2 {
    /**
     * Starts at 0, since the constructor does not call jY.
     */
    public long dirtyFlags;

    public FrameItemBinding(Object object, View root, FrameLayout frameView) {
        super(object, root, frameView);
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int field, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }
}
