/*
 * Abstract binding for a row layout: an icon ImageView, a container LinearLayout, a name TextView,
 * a divider View and four nested bindings for list, detail, tag and action parts. Every field is
 * final, non-null by annotation, and set once in the constructor in parameter order.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class ItemRowBinding3 extends kg_2 {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout containerView;

    @NonNull
    public final RecyclerBinding4 listBinding;

    @NonNull
    public final DetailBinding4 detailBinding;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TagBinding tagBinding;

    @NonNull
    public final ActionBinding3 actionBinding;

    @NonNull
    public final View dividerView;

    public ItemRowBinding3(Object component, View root, @NonNull ImageView iconView, @NonNull LinearLayout containerView, @NonNull RecyclerBinding4 listBinding, @NonNull DetailBinding4 detailBinding, @NonNull TextView nameView, @NonNull TagBinding tagBinding, @NonNull ActionBinding3 actionBinding, @NonNull View dividerView) {
        // Passes 4 to kg_2 as its second argument, the same number as the nested bindings held
        // here (listBinding, detailBinding, tagBinding, actionBinding).
        super(root, 4, component);
        this.iconView = iconView;
        this.containerView = containerView;
        this.listBinding = listBinding;
        this.detailBinding = detailBinding;
        this.nameView = nameView;
        this.tagBinding = tagBinding;
        this.actionBinding = actionBinding;
        this.dividerView = dividerView;
    }
}
