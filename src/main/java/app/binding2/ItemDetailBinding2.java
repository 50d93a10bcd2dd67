/*
 * Abstract base that AvatarConfirmBinding extends, holding five include bindings and the plain
 * views of its layout. The constructor stores each argument as given. countView is the one field
 * taken from inside an include (the footer's textView) rather than passed in. Unlike the other
 * bases in this package, it declares no inflate method.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemDetailBinding2 extends androidx.databinding.kg_2 {

    public static final int NONE;

    public final HeaderBinding5 headerBinding;
    public final ImageView avatarView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final BodyBinding bodyBinding;
    public final ActionBinding2 actionBinding;
    public final ToolbarBinding7 toolbarBinding;
    public final View divider;
    public final TextView countView;
    public final FooterBinding4 footerBinding;

    static {
        NONE = 0;
    }

    /**
     * Constructor for subclasses
     */
    public ItemDetailBinding2(Object bindingComponent, View rootView, HeaderBinding5 headerBinding, ImageView avatarView, BodyBinding bodyBinding, ActionBinding2 actionBinding, ToolbarBinding7 toolbarBinding, View divider, TextView titleView, TextView subtitleView, FooterBinding4 footerBinding) {
        // The literal 5 equals the number of include bindings passed in.
        super(rootView, 5, bindingComponent);
        this.headerBinding = headerBinding;
        this.avatarView = avatarView;
        // titleView and subtitleView come in as separate arguments. AvatarConfirmBinding fills
        // them from slots 8 and 11.
        this.subtitleView = subtitleView;
        this.bodyBinding = bodyBinding;
        this.actionBinding = actionBinding;
        this.toolbarBinding = toolbarBinding;
        this.titleView = titleView;
        this.divider = divider;
        this.footerBinding = footerBinding;
        // Derived from the footer include, so a null footerBinding throws a NullPointerException
        // here.
        this.countView = footerBinding.textView;
    }

}
