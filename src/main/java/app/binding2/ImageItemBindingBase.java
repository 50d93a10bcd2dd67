/*
 * Abstract binding that holds no views and forwards root, observed field count and component
 * straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBindingBase extends ViewDataBinding {
    public ImageItemBindingBase(View root, int localFieldCount, Object bindingComponent
        ) {
        super(root, localFieldCount, bindingComponent);
    }
}
