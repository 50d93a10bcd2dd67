/*
 * Image binding built from an ImageView the caller already has; the constructor neither tags views
 * nor calls jY, so dirtyFlags starts at 0 and fR returns false until jY runs.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageItemBinding5 extends ImageBindingBase {
    public long dirtyFlags;

    public ImageItemBinding5(Object component, View root, ImageView imageView) {
        super(component, root, imageView);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Sets the flags to 1 before calling pw, so fR is true while pw runs.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // No observed fields, so every change notification returns false.
        return false;
    }
}
