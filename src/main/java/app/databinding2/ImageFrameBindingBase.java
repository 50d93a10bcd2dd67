/*
 * Abstract holder for a background ImageView and a FrameLayout; it passes the root view and
 * binding component up with 0 as the middle argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class ImageFrameBindingBase extends androidx.databinding.kg_2 {
  public final ImageView backgroundImage;

  public final FrameLayout frameLayout;

  public ImageFrameBindingBase(Object bindingComponent, View root,
      ImageView backgroundImage, FrameLayout frameLayout) {
    super(root, 0, bindingComponent);
    this.backgroundImage = backgroundImage;
    this.frameLayout = frameLayout;
  }
}
