/*
 * Binding around a TextView the caller supplies. The constructor does no lookup or tagging and
 * never calls jY, so dirtyFlags stays at the Java default of 0, and fR returns false until jY sets
 * it to 1.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextOnlyItemBinding extends TextBindingBase2 {
    public long dirtyFlags;

    public TextOnlyItemBinding(Object component, View root, TextView textView) {
        super(component, root, textView);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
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
        // The flags are set to 1 under the lock before pw is called.
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Always false, because this binding watches no fields.
        return false;
    }
}
