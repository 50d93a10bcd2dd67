/*
 * Supplies LabelTextBinding3's hooks with one dirty word: jY sets it to 1 and calls pw, fg clears
 * it, and fR checks it.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class LabelTextItemBinding extends LabelTextBinding3 {

    /**
     * Starts at 0 because the constructor does not call jY, so a fresh instance reports clean from
     * fR.
     */
    public long dirtyFlags;

    public LabelTextItemBinding(Object component, View view, AppCompatTextView textView) {
        super(component, view, textView);
    }

    /**
     * Returns true for any input and stores nothing.
     */
    @Override
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }
}
