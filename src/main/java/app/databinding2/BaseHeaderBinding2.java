/*
 * Abstract base for a layout made of a header section, a body section and a title view; the
 * constructor stores the passed objects and takes subtitleView from the body section's labelView,
 * so bodySection must not be null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseHeaderBinding2 extends androidx.databinding.kg_2 {

    public static final int DEFAULT_ID;

    public final BodyBinding bodySection;
    public final HeaderBinding headerSection;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        DEFAULT_ID = 0;
    }

    public BaseHeaderBinding2(Object _bindingComponent, View _root, HeaderBinding headerSection, BodyBinding bodySection, TextView titleView) {
        super(_root, 2, _bindingComponent);
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.titleView = titleView;
        ImageView headerIcon = headerSection.iconView;
        this.subtitleView = bodySection.labelView;
    }
}
