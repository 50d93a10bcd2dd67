/*
 * Abstract holder for a large gift panel layout. The constructor receives the root
 * ConstraintLayout, nine included child bindings, and assorted ImageViews, SVGA animation views
 * and TextViews, and stores them in final fields. Several further fields are not passed in but
 * copied out of the children, so callers can reach nested views such as the progress bar or the
 * title text directly. Subclasses add the dirty-flag and rebind logic.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.internal.widget.textview.CustomImgAndTextView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class GiftPanelBaseBinding extends androidx.databinding.kg_2 {
  public final ImageView thumbView;

  public final IconBaseBinding4 tagBinding;

  public final RewardItemBinding badgeRowBinding;

  /**
   * coverView, stampView, ribbonView and labelView are each the imageView of nameBinding,
   * infoBinding, levelBinding and tagBinding respectively, assigned in the constructor.
   */
  public final ImageView coverView;

  public final CustomImgAndTextView imageTextView;

  public final ImageView ribbonView;

  public final View dividerView;

  public final ImageView stampView;

  public final ConstraintLayout rootLayout;

  public final SVGAImageView animationView;

  public final ImageView bubbleView;

  public final TextView subtitleView;

  public final ThumbBaseBinding2 badgeBinding;

  public final ImageView frameView;

  public final PhotoBaseBinding3 nameBinding;

  public final SVGAImageView overlayAnimationView;

  public final ImageView effectView;

  public final ImageView labelView;

  public final InfoBinding infoBinding;

  public final ImageBaseBinding5 levelBinding;

  public final HeaderIncludeBinding includedHeader;

  public final ProgressBinding progressBinding;

  public final ImageView avatarView;

  public final TextView descriptionView;

  public final TextView titleView;

  public final ProgressBar progressBar;

  public final SvgaBinding iconBinding;

  public final SVGAImageView svgaView;

  public GiftPanelBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, HeaderIncludeBinding includedHeader, View dividerView,
      ThumbBaseBinding2 badgeBinding, ImageView avatarView, PhotoBaseBinding3 nameBinding,
      InfoBinding infoBinding, ImageBaseBinding5 levelBinding, ImageView frameView, ImageView effectView,
      ImageView bubbleView, IconBaseBinding4 tagBinding, RewardItemBinding badgeRowBinding,
      SVGAImageView animationView, SVGAImageView overlayAnimationView, SvgaBinding iconBinding,
      TextView descriptionView, CustomImgAndTextView imageTextView,
      ProgressBinding progressBinding) {
    // The 9 passed up matches the nine included bindings, and ProfilePageBinding's hv handles
    // local field ids 0 through 8 for them.
    super(_root, 9, _bindingComponent);
    this.rootLayout = rootLayout;
    this.includedHeader = includedHeader;
    this.dividerView = dividerView;
    this.badgeBinding = badgeBinding;
    this.avatarView = avatarView;
    this.nameBinding = nameBinding;
    this.infoBinding = infoBinding;
    this.levelBinding = levelBinding;
    this.frameView = frameView;
    this.effectView = effectView;
    this.bubbleView = bubbleView;
    this.tagBinding = tagBinding;
    this.badgeRowBinding = badgeRowBinding;
    this.animationView = animationView;
    this.overlayAnimationView = overlayAnimationView;
    this.iconBinding = iconBinding;
    this.descriptionView = descriptionView;
    this.imageTextView = imageTextView;
    this.progressBinding = progressBinding;
    // Each child is dereferenced here, so every included binding argument must be non-null or the
    // constructor throws a NullPointerException.
    ImageView badgeImage = badgeBinding.imageView;
    this.coverView = nameBinding.imageView;
    this.stampView = infoBinding.imageView;
    this.ribbonView = levelBinding.imageView;
    this.labelView = tagBinding.imageView;
    this.thumbView = badgeRowBinding.imageView;
    // titleView is reached two levels deep, through badgeRowBinding's contentBinding, and
    // subtitleView comes from the same row's labelView.
    this.titleView = badgeRowBinding.contentBinding.textView;
    this.subtitleView = badgeRowBinding.labelView;
    this.svgaView = iconBinding.svga;
    this.progressBar = progressBinding.progressBar;
  }
}
