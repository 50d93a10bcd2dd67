/*
 * Base holder for a PK layout that keeps an included header binding, an included panel binding, a
 * divider and two ConstraintLayouts. It also copies four views out of those two children into
 * fields of its own: the cover image, progress bar and title from the header, and the container
 * from the panel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PkBaseBinding extends androidx.databinding.kg_2 {
  public static final int DEFAULT_FLAG;
  public final PkPanelBinding panelBinding;
  public final PkHeaderBinding headerBinding;
  public final ImageView coverImage;
  public final FrameLayout container;
  public final View dividerView;
  public final ProgressBar progressBar;
  public final TextView titleText;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout overlayLayout;

  static {
    DEFAULT_FLAG = 0;
  }

  public PkBaseBinding(Object bindingComponent, View root, PkHeaderBinding headerBinding, PkPanelBinding panelBinding, View dividerView, ConstraintLayout contentLayout, ConstraintLayout overlayLayout) {
      super(root, 2, bindingComponent);
        this.headerBinding = headerBinding;
        this.panelBinding = panelBinding;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        // These reads need headerBinding, panelBinding and headerBinding.progressBinding to be
        // non-null; a null one throws NullPointerException during construction.
        this.coverImage = headerBinding.coverImage;
        this.progressBar = headerBinding.progressBinding.progressBar;
        this.titleText = headerBinding.titleText;
        this.container = panelBinding.container;
  }
}
