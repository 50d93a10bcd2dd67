package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of the row that RowItemBinding includes: a label include, an icon include and an
 * info text, which RowItemBinding reads as its title, image and subtitle. The including binding
 * hands it its model (BadgeBinding hands on the GiftSendDialog).
 */
public abstract class RowContentBinding extends kg_2 {
    public final LabelBinding2 labelBinding;
    public final ThumbnailBinding iconBinding;
    public final TextView infoView;

    public RowContentBinding(Object bindingComponent, View root, int localFieldCount,
            LabelBinding2 labelBinding, ThumbnailBinding iconBinding, TextView infoView) {
        super(root, localFieldCount, bindingComponent);
        this.labelBinding = labelBinding;
        this.iconBinding = iconBinding;
        this.infoView = infoView;
    }

    public abstract void setModel(Object model);
}
