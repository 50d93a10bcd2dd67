/*
 * Abstract binding for a large screen layout that keeps the root ConstraintLayout, a tab bar, many
 * text and image views and a set of included bindings. The constructor first stores every argument
 * as given. It then copies one inner view out of most of the included bindings into a field of its
 * own, so callers can reach those views without going through the include.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.internal.widget.VipCardStackLayout;

public abstract class MainContentBinding extends ViewDataBinding {
  public static final int ROOT_INDEX = 0;
  public final ConstraintLayout rootLayout;
  public final BaseTextViewBinding textViewBinding;
  public final BaseCountBinding countBinding;
  public final BaseHeaderBinding headerBinding;
  public final BaseIconBinding iconBinding;
  public final ImageBinding3 imageBinding;
  public final BaseBadgeBinding badgeBinding;
  public final BaseThumbBinding thumbBinding;
  /**
   * A direct ImageView argument, separate from thumbnailView, which comes from thumbnailBinding.
   */
  public final ImageView frameView;
  public final BaseOverlayBinding overlayBinding;
  public final BaseListBinding listBinding;
  public final ListBinding3 secondaryListBinding;
  public final TabLayout tabLayout;
  public final TextView titleView;
  public final BaseCaptionBinding captionBinding;
  public final BaseSubtitleBinding subtitleBinding;
  public final TextView nameView;
  public final DetailBinding2 detailBinding;
  public final TextView timeView;
  public final BaseValueBinding valueBinding;
  public final BaseTitleBinding titleBinding;
  public final TextView labelView;
  public final FooterTextBinding2 footerTextBinding;
  public final TextView hintView;
  public final TextView countView;
  public final TextView badgeView;
  public final AbstractCardStackBinding cardStackBinding;
  public final ThumbnailBinding2 thumbnailBinding;
  /**
   * background and spacer are plain View arguments, stored as given.
   */
  public final View background;
  public final BaseDividerBinding dividerBinding;
  public final View spacer;
  public final ImageView iconView;
  public final ImageView badgeIconView;
  public final RecyclerView recyclerView;
  public final RecyclerView secondaryRecycler;
  public final TextView captionView;
  public final TextView subtitleTextView;
  public final TextView detailView;
  public final TextView valueView;
  public final TextView titleTextView;
  public final TextView footerView;
  /**
   * Read from cardStackBinding at construction.
   */
  public final VipCardStackLayout cardStackLayout;
  public final ImageView thumbnailView;
  /**
   * Typed as View because it comes from dividerBinding.contentView.
   */
  public final View dividerRow;
  
  public MainContentBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, BaseTextViewBinding textViewBinding, BaseCountBinding countBinding,
      BaseHeaderBinding headerBinding, BaseIconBinding iconBinding,
      ImageBinding3 imageBinding, BaseBadgeBinding badgeBinding,
      BaseThumbBinding thumbBinding, ImageView frameView, BaseOverlayBinding overlayBinding,
      BaseListBinding listBinding, ListBinding3 secondaryListBinding, TabLayout tabLayout,
      TextView titleView, BaseCaptionBinding captionBinding, BaseSubtitleBinding subtitleBinding,
      TextView nameView, DetailBinding2 detailBinding, TextView timeView,
      BaseValueBinding valueBinding, BaseTitleBinding titleBinding, TextView labelView,
      FooterTextBinding2 footerTextBinding, TextView hintView, TextView countView,
      TextView badgeView, AbstractCardStackBinding cardStackBinding,
      ThumbnailBinding2 thumbnailBinding, View background, BaseDividerBinding dividerBinding,
      View spacer) {
    super(_root, 19, _bindingComponent);
    this.rootLayout = rootLayout;
    this.textViewBinding = textViewBinding;
    this.countBinding = countBinding;
    this.headerBinding = headerBinding;
    this.iconBinding = iconBinding;
    this.imageBinding = imageBinding;
    this.badgeBinding = badgeBinding;
    this.thumbBinding = thumbBinding;
    this.frameView = frameView;
    this.overlayBinding = overlayBinding;
    this.listBinding = listBinding;
    this.secondaryListBinding = secondaryListBinding;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.captionBinding = captionBinding;
    this.subtitleBinding = subtitleBinding;
    this.nameView = nameView;
    this.detailBinding = detailBinding;
    this.timeView = timeView;
    this.valueBinding = valueBinding;
    this.titleBinding = titleBinding;
    this.labelView = labelView;
    this.footerTextBinding = footerTextBinding;
    this.hintView = hintView;
    this.countView = countView;
    this.badgeView = badgeView;
    this.cardStackBinding = cardStackBinding;
    this.thumbnailBinding = thumbnailBinding;
    this.background = background;
    this.dividerBinding = dividerBinding;
    this.spacer = spacer;
    // Each copy dereferences its binding, so imageBinding, badgeBinding, thumbBinding,
    // overlayBinding, listBinding, secondaryListBinding, captionBinding, subtitleBinding,
    // detailBinding, valueBinding, titleBinding, footerTextBinding, cardStackBinding,
    // thumbnailBinding and dividerBinding must all be non-null. iconView comes from imageBinding
    // rather than iconBinding, and nothing is copied out of iconBinding, headerBinding,
    // countBinding or textViewBinding.
    this.iconView = this.imageBinding.imageView;
    this.badgeIconView = this.badgeBinding.iconView;
    ImageView thumbImage = this.thumbBinding.thumbView;
    ImageView overlayImage = this.overlayBinding.overlayView;
    // Both binding types name their list listView: recyclerView comes from listBinding and
    // secondaryRecycler from secondaryListBinding.
    this.recyclerView = this.listBinding.listView;
    this.secondaryRecycler = this.secondaryListBinding.listView;
    // These copied views are distinct from direct arguments with similar names. titleView and
    // labelView are passed in, while titleTextView comes from titleBinding and captionView from
    // captionBinding.
    this.captionView = this.captionBinding.captionView;
    this.subtitleTextView = this.subtitleBinding.subtitleView;
    this.detailView = this.detailBinding.detailView;
    this.valueView = this.valueBinding.valueView;
    this.titleTextView = this.titleBinding.titleView;
    this.footerView = this.footerTextBinding.textView;
    this.cardStackLayout = this.cardStackBinding.cardStackLayout;
    this.thumbnailView = this.thumbnailBinding.imageView;
    this.dividerRow = this.dividerBinding.contentView;
  }
}
