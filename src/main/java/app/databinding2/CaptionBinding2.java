/*
 * Binds a layout with a single promo TextView and observes nothing. invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears that mark, so
 * hasPendingBindings is true only between those two calls.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public final class CaptionBinding2 extends TextBaseBinding {

    public long dirtyFlags;

    public CaptionBinding2(Object component, View view, TextView promoView) {
        super(component, view, promoView);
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
        // No local fields are observed, so every change notification is declined and the dirty
        // flag stays as it was.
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
