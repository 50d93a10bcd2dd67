/*
 * Abstract data binding for a paged banner. It holds a ViewPager2, a RelativeLayout and two
 * included bindings, and it exposes the inner views of those included bindings as animationView
 * and labelView.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class BannerPagerBinding2 extends ViewDataBinding {
  public static final int ROOT_INDEX = 0;
  public final BaseAnimationBinding animationBinding;
  public final BaseLabelBinding labelBinding;
  public final ViewPager2 pager;
  public final SVGAImageView animationView;
  public final TextView labelView;
  public final RelativeLayout layout;
  
  public BannerPagerBinding2(Object _bindingComponent, View _root,
      BaseAnimationBinding animationBinding, BaseLabelBinding labelBinding, ViewPager2 pager,
      RelativeLayout layout) {
    super(_root, 2, _bindingComponent);
    this.animationBinding = animationBinding;
    this.labelBinding = labelBinding;
    this.pager = pager;
    this.layout = layout;
    // Both shortcuts read through the included bindings, so animationBinding and labelBinding must
    // be non-null, or construction throws NullPointerException.
    this.animationView = this.animationBinding.animationView;
    this.labelView = this.labelBinding.labelView;
  }
}
