/*
 * Abstract binding holding an image, two included bindings, a title TextView and an
 * AnchorProfileDialog model that subclasses set through setModel. subtitleView is taken from the
 * DetailBinding child's textView instead of being passed in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.live.dialog.AnchorProfileDialog;

public abstract class ImageItemBinding7 extends ViewDataBinding  {

    public AnchorProfileDialog model;
    public final ImageView imageView;
    public final AvatarBinding2 includedBinding;
    public final DetailBinding itemBinding;
    public final TextView titleView;
    public final TextView subtitleView;

    public ImageItemBinding7(Object eIObj, View view, ImageView imgImage, AvatarBinding2 avatar, DetailBinding detail, TextView textView) {
        super(view, 2, eIObj);

        this.imageView = imgImage;
        this.includedBinding = avatar;
        this.itemBinding = detail;
        this.titleView = textView;

        // detail and avatar must both be non-null, because their fields are read during
        // construction.
        this.subtitleView = this.itemBinding.textView;
        ImageView imgAvatar = this.includedBinding.imageView;
    }

    public static final int VERSION_TAG = 0;

    public abstract void setModel(AnchorProfileDialog anchorObj);
}
