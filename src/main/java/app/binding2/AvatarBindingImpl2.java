/*
 * Binds a one-view layout whose root slot holds a round image view, and tracks rebinds with one
 * dirty-flag word. The public constructor maps the root into a one-slot array. The private
 * constructor passes slot 0 to the base, clears its plain tag, registers this binding on the root
 * and marks everything dirty. After that, executeBindings only clears the flags, so
 * hasPendingBindings is true after each invalidateAll and false after the next executeBindings.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;

import app.missedcall2.AvatarDialogFragment;

/**
 * Avatar binding implementation.
 */
public final class AvatarBindingImpl2 extends RoundImageBinding  {

    /**
     * Starts at -1 so a new object counts as dirty until the constructor's invalidateAll narrows
     * it to 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * @param root The view this binding is bound to.
     * @param bindingComponent The binding components to use in this binding.
     */
    public AvatarBindingImpl2(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Uses one slot with no includes and no id map, so slot 0 is the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private AvatarBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (com.syradex.lite.vibe.app.design.component.image.RoundImageView) bindings[0]
            );
        this.avatarView.setTag(null);
        // Lets code that holds only the root view find this binding again by the R.id.fxh key.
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
        // Only variable id 4 is accepted. A non-null value of another class throws
        // ClassCastException at the cast, while null passes.
        if (4 == variableId) {
            AvatarDialogFragment item = (AvatarDialogFragment) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMedia(@Nullable AvatarDialogFragment media) {
    }
}
