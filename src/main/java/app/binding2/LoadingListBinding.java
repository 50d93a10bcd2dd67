/*
 * Abstract base that holds typed references to a loading list layout: a Lottie loading view, a
 * RecyclerView, a title TextView, a root ConstraintLayout and four included bindings. The
 * constructor copies one inner view from each include into its own field, so callers can reach the
 * image and three text views without going through the includes.
 */
package app.binding2;

import android.view.View;

public abstract class LoadingListBinding extends androidx.databinding.kg_2 {

  public LoadingListBinding(Object bindingComponent, View root

  , androidx.constraintlayout.widget.ConstraintLayout rootLayout
  , ImageViewBinding4 headerBinding
  , com.airbnb.lottie.LottieAnimationView loadingView
  , androidx.recyclerview.widget.RecyclerView recyclerView
  , android.widget.TextView titleView
  , TextSlotBinding topBinding
  , ItemTitleBinding bottomBinding
  , ItemSubtitleBinding footerBinding
  ) {
    super(root, 4, bindingComponent);
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.topBinding = topBinding;
    this.bottomBinding = bottomBinding;
    this.footerBinding = footerBinding;
    // Every include must be non-null by now, because its inner view is read at once; a null
    // include throws NullPointerException here.
    this.imageView = this.headerBinding.imageView;
    this.labelView = this.topBinding.textView;
    this.timeView = this.bottomBinding.textView;
    this.countView = this.footerBinding.textView;
  }


  public final android.widget.ImageView imageView;


  public final com.airbnb.lottie.LottieAnimationView loadingView;


  public final android.widget.TextView titleView;


  public final android.widget.TextView labelView;


  public final ImageViewBinding4 headerBinding;


  public final TextSlotBinding topBinding;


  public final android.widget.TextView timeView;


  public final ItemTitleBinding bottomBinding;


  public final android.widget.TextView countView;


  public final ItemSubtitleBinding footerBinding;


  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


  public final androidx.recyclerview.widget.RecyclerView recyclerView;




  public static final int DEFAULT_INDEX = 0;

    /** Binds an inflated p91 layout (DataBindingUtil.bind's form; the mapper makes the subclass). */
    public static LoadingListBinding bind(android.view.View view) {
        // The returned binding is cast to LoadingListBinding, so a binding of any other type fails
        // with ClassCastException.
        return (LoadingListBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.p91, null);
    }
}
