/*
 * Gives ImageBinding8 a minimal dirty state: jY writes 1 and calls pw, fR returns true while the
 * value is nonzero, and fg resets it to 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageRowBinding4 extends ImageBinding8 {
    public long dirtyFlags;

    public ImageRowBinding4(Object _bindingComponent, View _root, ImageView imageView) {
        super(_bindingComponent, _root, imageView);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }

    /**
     * The lock is held only for the read, and the false result is returned after it is released.
     */
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
