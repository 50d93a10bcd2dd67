/*
 * Concrete binding over one TextView whose only variable is the item: m3 accepts local field id 4
 * and hands the object to setItem, which keeps and shows nothing. jY sets dirtyFlags to 2 and
 * calls pw, fR reports nonzero flags, and fg clears them.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.signin3.PayResultDialog;

public final class TextItemBindingImpl extends TextItemBinding6 {

    public long dirtyFlags;

    public TextItemBindingImpl(Object component, View root, TextView textView) {
        super(component, root, textView);
    }

    // The item is not bound to any view in this layout.
    @Override
    public void setItem(PayResultDialog item) {
    }

    /**
     * Sets 2 rather than 1; nothing in this class tests single bits, so fR only cares that the
     * value is nonzero.
     */
    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        pw();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // Only the item variable (id 4) is accepted.
    @Override
    public boolean m3(int localFieldId, Object object) {
        // Example: m3(3, item) returns false without calling setItem, and m3(4, item) returns
        // true.
        if (4 != localFieldId) return false;
        // The cast throws ClassCastException for a non-null object that is not a PayResultDialog;
        // null passes through to setItem.
        setItem((PayResultDialog) object);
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
