/*
 * Concrete binding for a layout whose only mapped view is an ImageView at slot 0; it keeps no
 * reference to that view and only clears its plain tag. Construction registers the binding on the
 * root under R.id.fxh and calls invalidateAll, so a rebind is requested at once. executeBindings
 * then just resets the flags.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;

public final class ImageItemBinding9 extends ImageItemBindingBase  {

    /**
     * Starts at -1, which marks the fresh object dirty until invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ImageItemBinding9(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ImageItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, which matches hv returning false for every field.
        super(root, 0, bindingComponent
        );
        ((ImageView) bindings[0]).setTag(null);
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
    public final boolean hv(int localFieldId, int fieldId, Object object) {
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
