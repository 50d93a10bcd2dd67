/*
 * Concrete binding for a layout with no includes and no observable fields: mapBindings fills three
 * slots, the root, a content view under id ifm at index 1 and a frame layout under id l7n at index
 * 2. After construction the dirty mask holds 1 from invalidateAll until bindings execute and clear
 * it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;

public final class SimpleFrameBinding extends FrameBaseBinding3 {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ifm, 1);
        sparseIntArray.put(R.id.l7n, 2);
    }

    public SimpleFrameBinding(View view, DataBindingComponent component) {
        // No include table is passed, so only the root and the two id-mapped views are collected.
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private SimpleFrameBinding(View view, DataBindingComponent component, Object[] mapped) {
        super(component, view, (FrameLayout) mapped[2], (View) mapped[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) mapped[0]).setTag(null);
        view.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // No observable local fields exist, so every change report is ignored.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id without storing a value.
        return true;
    }
}
