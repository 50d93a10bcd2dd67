/*
 * Base holder for a row layout with a header include, a footer include, a list and a title; a
 * concrete subclass supplies every reference once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemBindingBase extends androidx.databinding.kg_2 {
public static final int DEFAULT_ID = 0;

    public final IconBinding5 headerBinding;
    public final RecyclerView recyclerView;
    public final AbstractTextBinding footerBinding;
    public final TextView titleView;
    public final ImageView iconView;

    public ItemBindingBase(Object bindingComponent, View root, IconBinding5 headerBinding, RecyclerView recyclerView, AbstractTextBinding footerBinding, TextView titleView) {
        super(root, 2, bindingComponent);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.footerBinding = footerBinding;
        this.titleView = titleView;
        // headerBinding and footerBinding are both read here, so neither may be null or
        // construction fails with a NullPointerException.
        this.iconView = headerBinding.icon;
        TextView footerView = footerBinding.textView;
    }
}
