/*
 * Abstract binding base, extended by ViewItemBindingImpl, that declares setters for a
 * SuperWinFragment item and a SessionViewModel view model and passes its constructor arguments
 * straight to kg_2.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

public abstract class ViewItemBinding extends kg_2 {
    public ViewItemBinding(View view, int localFieldCount, Object _bindingComponent) {
        super(view, localFieldCount, _bindingComponent);
    }

    public abstract void setItem(@Nullable SuperWinFragment item);

    public abstract void setViewModel(@Nullable SessionViewModel viewModel);
}
