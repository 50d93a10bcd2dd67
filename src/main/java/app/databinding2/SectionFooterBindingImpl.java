package app.databinding2;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout j2i, the title that ListSectionBinding3 includes: its one view is the one its
 * base reads. The view model (variable 4) is kept for the layout; the dialog fills the list and
 * title itself. Bit 1 marks a new view model, bit 2 a full rebind.
 */
public final class SectionFooterBindingImpl extends SectionFooterBinding {
    public long dirtyFlags = -1L;
    public Object viewModel;

    public SectionFooterBindingImpl(Object bindingComponent, View root, TextView view) {
        super(bindingComponent, root, 0, view);
    }

    @Override
    public final void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        if (variableId != 4) {
            return false;
        }
        setViewModel(variable);
        return true;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
