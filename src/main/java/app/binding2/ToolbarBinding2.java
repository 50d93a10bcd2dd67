/*
 * Abstract binding with no views of its own that forwards root, observed field count and component
 * to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public ToolbarBinding2(View root, int localFieldCount, Object bindingComponent
            ) {
        super(root, localFieldCount, bindingComponent);
    }

}
