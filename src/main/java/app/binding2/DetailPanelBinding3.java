/*
 * Abstract binding that holds twelve views and included bindings of a detail panel in final
 * fields, each set once in the constructor. Five of them are included bindings: icon, header
 * panel, body, title host and card host. They match the five local fields passed to kg_2, and the
 * rest are plain views and a ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class DetailPanelBinding3 extends kg_2 {

    public final TextView titleView;
    public final TextView subtitleView;
    public final HeaderPanelBinding headerPanel;
    public final ConstraintLayout layout;
    public final TextView footerView;
    public final TextView valueView;
    public final CardHost cardHost;
    public final ImageView imageView;
    public final IconBinding3 iconBinding;
    public final BodyBinding2 bodyBinding;
    public final TitleHost titleHost;
    public final TextView labelView;

    /**
     * The parameter order differs from the field declaration order. Callers must pass arguments in
     * exactly this order, because swapping two TextView arguments would compile and bind the wrong
     * views.
     */
    public DetailPanelBinding3(Object _bindingComponent, View _root
        , IconBinding3 iconBinding
        , HeaderPanelBinding headerPanel
        , ImageView imageView
        , ConstraintLayout layout
        , BodyBinding2 bodyBinding
        , TextView titleView
        , TextView subtitleView
        , TitleHost titleHost
        , TextView valueView
        , CardHost cardHost
        , TextView labelView
        , TextView footerView
    ) {
        // 5 is the local field count. DetailPanelBindingImpl.hv handles ids 0 to 4, one for each
        // included binding.
        super(_root, 5, _bindingComponent);
        this.iconBinding = iconBinding;
        this.headerPanel = headerPanel;
        this.imageView = imageView;
        this.layout = layout;
        this.bodyBinding = bodyBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.titleHost = titleHost;
        this.valueView = valueView;
        this.cardHost = cardHost;
        this.labelView = labelView;
        this.footerView = footerView;
    }

}
