package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.kg_2;

/**
 * Base shared by several bindings of different layouts. Each layout has its own constructor; the
 * slots its binding reads back are kept in the fields named after them, as Object where the
 * bindings cast them to their own types. subtitleView and payload also hold bound variables.
 */
public abstract class BaseContentBinding extends kg_2 {
    public Object mbinding1;
    public Object root;
    public Object frame;
    public Object guideBinding;
    public Object itemBinding;
    public Object payload;
    public Object contentView;
    public Object subtitleView;
    public ImageView icon;

    /** Card pair: a container, the text, time and mark includes, and two labels. */
    public BaseContentBinding(Object bindingComponent, View rootView, ConstraintLayout container, TextView firstLabel, ViewDataBinding textBinding, ViewDataBinding timeBinding, TextView secondLabel, ViewDataBinding markBinding) {
        super(rootView, 3, bindingComponent);
        this.mbinding1 = container;
        this.guideBinding = textBinding;
        this.itemBinding = timeBinding;
        this.payload = markBinding;
    }

    /** Player screen: the rating, seek and volume includes, an image and two labels. */
    public BaseContentBinding(Object bindingComponent, View rootView, ViewDataBinding ratingBinding, ImageView image, TextView firstLabel, ViewDataBinding seekBinding, ViewDataBinding volumeBinding, TextView secondLabel) {
        super(rootView, 3, bindingComponent);
        this.mbinding1 = ratingBinding;
        this.guideBinding = seekBinding;
        this.itemBinding = volumeBinding;
    }

    /** Confirm dialog: the description, avatar and caption includes, a guideline and two labels. */
    public BaseContentBinding(Object bindingComponent, View rootView, ViewDataBinding descriptionBinding, Guideline guideline, ViewDataBinding avatarBinding, ViewDataBinding captionBinding, TextView firstLabel, TextView secondLabel) {
        super(rootView, 3, bindingComponent);
        this.root = descriptionBinding;
        this.itemBinding = avatarBinding;
        this.payload = captionBinding;
    }

    /** Chat header: the container, the avatar image and user includes, an icon and a label. */
    public BaseContentBinding(Object bindingComponent, View rootView, ConstraintLayout container, ViewDataBinding avatarBinding, ImageView icon, ViewDataBinding userBinding, TextView label) {
        super(rootView, 3, bindingComponent);
        this.frame = container;
        this.guideBinding = avatarBinding;
        this.icon = icon;
        this.itemBinding = userBinding;
        this.contentView = label;
    }

    /** Avatar layout: an icon and the chat frame include. */
    public BaseContentBinding(Object bindingComponent, View rootView, ImageView icon, ViewDataBinding frameBinding) {
        super(rootView, 1, bindingComponent);
        this.icon = icon;
        this.frame = frameBinding;
    }
}
