/*
 * Abstract binding that exposes one TextView as labelView, watches no local fields, and declares
 * setItem for a nullable RechargeDialogFragment, which ItemActionBindingImpl implements.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.signin3.RechargeDialogFragment;

public abstract class ItemActionBinding extends ViewDataBinding {
    public ItemActionBinding(Object bindingComponent, View root
            , TextView labelView
    ) {
        super(root, 0, bindingComponent);
        this.labelView = labelView;
    }

    @NonNull
    public final TextView labelView;

    public abstract void setItem(@Nullable RechargeDialogFragment item);

}
