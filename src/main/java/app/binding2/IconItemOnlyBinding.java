/*
 * Concrete binding over one ImageView that binds no variables: jY sets dirtyFlags to 1 and calls
 * pw, fR tests for nonzero, and fg resets to 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class IconItemOnlyBinding extends IconItemBase {

    /**
     * Zero from construction until jY sets it to 1; every access in this class holds the object's
     * own lock.
     */
    public long dirtyFlags;

    public IconItemOnlyBinding(Object component, View root, ImageView imageView) {
        super(component, root, imageView);
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
