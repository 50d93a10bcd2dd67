/*
 * Keeps a one-value dirty flag for a PlainViewBinding2 subclass: jY stores 1 and calls pw, fR
 * checks it, and fg clears it without touching the bound view.
 */
package app.binding2;

import android.view.View;

public final class ViewOnlyBinding9 extends PlainViewBinding2 {
    public long dirtyFlags;

    public ViewOnlyBinding9(Object _bindingComponent, View _root, View view) {
        super(_bindingComponent, _root, view);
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

    /**
     * Accepts every id as handled and stores nothing.
     */
    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
