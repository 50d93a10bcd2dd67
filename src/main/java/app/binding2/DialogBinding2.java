/*
 * Abstract binding whose view fields all come from one included ItemRowBinding3: the constructor
 * copies each view out of that binding or its nested list, detail and tag bindings, so every field
 * refers to the same view object the include exposes.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogBinding2 extends kg_2 {

    /**
     * Always 0; it is set once in the static block.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ItemRowBinding3 includedBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView titleView;

    /**
     * Holds the include's dividerView, not _root.
     */
    @NonNull
    public final View rootView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * includedBinding and its listBinding, detailBinding and tagBinding must be
     * non-null, because every view field is read through them.
     */
    public DialogBinding2(Object _bindingComponent, View _root, ItemRowBinding3 includedBinding) {
        // Passes 1 to the base constructor, where the single-view bindings here pass 0.
        super(_root, 1, _bindingComponent);
        this.includedBinding = includedBinding;
        this.imageView = includedBinding.iconView;
        this.recyclerView = this.includedBinding.listBinding.recyclerView;
        this.titleView = this.includedBinding.detailBinding.textView;
        this.subtitleView = this.includedBinding.nameView;
        this.footerView = this.includedBinding.tagBinding.textView;
        this.rootView = this.includedBinding.dividerView;
    }

}
