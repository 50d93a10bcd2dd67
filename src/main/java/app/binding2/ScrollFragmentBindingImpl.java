/*
 * Binds a NestedScrollView root that holds a FragmentContainerView mapped by id. The static id
 * table sends R.id.ic1 to slot 1, and the public constructor maps two slots. The private
 * constructor passes slot 1 as fragmentContainer, clears the root's plain tag, registers itself
 * under R.id.fxh and invalidates. Its flag word only records a pending rebind: invalidateAll
 * writes 0x2 and executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.signin3.RechargeDialogFragment;

import com.syradex.lite.vibe.app.R;

public final class ScrollFragmentBindingImpl extends FragmentHostBinding  {

    /**
     * Dirty from the start; the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Filled once at class load and shared by all instances; slot 0 stays the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.ic1, 1);
    }
    public ScrollFragmentBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Maps two slots: slot 0 is cast to NestedScrollView and slot 1 to FragmentContainerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ScrollFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts variable id 4 only. A non-null value that is not a RechargeDialogFragment throws
        // ClassCastException, and other ids return false.
        if (4 == variableId) {
            RechargeDialogFragment item = (RechargeDialogFragment) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable RechargeDialogFragment item) {
    }
}
