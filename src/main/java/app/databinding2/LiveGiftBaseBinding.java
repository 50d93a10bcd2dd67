/*
 * Holds typed references to a gift layout's views: image and icon includes, a seat-content
 * include, several ConstraintLayout containers, Lottie animations, a close button and text fields.
 * The constructor stores the twenty-two views and include bindings it receives. It then copies
 * eleven inner views out of nine of those includes into shortcut fields. These reads happen during
 * construction, so every include that is read from must already be built and non-null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LiveGiftBaseBinding extends ViewDataBinding {
  public LiveGiftBaseBinding(Object _bindingComponent, View _root,
      ImageBaseBinding3 ivIndustryHandIcon,
      IconBinding4 ivIndustryFistHandStreakMostly,
      ImageBinding3 ivIndustryFistHandGreenHandProbity,
      SeatContentBinding tvJustGotHandsure,
      ConstraintLayout containerFullWhiteHandleMedium,
      ConstraintLayout layoutInputH15pt, SimpleBaseBinding tvInputM16pt,
      PlaceholderBinding2 tvInputM15pt, ImageView ivAvatarBg,
      IconBaseBinding containerFull3BuMedium, ImageView ivClose,
      AnimationBinding2 layoutAvatarRa, LottieAnimationView ivAnimation,
      LottieAnimationView ivAnimationGood, ConstraintLayout dlgShouldIs,
      TextView tvFeel, TextView tvInput, ValueTextBinding tvInputH15pt,
      TextView tvForThFour, TextBinding5 tvInputSemi,
      TextView tvInputH20pt, LabelTextBinding3 tvInputM30pt) {
    super(_root, 11, _bindingComponent);
    this.ivIndustryHandIcon = ivIndustryHandIcon;
    this.ivIndustryFistHandStreakMostly = ivIndustryFistHandStreakMostly;
    this.ivIndustryFistHandGreenHandProbity = ivIndustryFistHandGreenHandProbity;
    this.tvJustGotHandsure = tvJustGotHandsure;
    this.containerFullWhiteHandleMedium = containerFullWhiteHandleMedium;
    this.layoutInputH15pt = layoutInputH15pt;
    this.tvInputM16pt = tvInputM16pt;
    this.tvInputM15pt = tvInputM15pt;
    this.ivAvatarBg = ivAvatarBg;
    this.containerFull3BuMedium = containerFull3BuMedium;
    this.ivClose = ivClose;
    this.layoutAvatarRa = layoutAvatarRa;
    this.ivAnimation = ivAnimation;
    this.ivAnimationGood = ivAnimationGood;
    this.dlgShouldIs = dlgShouldIs;
    this.tvFeel = tvFeel;
    this.tvInput = tvInput;
    this.tvInputH15pt = tvInputH15pt;
    this.tvForThFour = tvForThFour;
    this.tvInputSemi = tvInputSemi;
    this.tvInputH20pt = tvInputH20pt;
    this.tvInputM30pt = tvInputM30pt;
    // The three industry-hand shortcuts come from three different include types whose inner fields
    // are named imageView, iconView and imageView again, so each must be read from its own binding
    // class.
    this.ivHandIconImage = ivIndustryHandIcon.imageView;
    this.ivStreakImage = ivIndustryFistHandStreakMostly.iconView;
    this.ivGreenHandImage = ivIndustryFistHandGreenHandProbity.imageView;
    // tvJustGotHandsure feeds three shortcuts: its root layout, its title text and, through
    // itemBinding, a label.
    this.layoutHandsure = tvJustGotHandsure.rootLayout;
    this.tvHandsureTitle = tvJustGotHandsure.titleText;
    // This reads two levels down, so tvJustGotHandsure.itemBinding must be non-null.
    this.tvHandsureText = tvJustGotHandsure.itemBinding.label;
    this.ivFullImage = containerFull3BuMedium.iconView;
    // Here layoutAvatarRa is an AnimationBinding2 that yields a Lottie view; it is not the
    // AvatarViewBinding of the same name in LiveEffectBaseBinding.
    this.lottieAvatar = layoutAvatarRa.animationView;
    this.tvValue = tvInputH15pt.valueView;
    this.tvSemiText = tvInputSemi.textView;
    // tvLabel reads the include's titleView field, not a field called label.
    this.tvLabel = tvInputM30pt.titleView;
  }
  public final ImageBaseBinding3 ivIndustryHandIcon;
  public final IconBinding4 ivIndustryFistHandStreakMostly;
  public final ImageBinding3 ivIndustryFistHandGreenHandProbity;
  public final SeatContentBinding tvJustGotHandsure;
  public final ConstraintLayout containerFullWhiteHandleMedium;
  public final ConstraintLayout layoutInputH15pt;
  /**
   * tvInputM16pt and tvInputM15pt are include bindings that get no shortcut, so their inner views
   * are reached only through these fields.
   */
  public final SimpleBaseBinding tvInputM16pt;
  public final PlaceholderBinding2 tvInputM15pt;
  public final ImageView ivAvatarBg;
  public final IconBaseBinding containerFull3BuMedium;
  public final ImageView ivClose;
  public final AnimationBinding2 layoutAvatarRa;
  /**
   * ivAnimation and ivAnimationGood are passed in directly, while lottieAvatar is a third Lottie
   * view taken from layoutAvatarRa.
   */
  public final LottieAnimationView ivAnimation;
  public final LottieAnimationView ivAnimationGood;
  public final ConstraintLayout dlgShouldIs;
  public final TextView tvFeel;
  public final TextView tvInput;
  public final ValueTextBinding tvInputH15pt;
  public final TextView tvForThFour;
  public final TextBinding5 tvInputSemi;
  public final TextView tvInputH20pt;
  public final LabelTextBinding3 tvInputM30pt;
  public final ImageView ivHandIconImage;
  public final ImageView ivStreakImage;
  public final ImageView ivGreenHandImage;
  public final ConstraintLayout layoutHandsure;
  public final TextView tvHandsureTitle;
  public final TextView tvHandsureText;
  public final ImageView ivFullImage;
  public final LottieAnimationView lottieAvatar;
  public final TextView tvValue;
  public final TextView tvSemiText;
  public final TextView tvLabel;
  /**
   * As in the other base bindings of this package, LAYOUT_ID is 0.
   */
  public static final int LAYOUT_ID = 0;
}
