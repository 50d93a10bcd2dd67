/*
 * Abstract binding base for a ProgressDialogFragment item and a ChatViewModel view model. It takes
 * the count argument from its subclass and exposes a public item field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.bag3.ChatViewModel;
import app.live.ui3.ProgressDialogFragment;

public abstract class ListBaseBinding2 extends kg_2 {
    /**
     * Public and not set by the constructor, so it is null until assigned.
     */
    public ProgressDialogFragment item;

    public ListBaseBinding2(View view, int localFieldCount, Object _bindingComponent) {
        super(view, localFieldCount, _bindingComponent);
    }

    public abstract void setItem(@Nullable ProgressDialogFragment item);

    public abstract void setViewModel(@Nullable ChatViewModel viewModel);
}
