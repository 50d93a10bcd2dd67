/*
 * Concrete BaseTextLabelBinding whose setState discards its TaskItem2, so variable 10 is accepted
 * but nothing reaches the text view; fg only clears the flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.live.model2.TaskItem2;

public final class TitleTextBinding3 extends BaseTextLabelBinding {

    /**
     * Set to 0x2 by jY and cleared by fg; setState leaves it alone, so setting the variable marks
     * nothing pending.
     */
    public long dirtyFlags;

    public TitleTextBinding3(Object bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
    }

    // Whether a rebind is still pending.
    @Override
    public final boolean fR() {
        synchronized (this) {
                if (dirtyFlags == 0) {
                    return false;
                }
            }
            return true;
    }

    // Runs the pending bindings.
    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        pw();
    }

    // Variable id 10 is the layout's item variable.
    @Override
    public final boolean m3(int variableId, Object variable) {
            // Id 10 is cast, passed to the empty setState and reported as set; other ids return
            // false.
            boolean variableSet = true;
        if (10 == variableId) {
            setState((TaskItem2) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
}

    @Override
    public final void setState(TaskItem2 State) {}
}
