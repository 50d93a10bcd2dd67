package app.binding2;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding of layout ota, which HomeFragmentBinding includes: its one view is the one its base
 * reads. It binds no variables; jY sets bit 1, which stays until fg clears it.
 */
public final class AbstractImageBindingImpl extends AbstractImageBinding {
    public long dirtyFlags;

    public AbstractImageBindingImpl(Object bindingComponent, View root, ImageView view) {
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
