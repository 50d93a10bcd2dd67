/*
 * Tracks whether a BannerBaseBinding needs rebinding through one long flag: jY sets it to 1, fR
 * tests it and fg resets it. No variables are stored and fg writes no view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class BannerBinding4 extends BannerBaseBinding {
    public long dirtyFlags;

    public BannerBinding4(Object _bindingComponent, View _root, ImageView imageView) {
        super(_bindingComponent, _root, imageView);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    /**
     * Clearing under the same lock that jY and fR use matters because a plain long write is not
     * guaranteed atomic in Java, so an unlocked reader could see a torn value.
     */
    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
