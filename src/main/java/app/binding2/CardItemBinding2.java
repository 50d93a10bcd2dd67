/*
 * Holds the views of a card layout for a subclass binding: a root ConstraintLayout, an avatar
 * image, two plain views and five included holders. The constructor stores each argument and then
 * lifts one inner view out of three of the holders into its own field, so callers can reach the
 * icon, caption and count directly.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class CardItemBinding2 extends ViewDataBinding {

    public final TextView captionView;

    public final View countView;

    public final ImageView iconView;

    public final ConstraintLayout rootLayout;

    public final ImageView avatarView;

    public final ImageHolder imageHolder;

    public final AnimationHolder animHolder;

    public final TitleHolder titleHolder;

    public final TextHolder textHolder;

    public final View separatorView;

    public final FooterHolder footerHolder;

    public final View dividerView;

    public CardItemBinding2(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, ImageView avatarView, ImageHolder imageHolder,
        AnimationHolder animHolder, TitleHolder titleHolder, TextHolder textHolder,
        View separatorView, FooterHolder footerHolder, View dividerView) {
        // The 5 is the count of observed local fields, which matches the five holders a subclass
        // reports through its change callback.
        super(_root, 5, _bindingComponent);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.imageHolder = imageHolder;
        this.animHolder = animHolder;
        this.titleHolder = titleHolder;
        this.textHolder = textHolder;
        this.separatorView = separatorView;
        this.footerHolder = footerHolder;
        this.dividerView = dividerView;
        // These reads dereference the holders, so every holder passed in must be non-null.
        this.iconView = this.imageHolder.imageView;
        SVGAImageView animationView = this.animHolder.svgaView;
        this.captionView = this.titleHolder.textView;
        TextView textView = this.textHolder.textView;
        this.countView = this.footerHolder.footerView;
    }

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
