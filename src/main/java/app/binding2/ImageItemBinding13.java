/*
 * Tracks pending work in one long: jY stores 1 under the lock and then calls pw, fR returns true
 * while the value is non-zero, and fg stores 0. m3 returns true for any id, and hv false for any
 * change.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageItemBinding13 extends ImageBinding7 {
    /**
     * Zero after construction, because only jY sets it.
     */
    public long dirtyFlags;

    public ImageItemBinding13(Object object, View root, ImageView imageView) {
        super(object, root, imageView);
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
