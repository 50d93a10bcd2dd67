/*
 * Concrete FrameBinding for a ConstraintLayout root holding one FrameLayout, with no variables to
 * bind. The static map points the FrameLayout's id at bindings slot 1, and the public constructor
 * maps two slots. The private constructor then takes the frame, clears the root's tag, attaches
 * this binding to the root and invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;

public final class ItemFrameBinding extends FrameBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * The -1 lasts only until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.o97, 1);
    }

    public ItemFrameBinding(View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the ConstraintLayout root and slot 1 is the FrameLayout.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Takes the views mapped once by the public constructor
    private ItemFrameBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the binding tag id.
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (0L != dirtyFlags) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Every variable id is reported as handled.
        return true;
    }
}
