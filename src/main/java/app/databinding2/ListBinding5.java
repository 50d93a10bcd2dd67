/*
 * Abstract binding for a RecyclerView inside a ConstraintLayout with one included
 * ListContentBinding. It also holds an item model that subclasses set through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pk.ui.ListItemModel;

public abstract class ListBinding5 extends ViewDataBinding  {

    public final RecyclerView itemList;
    public final ListContentBinding contentBinding;
    public final ConstraintLayout rootLayout;
    public ListItemModel item;

    public ListBinding5(Object obj, View view, ConstraintLayout layout, RecyclerView recy, ListContentBinding binding) {
        super(view, 1, obj);

        this.rootLayout = layout;
        this.itemList = recy;
        this.contentBinding = binding;

        // Reading the child's textView here means a null binding argument fails at construction.
        TextView textView = this.contentBinding.textView;
    }

    public static final int VERSION_TAG = 0;

    public abstract void setItem(ListItemModel itemModelObj);
}
