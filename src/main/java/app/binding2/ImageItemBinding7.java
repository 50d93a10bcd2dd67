/*
 * Implements IconBaseBinding3's hooks on one dirtyFlags word, with m3 accepting every variable and
 * hv ignoring every field change.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageItemBinding7 extends IconBaseBinding3 {

    /**
     * Zero until jY sets it to 1, since construction never calls jY; fg puts it back to 0.
     */
    public long dirtyFlags;

    public ImageItemBinding7(Object component, View view, ImageView iconView) {
        super(component, view, iconView);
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

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }
}
