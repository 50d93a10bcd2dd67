package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Binding of layout jc1, the header that PlayGameRewardBinding includes: its one view is the
 * progress bar. It binds no variables; jY sets bit 1, which stays until fg clears it.
 */
public final class IncludedHeaderBindingImpl extends IncludedHeaderBinding {
    public long dirtyFlags;

    public IncludedHeaderBindingImpl(Object bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, 0, progressBar);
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
