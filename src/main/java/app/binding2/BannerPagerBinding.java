/*
 * Abstract binding base for the media_preview layout, holding fifteen view references. The
 * constructor takes five include bindings plus plain views. From each include it copies one inner
 * view into its own field, so subclasses can reach both the include and that view directly.
 * inflate creates an instance through hW and casts the result.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class BannerPagerBinding extends androidx.databinding.kg_2 {

    public static final int NONE;

    public final HeaderIncludeBinding2 headerBinding;
    public final ImageView headerIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AvatarImageBinding bodyBinding;
    public final TextView descriptionView;
    public final SVGAImageView bannerView;
    public final ActionIncludeBinding actionBinding;
    public final ImageView actionIcon;
    public final TextView countView;
    public final TextLabelBinding toolbarBinding;
    public final View divider;
    public final MenuIncludeBinding menuBinding;
    public final ViewPager2 pager;
    public final ImageView bodyIcon;

    static {
        // Assigned once in the static block, with the value 0.
        NONE = 0;
    }

    /**
     * Constructor for subclasses
     */
    public BannerPagerBinding(Object bindingComponent, View rootView, HeaderIncludeBinding2 headerBinding, AvatarImageBinding bodyBinding, ActionIncludeBinding actionBinding, MenuIncludeBinding menuBinding, TextLabelBinding toolbarBinding, TextView titleView, TextView subtitleView, TextView countView, View divider, ViewPager2 pager) {
        // The literal 5 equals the number of include bindings taken here, matching the 5 that
        // ItemDetailBinding2 passes for its own five includes.
        super(rootView, 5, bindingComponent);
        this.headerBinding = headerBinding;
        // This reads a field of the include, so a null headerBinding throws a
        // NullPointerException. The same holds for the body, action, toolbar and menu includes
        // below.
        this.headerIcon = headerBinding.headerIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyBinding = bodyBinding;
        this.bodyIcon = bodyBinding.imageView;
        this.actionBinding = actionBinding;
        this.actionIcon = actionBinding.actionIcon;
        this.countView = countView;
        this.toolbarBinding = toolbarBinding;
        this.descriptionView = toolbarBinding.textView;
        this.divider = divider;
        this.menuBinding = menuBinding;
        // bannerView is not a constructor argument. It always comes from
        // menuBinding.animationView.
        this.bannerView = menuBinding.animationView;
        this.pager = pager;
    }

    /** Inflates this binding's layout and binds it. */
    public static BannerPagerBinding inflate(android.view.LayoutInflater inflater) {
        // The hW result is cast to BannerPagerBinding. If any other type comes back, the cast
        // throws a ClassCastException.
        return (BannerPagerBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.media_preview, null, false, null);
    }
}
