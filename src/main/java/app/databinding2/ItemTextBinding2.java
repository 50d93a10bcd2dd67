/*
 * Concrete TextBindingBase with no bound variables: jY raises the 0x1 flag, fg drops it, and this
 * class never writes to the text view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import app.binding2.TextBindingBase;

public final class ItemTextBinding2 extends TextBindingBase {

    /**
     * This class writes only 0 and 0x1 here, each time inside a block synchronized on this
     * instance.
     */
    public long dirtyFlags;

    public ItemTextBinding2(Object bindingComponent, View view, TextView textView) {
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

    /**
     * Always false, for any ids.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        pw();
    }

    /**
     * Always true, for any id, and nothing is stored.
     */
    @Override
    public final boolean m3(int variableId, Object variable) {
            boolean variableSet = true;
        return variableSet;
    }
}
