package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of a merge layout of three roots, a title, an icon and a list
 * (RecyclerListBinding3 binds it).
 */
public abstract class ListBindingBase extends kg_2 {
    public final RecyclerView recyclerView;
    public final ImageView iconView;
    public final TextView titleView;

    public ListBindingBase(Object bindingComponent, View root, RecyclerView recyclerView,
            ImageView iconView, TextView titleView) {
        super(root, 0, bindingComponent);
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
