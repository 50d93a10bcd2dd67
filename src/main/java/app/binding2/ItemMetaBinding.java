/*
 * Abstract binding with the same members as ItemMetaBase: one TextView as labelView, zero observed
 * fields, and an abstract setItem for AvatarDialogFragment, which ItemHeaderBindingImpl2
 * implements.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.missedcall2.AvatarDialogFragment;

/**
 * ItemMeta binding base class.
 */
public abstract class ItemMetaBinding extends ViewDataBinding {
    public ItemMetaBinding(Object bindingComponent, View root
            , TextView labelView
    ) {
        super(root, 0, bindingComponent);
        this.labelView = labelView;
    }

    @NonNull
    public final TextView labelView;

    public abstract void setItem(@Nullable AvatarDialogFragment item);

}
