/*
 * Abstract base for a list layout with a RecyclerView and a nested title binding. It has one
 * observed local field and a BottomListDialogFragment item whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog3.BottomListDialogFragment;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView list;

    public final TextBinding headerBinding;

    public final TextView titleView;

    public BottomListDialogFragment item;

    public ListBinding(Object bindingComponent, View root, RecyclerView list, TextBinding headerBinding) {
        // One local field, which ContentListBinding treats as the nested title binding.
        super(root, 1, bindingComponent);
        this.list = list;
        this.headerBinding = headerBinding;
        // The title view is taken from the nested binding, so headerBinding must be non-null.
        this.titleView = headerBinding.titleView;
    }

    public abstract void setItem(BottomListDialogFragment item);

    public static final int NO_ID = 0;

    /** Inflates this binding's layout (og_, lib_commons' bottom list dialog), unattached, and binds it. */
    public static ListBinding inflate(android.view.LayoutInflater inflater) {
        return (ListBinding) ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.og_, null, false, null);
    }
}
