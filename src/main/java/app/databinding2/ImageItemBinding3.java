/*
 * Abstract binding that holds one ImageView and declares setters for a StatusDialog item and a
 * RoomActionController view model, which ImageItemBindingImpl3 implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.bag3.RoomActionController;
import app.clicks.StatusDialog;

public abstract class ImageItemBinding3 extends kg_2 {
    @NonNull
    public final ImageView imageView;

    public ImageItemBinding3(Object _bindingComponent, View root, ImageView imageView) {
        // Passes 0 as the count argument, as the other single-view bindings in this package do.
        super(root, 0, _bindingComponent);
        this.imageView = imageView;
    }

    public abstract void setItem(@Nullable StatusDialog item);

    public abstract void setViewModel(@Nullable RoomActionController viewModel);
}
