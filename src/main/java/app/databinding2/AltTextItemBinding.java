/*
 * Abstract binding that holds one TextView and declares setters for an AnchorProfileDialog item
 * and a CountdownTimer view model, which subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.bag3.CountdownTimer;
import app.clicks.AnchorProfileDialog;

public abstract class AltTextItemBinding extends kg_2 {
    @NonNull
    public final TextView textView;

    public AltTextItemBinding(Object _bindingComponent, View root, TextView textView) {
        // Passes 0 as the middle argument, the value that sibling base classes name
        // localFieldCount.
        super(root, 0, _bindingComponent);
        this.textView = textView;
    }

    public abstract void setItem(@Nullable AnchorProfileDialog item);

    public abstract void setViewModel(@Nullable CountdownTimer viewModel);
}
