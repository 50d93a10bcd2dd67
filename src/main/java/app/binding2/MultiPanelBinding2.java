/*
 * Abstract binding for a ConstraintLayout screen that nests three included bindings (contentItem,
 * headerItem, footerItem) beside an ImageView and a TextView. It passes three observed local
 * fields to ViewDataBinding, one per included binding, which MultiPanelBindingImpl2 numbers 0 to 2
 * in hv.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MultiPanelBinding2 extends ViewDataBinding {
    public MultiPanelBinding2(Object bindingComponent, View root
            , TitleBinding6 contentItem
            , ContentBindingBase3 headerItem
            , ImageView iconView
            , FooterBinding10 footerItem
            , ConstraintLayout rootLayout
            , TextView labelView
    ) {
        // The count of 3 matches the cases of hv in the subclass; a field id outside 0..2 falls
        // through to false.
        super(root, 3, bindingComponent);
        this.contentItem = contentItem;
        this.headerItem = headerItem;
        this.iconView = iconView;
        this.footerItem = footerItem;
        this.rootLayout = rootLayout;
        this.labelView = labelView;
    }

    @NonNull
    public final TitleBinding6 contentItem;
    @NonNull
    public final ContentBindingBase3 headerItem;
    @NonNull
    public final FooterBinding10 footerItem;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ConstraintLayout rootLayout;

}
