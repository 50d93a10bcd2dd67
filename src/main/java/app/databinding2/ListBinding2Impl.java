package app.databinding2;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout jaj, which ProfileHeaderBinding includes: its one view is the one its base
 * reads. It binds no variables; jY sets bit 1, which stays until fg clears it.
 */
public final class ListBinding2Impl extends ListBinding2 {
    public long dirtyFlags;

    public ListBinding2Impl(Object bindingComponent, View root, TextView view) {
        super(bindingComponent, root, view);
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
