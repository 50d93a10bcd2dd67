/*
 * Binding for one thumbnail ImageView that binds no variables: jY sets dirtyFlags to 1 and calls
 * pw, fg only clears the flags under the lock, and m3 answers true for any id without storing
 * anything.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public final class ThumbBinding2 extends AbstractThumbBinding {

    /**
     * Read by fR under the same lock, so fR stays true from jY until the next fg.
     */
    public long dirtyFlags;

    public ThumbBinding2(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return !(dirtyFlags == 0);
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            if(true) {
                dirtyFlags = 0;
            }
        }
    }

    @Override
    public final boolean hv(int localFieldId, int bindingId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }
}
