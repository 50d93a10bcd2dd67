/*
 * Abstract base for a player screen built from six included bindings and several plain views. It
 * passes the root, 6 and the component to kg_2. Besides storing its arguments, the constructor
 * lifts four views out of the included bindings into their own fields. bind casts the result of
 * ViewDataBinding.u for layout oc1 to this type.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class PlayerControlsBinding3 extends androidx.databinding.kg_2 {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final ImageView controlsImage;

  public final ImageView contentImage;

  public final TextView titleText;

  public final View divider;

  public final TextView subtitleText;

  public final ImageView coverImage;

  public final PlayerProgressBinding progressBinding;

  public final PlayerHeaderBinding headerBinding;

  public final PlayerTitleBinding titleBinding;

  public final PlayerControlsPanelBinding controlsBinding;

  public final PlayerContentBinding contentBinding;

  public final PlayerFooterBinding footerBinding;

  public final ProgressBar titleProgress;

  public final VideoView playerView;

  public PlayerControlsBinding3(Object _bindingComponent, View _root, PlayerHeaderBinding headerBinding, PlayerFooterBinding footerBinding, PlayerContentBinding contentBinding, PlayerControlsPanelBinding controlsBinding, ImageView coverImage, PlayerTitleBinding titleBinding, TextView titleText, TextView subtitleText, PlayerProgressBinding progressBinding, View divider) {
    super(_root, 6, _bindingComponent);
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.contentBinding = contentBinding;
    this.controlsBinding = controlsBinding;
    this.coverImage = coverImage;
    this.titleBinding = titleBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBinding = progressBinding;
    this.divider = divider;
    // These reads go through the included bindings stored just above. A null contentBinding,
    // controlsBinding, titleBinding or progressBinding throws NullPointerException here and leaves
    // the derived fields unset.
    this.contentImage = this.contentBinding.imageView;
    this.controlsImage = this.controlsBinding.imageView;
    this.titleProgress = this.titleBinding.progressBar;
    this.playerView = this.progressBinding.videoView;
  }

  /** Binds an inflated root of this binding's layout (oc1, VideoDetailActivity's). */
  public static PlayerControlsBinding3 bind(View view) {
    // The cast throws ClassCastException if u yields a binding of another type for this view.
    return (PlayerControlsBinding3) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.oc1, null);
  }
}
