/*
 * Binds a layout with a single ImageView and observes nothing. invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings only resets the mark, so hasPendingBindings is
 * true only between the two.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageOnlyBinding extends ImageBaseBinding {

    public long dirtyFlags;

    public ImageOnlyBinding(Object component, View view, ImageView progress) {
        super(component, view, progress);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int dispatchFieldId, Object obj) {
        // Returning false for every field means no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
