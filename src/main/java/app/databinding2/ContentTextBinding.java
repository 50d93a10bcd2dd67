/*
 * Abstract binding that holds one TextView and declares setters for a StatusDialog item and a
 * RoomActionController view model, which ContentTextBindingImpl implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.bag3.RoomActionController;
import app.clicks.StatusDialog;

public abstract class ContentTextBinding extends kg_2 {
    @NonNull
    public final TextView textView;

    public ContentTextBinding(Object _bindingComponent, View root, TextView textView) {
        // Passes 0 as the middle argument, the value that ContentItemBinding2 names
        // localFieldCount.
        super(root, 0, _bindingComponent);
        this.textView = textView;
    }

    public abstract void setItem(@Nullable StatusDialog item);

    public abstract void setViewModel(@Nullable RoomActionController viewModel);
}
