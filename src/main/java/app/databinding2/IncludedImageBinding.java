/*
 * Abstract binding that wraps an included ImageItemBinding and exposes that binding's ImageView
 * directly. It also carries a public, settable ClueDialogFragment item.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.room.ui.ClueDialogFragment;

public abstract class IncludedImageBinding extends kg_2 {
    public static final int NO_FLAG = 0;

    public ClueDialogFragment item;

    @NonNull
    public final ImageItemBinding includedBinding;
    @NonNull
    public final ImageView imageView;

    public IncludedImageBinding(Object _bindingComponent, View root, ImageItemBinding includedBinding) {
        // Passes 1 as the count argument, unlike the single-view bindings here, which pass 0.
        super(root, 1, _bindingComponent);
        this.includedBinding = includedBinding;
        // Reads through includedBinding, so a null includedBinding throws NullPointerException at
        // this point.
        this.imageView = this.includedBinding.imageView;
    }

    public abstract void setItem(@Nullable ClueDialogFragment item);
}
