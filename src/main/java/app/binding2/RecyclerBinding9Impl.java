package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

/**
 * Binding of layout oi9: slot 0 is the root, 1 the list and 2 the view shown when it is empty.
 * It binds no variables and observes no fields; jY sets bit 1, which stays until fg clears it.
 */
public final class RecyclerBinding9Impl extends RecyclerBinding9 {
    public long dirtyFlags = -1L;

    public RecyclerBinding9Impl(View root, eI bindingComponent) {
        this(bindingComponent, root, kg(bindingComponent, root, 3, null, null));
    }

    private RecyclerBinding9Impl(eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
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
    public final boolean m3(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
