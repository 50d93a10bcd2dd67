/*
 * Abstract holder for a playback bar. It passes the root, 1 and the component to kg_2 and keeps
 * the included SurfaceBinding, a Chronometer, three ImageViews and a ConstraintLayout as final
 * fields. Each argument is stored as given, with no checks.
 */
package app.binding2;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PlaybackBarBinding extends androidx.databinding.kg_2 {
  public final ImageView closeButton;

  public final ImageView rightIcon;

  public final Chronometer timer;

  public final ConstraintLayout controlsLayout;

  public final SurfaceBinding toolbarBinding;

  public final ImageView leftIcon;

  public PlaybackBarBinding(Object _bindingComponent, View _root, SurfaceBinding toolbarBinding, Chronometer timer, ImageView leftIcon, ImageView rightIcon, ImageView closeButton, ConstraintLayout controlsLayout) {
    super(_root, 1, _bindingComponent);
    this.toolbarBinding = toolbarBinding;
    this.timer = timer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeButton = closeButton;
    this.controlsLayout = controlsLayout;
  }
}
