package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

/**
 * Binding of a settings block with an included header, list row and footer, which it observes as
 * local fields 0 to 2.
 */
public abstract class BaseInfoBinding extends kg_2 {
    public final HeaderItemBinding headerBinding;
    public final ListItemBinding listBinding;
    public final FooterItemBinding footerBinding;

    public BaseInfoBinding(Object bindingComponent, View root, HeaderItemBinding headerBinding, TextView firstText, ListItemBinding listBinding, ImageView icon, TextView secondText, ConstraintLayout container, FooterItemBinding footerBinding, TextView thirdText) {
        super(root, 3, bindingComponent);
        this.headerBinding = headerBinding;
        this.listBinding = listBinding;
        this.footerBinding = footerBinding;
    }
}
