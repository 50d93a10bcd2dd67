/*
 * Keeps dirty state for a binding over a VipCardStackLayout with no variables. jY sets the word to
 * 1 and calls pw(), fg resets it to 0, and fR reports whether it is nonzero. Because hv always
 * returns false, field changes never set it.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.internal.widget.VipCardStackLayout;

public final class CardStackBinding extends AbstractCardStackBinding {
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
        return true;
    }

    public CardStackBinding(Object obj, View view, VipCardStackLayout vipCardStackLayout) {
        super(obj, view, vipCardStackLayout);
    }
}
