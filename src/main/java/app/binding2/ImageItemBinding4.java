/*
 * Tracks one dirty word for a binding over an ImageView with no variables. jY sets it to 1 and
 * then calls pw(), fg clears it, and fR is true only in between. hv never records a change.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageItemBinding4 extends AbstractImageBinding3 {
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
        // Returns true for any variable id and ignores obj.
        return true;
    }

    public ImageItemBinding4(Object obj, View view, ImageView imageView) {
        super(obj, view, imageView);
    }
}
