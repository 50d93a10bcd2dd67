package app.databinding2;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout j_1, the label that AvatarBinding includes: its one view is the text. The
 * item (variable 4) is kept for the layout; the including dialog writes the text itself. Bit 1
 * marks a new item, bit 2 a full rebind.
 */
public final class LabelBinding2Impl extends LabelBinding2 {
    public long dirtyFlags = -1L;
    public Object item;

    public LabelBinding2Impl(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0, textView);
    }

    @Override
    public final void bindItem(Object item) {
        this.item = item;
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
        bindItem(variable);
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
