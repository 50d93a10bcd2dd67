/*
 * Concrete TextBinding6 whose constructor only forwards the given text view, so it makes no kg
 * lookup, sets no root tag and does not call jY.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public final class PlainTextBinding3 extends TextBinding6 {

    /**
     * Left at the Java default of 0, so fR reports false until jY sets it to 1; fg returns it to
     * 0.
     */
    public long mDirtyFlags;

    public PlainTextBinding3(Object _bindingComponent, View _root, TextView text2) {
        super(_bindingComponent, _root, text2);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }
}
