/*
 * Abstract base that stores a single ImageView and declares no observed local fields to the
 * superclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding6 extends ViewDataBinding {

  public final ImageView imageView;

  public ImageBinding6(final Object bindingComponent, final View root,
      final ImageView imageView) {
    super(root, 0, bindingComponent);
    this.imageView = imageView;
  }
}
