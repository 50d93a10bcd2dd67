/*
 * Declares the fields of a list row built from a LinearLayout and four included bindings, with a
 * handler field and an abstract setter that subclasses implement.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding4 extends ViewDataBinding {

    public final ItemBinding2 includeRight;
    public final ItemBase includeLeft;
    public final TextItemBase includeTop;
    public final TextItemBinding6 includeBottom;
    public final LinearLayout llContainer;
    public ItemContract.ItemHandler vm;


    public ListItemBinding4( Object obj, View view, ItemBase includeLeft, ItemBinding2 includeRight, TextItemBase includeTop, LinearLayout llContainer, TextItemBinding6 includeBottom) {
        super(view, 4, obj);
        this.includeLeft = includeLeft;
        this.includeRight = includeRight;
        this.includeTop = includeTop;
        this.llContainer = llContainer;
        this.includeBottom = includeBottom;
        // includeTop and includeBottom are dereferenced here, so both must be non-null. tvLabel is
        // a shortcut to the top include's text view.
        this.tvLabel = includeTop.textView;
        TextView bottomText = includeBottom.textView;
    }

    public static final int sVersion = 0;
    public final TextView tvLabel;

    public abstract void setViewModel( ItemContract.ItemHandler itemContractItemHandler);
}
