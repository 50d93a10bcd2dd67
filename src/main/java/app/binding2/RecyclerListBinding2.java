/*
 * Binds a layout whose only mapped view is a RecyclerView at slot 0, passed to RecyclerBinding3 as
 * recyclerView. Construction clears that view's plain tag, stores this binding on the root under
 * R.id.fxh and calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then
 * just resets the word to 0.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;

public final class RecyclerListBinding2 extends RecyclerBinding3  {

    /**
     * Starts at -1 and holds that value until the constructor's invalidateAll writes 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * @param root The view this binding is bound to.
     * @param bindingComponent The binding components to use in this binding.
     */
    public RecyclerListBinding2(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // With a count of 1 and no include or id tables, the array holds only the root, which must
        // be a RecyclerView for the cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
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

    /**
     * No observed fields exist, so every field change is reported as not handled.
     */
    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
