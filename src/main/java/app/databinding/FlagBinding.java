/*
 * Abstract binding holding a nullable Boolean flag, with its setter and reset left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding {

    public Boolean flag;

    public FlagBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    public abstract void reset();

    public abstract void setFlag(Boolean flag);
}
