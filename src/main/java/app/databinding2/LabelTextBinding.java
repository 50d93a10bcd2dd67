/*
 * Concrete LabelBinding4 that tracks pending work in one dirtyFlags word: jY stores 1 and calls
 * pw, and fR reports true until fg zeroes it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public final class LabelTextBinding extends LabelBinding4  {

    public long dirtyFlags;

    public LabelTextBinding(Object bindingComponent, View itemView, TextView labelView) {
        super(bindingComponent, itemView, labelView);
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
    public final void fg() {
        synchronized (this) {
          dirtyFlags = 0;
        }
        
    }
    @Override
    public final boolean hv(int localFieldId, int eventId, Object boundField) {
        // Every change event is ignored and reported as not handled.
        return false;
    }
    // Invalidate all binding expressions and inputs.
    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }
    @Override
    public final boolean m3(int variableId, Object variable) {
            // Every variable id is accepted and answered with true.
            return true;
    }
}
