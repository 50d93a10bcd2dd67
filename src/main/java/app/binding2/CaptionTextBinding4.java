/*
 * Completes SubtitleTextBinding3 with dirty tracking in one long: jY sets 1 and then calls pw
 * outside the lock, fg sets 0, and fR tests for nonzero.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class CaptionTextBinding4 extends SubtitleTextBinding3 {

    /**
     * Never set in the constructor, so fR answers false until jY is called.
     */
    public long dirtyFlags;

    public CaptionTextBinding4(Object component, View view, AppCompatTextView textView) {
        super(component, view, textView);
    }

    /**
     * Returns true for any variableId and value without keeping either.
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
