/*
 * Binding for one caption TextView that binds no variables: jY sets dirtyFlags to 1 and calls pw,
 * fg only resets the flags to 0 under the lock, and m3 reports success for every id without
 * storing it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public final class CaptionTextBinding2 extends AbstractCaptionBinding {

    /**
     * Read by fR under the same lock, so fR stays true from jY until the next fg.
     */
    public long dirtyFlags;

    public CaptionTextBinding2(Object bindingComponent, View root, TextView captionView) {
        super(bindingComponent, root, captionView);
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
