/*
 * Binds a row of two included bindings and a text view and keeps them in step. Rebinds, pending
 * checks and the lifecycle owner go to both includes, but the model reaches only the label
 * include, through bindItem. fg reads and clears the flags under the lock, then works on the
 * includes outside it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

/**
 * Binding of layout j_y: slot 0 the root, 1 the label include (j_1), 2 the icon include (jf4), 3
 * the info text. The model (variable 4) goes on to the label include. Bit 1 marks a new model,
 * bit 2 a full rebind.
 */
public final class RowContentBindingImpl extends RowContentBinding {
    public static final kg_2.cD INCLUDES = new kg_2.cD(4);
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 holds the includes at slots 1 and 2 with layouts j_1 and jf4 in that order; the
        // constructor's casts depend on this order.
        INCLUDES.u(0, new int[]{1, 2}, new int[]{R.layout.j_1, R.layout.jf4}, null);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.row_info, 3);
    }

    public long dirtyFlags = -1L;
    public Object model;

    public RowContentBindingImpl(View root, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, kg(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private RowContentBindingImpl(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LabelBinding2) bindings[1], (ThumbnailBinding) bindings[2],
                (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Both includes get this binding in sK before jY, which already calls into them.
        labelBinding.sK = this;
        iconBinding.sK = this;
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void setModel(Object model) {
        this.model = model;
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
        setModel(variable);
        return true;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        labelBinding.jY();
        iconBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first. Only when they are 0 are the includes asked, the label
        // include before the icon include.
        return labelBinding.fR() || iconBinding.fR();
    }

    @Override
    public final void fg() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 3 covers a new model and a full rebind. Right after construction the flags are 2,
        // so the label include gets the model, which is still null then.
        if ((dirty & 3L) != 0) {
            labelBinding.bindItem(model);
        }
        // These run on every fg, whether or not any bit was set.
        labelBinding.al();
        iconBinding.al();
    }

    @Override
    public final void nN(LifecycleOwner owner) {
        super.nN(owner);
        labelBinding.nN(owner);
        iconBinding.nN(owner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
