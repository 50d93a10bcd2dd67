/*
 * Tracks one dirty word for a binding that keeps an ImageView as thumbView. jY sets it to 1 and
 * calls pw(), fg clears it, and fR is true until then. hv never reports a change.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ThumbBinding extends BaseThumbBinding {
    public long mDirtyFlags;

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object obj) {
        // Returns true for any variable id without storing obj.
        return true;
    }

    public ThumbBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, imageView);
    }
}
