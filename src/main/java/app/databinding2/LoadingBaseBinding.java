/*
 * Base holder for a loading layout that keeps the root ConstraintLayout, a ProgressBar, a TextView
 * and an included LoadingIconBinding, passing root and 1 to the superclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class LoadingBaseBinding extends androidx.databinding.kg_2 {
  public static final int DEFAULT_FLAG;
  public final ConstraintLayout rootLayout;
  public final ProgressBar loadingBar;
  public final ImageView loadingIcon;
  public final TextView loadingText;
  public final LoadingIconBinding includeBinding;

  static {
    DEFAULT_FLAG = 0;
  }

  public LoadingBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LoadingIconBinding includeBinding, ProgressBar loadingBar, TextView loadingText) {
      super(root, 1, bindingComponent);
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
        this.loadingText = loadingText;
        this.includeBinding = includeBinding;
        // loadingIcon is read from includeBinding.icon, so a null includeBinding throws
        // NullPointerException here.
        this.loadingIcon = includeBinding.icon;
  }
}
