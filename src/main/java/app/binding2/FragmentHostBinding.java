/*
 * Abstract binding for a layout that hosts a FragmentContainerView. It observes no local fields
 * and leaves setItem, which takes a nullable RechargeDialogFragment, to subclasses such as
 * ScrollFragmentBindingImpl.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.signin3.RechargeDialogFragment;

public abstract class FragmentHostBinding extends ViewDataBinding {
    public FragmentHostBinding(Object bindingComponent, View root
            , FragmentContainerView fragmentContainer
    ) {
        super(root, 0, bindingComponent);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public abstract void setItem(@Nullable RechargeDialogFragment item);

}
