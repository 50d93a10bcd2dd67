/*
 * Caption binding that tracks pending work in one long flag word: jY sets it to 1 and then calls
 * pw, fg resets it to 0, and fR reports whether it is nonzero. Only the constructor writes nothing
 * to the flags, so a new instance starts at 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class CaptionBinding7 extends CaptionBaseBinding2 {
    public long dirtyFlags;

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
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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

    public CaptionBinding7(Object obj, View view, TextView textView) {
        super(obj, view, textView);
    }
}
