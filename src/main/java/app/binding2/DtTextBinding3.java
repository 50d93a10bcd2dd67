/*
 * Concrete binding for a single DtTextView with no includes, so its whole dirty state is one flag
 * word.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class DtTextBinding3 extends DtTextLabelBase {

    public long dirtyFlags;

    public DtTextBinding3(Object component, View view, DtTextView dtTextView) {
        super(component, view, dtTextView);
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        // Bit 1 is its only flag. fR reports true from here until fg sets the word back to 0.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int childBindingId, Object childBinding) {
        return false;
    }
}
