/*
 * Abstract binding base, extended by ListImageBindingImpl, that declares setters for a
 * ProgressDialogFragment item and a ChatViewModel view model and forwards its constructor
 * arguments to kg_2.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.bag3.ChatViewModel;
import app.live.ui3.ProgressDialogFragment;

public abstract class ListItemBinding2 extends kg_2 {
    public ListItemBinding2(View view, int localFieldCount, Object _bindingComponent) {
        super(view, localFieldCount, _bindingComponent);
    }

    public abstract void setItem(@Nullable ProgressDialogFragment item);

    public abstract void setViewModel(@Nullable ChatViewModel viewModel);
}
