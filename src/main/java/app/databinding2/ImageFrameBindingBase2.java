/*
 * Abstract holder with the same fields and constructor as ImageFrameBindingBase: a background
 * ImageView and a FrameLayout, with 0 passed to the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class ImageFrameBindingBase2 extends androidx.databinding.kg_2 {
  public final ImageView backgroundImage;

  public final FrameLayout frameLayout;

  public ImageFrameBindingBase2(Object bindingComponent, View root,
      ImageView backgroundImage, FrameLayout frameLayout) {
    super(root, 0, bindingComponent);
    this.backgroundImage = backgroundImage;
    this.frameLayout = frameLayout;
  }
}
