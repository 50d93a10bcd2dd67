/*
 * Abstract base that stores one ImageView and builds kg_2 with a local field count of 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageViewBinding5 extends androidx.databinding.kg_2 {
  public final ImageView imageView;

  public ImageViewBinding5(Object _bindingComponent, View _root, ImageView imageView) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
  }
}
