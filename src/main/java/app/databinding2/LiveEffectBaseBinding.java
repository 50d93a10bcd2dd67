/*
 * Holds typed references to an effect layout's views, including image and avatar holders, a Lottie
 * animation, input texts and a keyboard frame. The constructor first stores the twelve views and
 * include bindings it is given. It then copies one inner view out of each of its six include
 * bindings into a shortcut field. Every include passed in must therefore be built and non-null, or
 * construction throws NullPointerException.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class LiveEffectBaseBinding extends ViewDataBinding {
  public LiveEffectBaseBinding(Object _bindingComponent, View _root,
      ImageHolderBinding layoutImageHolder, ImageView background,
      AvatarHolderBinding layoutWrapper,
      AvatarViewBinding layoutAvatarRa,
      AnimationBinding incWrapperLottie, LottieAnimationView ivLottie,
      TextView inputH8pt, TextBinding4 tvInputM13pt,
      FrameBinding incKeyboard, FrameLayout input5plus,
      View framesInOhters8thInputStringIsConfigured,
      View framesIn7thInputStringIsConfigured) {
    super(_root, 6, _bindingComponent);
    this.layoutImageHolder = layoutImageHolder;
    this.background = background;
    this.layoutWrapper = layoutWrapper;
    this.layoutAvatarRa = layoutAvatarRa;
    this.incWrapperLottie = incWrapperLottie;
    this.ivLottie = ivLottie;
    this.inputH8pt = inputH8pt;
    this.tvInputM13pt = tvInputM13pt;
    this.incKeyboard = incKeyboard;
    this.input5plus = input5plus;
    this.framesInOhters8thInputStringIsConfigured = framesInOhters8thInputStringIsConfigured;
    this.framesIn7thInputStringIsConfigured = framesIn7thInputStringIsConfigured;
    // Each shortcut holds whatever the include field contains at this moment, and later changes to
    // that include field are not reflected here.
    this.ivHolderImage = layoutImageHolder.imageHolder;
    this.ivWrapperAvatar = layoutWrapper.avatarHolder;
    this.ivAvatarRa = layoutAvatarRa.avatarView;
    this.avatarLottie = incWrapperLottie.animation;
    this.tvInputText = tvInputM13pt.text;
    this.keyboardFrame = incKeyboard.frame;
  }
  public final ImageHolderBinding layoutImageHolder;
  public final ImageView background;
  public final AvatarHolderBinding layoutWrapper;
  public final AvatarViewBinding layoutAvatarRa;
  public final AnimationBinding incWrapperLottie;
  public final LottieAnimationView ivLottie;
  public final TextView inputH8pt;
  public final TextBinding4 tvInputM13pt;
  public final FrameBinding incKeyboard;
  public final FrameLayout input5plus;
  public final View framesInOhters8thInputStringIsConfigured;
  public final View framesIn7thInputStringIsConfigured;
  public final ImageView ivHolderImage;
  /**
   * Both avatar shortcuts are AvatarImageView, so the holder and avatar includes must expose
   * fields of that type for this to compile.
   */
  public final AvatarImageView ivWrapperAvatar;
  public final AvatarImageView ivAvatarRa;
  public final LottieAnimationView avatarLottie;
  public final TextView tvInputText;
  /**
   * keyboardFrame is the FrameLayout inside incKeyboard, while input5plus is a separate
   * FrameLayout passed in directly.
   */
  public final FrameLayout keyboardFrame;
  public static final int LAYOUT_ID = 0;
}
