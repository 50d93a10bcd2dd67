/*
 * Abstract data-binding holder for a home-screen section: it keeps typed references to its views,
 * to four included child bindings (header, slider, search, imageBar) and to the current
 * LiveRoomActivity item. A concrete subclass such as IncludeCardBinding finds the views, passes
 * them to this constructor, and implements setItem to push the item down to the children.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.live.room.ui.LiveRoomActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.youth.banner.Banner;

public abstract class HomeContentBinding extends ViewDataBinding {

    public final Banner banner;
    public final AlbumIndicatorBinding header;
    public final ConstraintLayout rootLayout;
    public final FlexboxLayout tagLayout;
    public final ImageView logoView;
    public final SvgaBinding slider;
    public final LottieAnimationView lottieView;
    public final SearchBinding3 search;
    public final ImageBarBinding imageBar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    /**
     * Set by the subclass's setItem and read by its executeBindings, which forwards it to the
     * included bindings; it stays null until setItem is first called.
     */
    public LiveRoomActivity mItem;

    public HomeContentBinding(Object _bindingComponent, View _root, Banner banner,
                      AlbumIndicatorBinding header, ConstraintLayout layout, FlexboxLayout layoutBanner,
                      ImageView logoView, SvgaBinding slider, LottieAnimationView lottieView,
                      SearchBinding3 search, ImageBarBinding imageBar, TextView titleView,
                      TextView subtitleView, TextView captionView) {
        // The 4 passed here equals the number of localFieldId cases (0 to 3) that
        // IncludeCardBinding.hv tells apart, one per included binding.
        super(_root, 4, _bindingComponent);
        this.banner = banner;
        this.header = header;
        this.rootLayout = layout;
        this.tagLayout = layoutBanner;
        this.logoView = logoView;
        this.slider = slider;
        this.lottieView = lottieView;
        this.search = search;
        this.imageBar = imageBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }
    public abstract void setItem(LiveRoomActivity Item);
}
