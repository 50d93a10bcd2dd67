package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The binding of a paged screen: three included parts (tab layout, single view, frame), each
 * observed as a local field, over a header, a loading animation and a pager (PagerLottieBinding
 * binds it).
 */
public abstract class ScreenBinding3 extends ViewDataBinding {
    public final TabLayoutBinding tabLayoutBinding;
    public final SingleViewBinding singleViewBinding;
    public final FrameLayoutBinding frameLayoutBinding;
    public final RelativeLayout relativeLayout;
    public final LottieAnimationView lottieView;
    public final ViewPager2 viewPager;

    public ScreenBinding3(Object bindingComponent, View root, TabLayoutBinding tabLayoutBinding,
            SingleViewBinding singleViewBinding, FrameLayoutBinding frameLayoutBinding,
            RelativeLayout relativeLayout, LottieAnimationView lottieView, ViewPager2 viewPager) {
        super(root, 3, bindingComponent);
        this.tabLayoutBinding = tabLayoutBinding;
        this.singleViewBinding = singleViewBinding;
        this.frameLayoutBinding = frameLayoutBinding;
        this.relativeLayout = relativeLayout;
        this.lottieView = lottieView;
        this.viewPager = viewPager;
    }
}
