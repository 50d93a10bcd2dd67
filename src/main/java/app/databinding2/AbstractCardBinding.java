/*
 * Holds direct references to the views of a card layout and to three included bindings, all set
 * once in the constructor. Three of the view fields are not passed in but read out of the included
 * bindings, so the card exposes those nested views at its own level.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final ImageView thumbView;
    public final AppCompatImageView badgeImage;
    public final TextView primaryText;
    public final TextView labelView;
    public final TextView secondaryText;
    public final MediaBinding headerBinding;
    public final ImageBindingBase footerBinding;
    public final ActionLabelBinding actionBinding;
    public AbstractCardBinding(Object component,
                               View root, ConstraintLayout constraintLayout, MediaBinding mediaBinding, ImageView imageView, ImageBindingBase imageBindingBase, LinearLayout linearLayout, TextView textView, TextView textView1, ActionLabelBinding actionLabelBinding) {
        super(root, 3, component);
        rootLayout = constraintLayout;
        headerBinding = mediaBinding;
        iconView = imageView;
        footerBinding = imageBindingBase;
        contentLayout = linearLayout;
        primaryText = textView;
        secondaryText = textView1;
        actionBinding = actionLabelBinding;
        // Reading the imageView and textView fields of the three included bindings means
        // mediaBinding, imageBindingBase and actionLabelBinding must be non-null here, or
        // construction throws a NullPointerException.
        thumbView = mediaBinding.imageView;
        badgeImage = imageBindingBase.imageView;
        labelView = actionLabelBinding.textView;

    }


}
