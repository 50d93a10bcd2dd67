/*
 * TextView binding whose constructor only forwards to TextBaseBinding3. It keeps one flag word: jY
 * sets 1 and then calls pw, fg resets it to 0 and fR tests for nonzero. Because the constructor
 * never writes the flags, they start at 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class ItemTextBinding3 extends TextBaseBinding3 {
    public long dirtyFlags;

    @Override
    public final boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int n, Object obj) {
        return true;
    }

    @Override
    public final boolean hv(int n, int n2, Object obj) {
        return false;
    }

    public ItemTextBinding3(Object obj, View view, TextView textView) {
        super(obj, view, textView);
    }
}
