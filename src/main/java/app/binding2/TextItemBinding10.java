/*
 * Minimal dirty tracking for a TextBinding9 subclass: jY stores 1 and calls pw, fR reports whether
 * the value is nonzero, and fg resets it. The TextView is never written.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextItemBinding10 extends TextBinding9 {
    public long dirtyFlags;

    public TextItemBinding10(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, textView);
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

    /**
     * No local field is observed, so every id returns false.
     */
    @Override
    public final boolean hv(int localFieldId, int variableId, Object variable) {
        return false;
    }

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
