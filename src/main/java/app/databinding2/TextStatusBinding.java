/*
 * Abstract binding that holds one TextView and a public CountdownTimer field. It declares setters
 * for an AnchorProfileDialog item and a CountdownTimer view model.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.bag3.CountdownTimer;
import app.clicks.AnchorProfileDialog;

public abstract class TextStatusBinding extends kg_2 {
    /**
     * Public and not set by the constructor, so it is null until assigned.
     */
    public CountdownTimer item;
    @NonNull
    public final TextView textView;

    public TextStatusBinding(Object _bindingComponent, View root, TextView textView) {
        // Passes 1 as the count argument, where AltTextItemBinding passes 0.
        super(root, 1, _bindingComponent);
        this.textView = textView;
    }

    public abstract void setItem(@Nullable AnchorProfileDialog item);

    public abstract void setViewModel(@Nullable CountdownTimer viewModel);
}
