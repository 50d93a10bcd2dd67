/*
 * Dirty-word bookkeeping for a binding that keeps one TextView as subtitleView. jY sets the word
 * to 1 and calls pw(), fg zeroes it, and fR is true in between. hv always returns false.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class SubtitleBinding2 extends BaseSubtitleBinding {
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
        // Returns true for any variable id without storing obj.
        return true;
    }

    public SubtitleBinding2(Object obj, View view, TextView textView) {
        super(obj, view, textView);
    }
}
