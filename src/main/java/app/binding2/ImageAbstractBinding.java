/*
 * Abstract binding base holding one ImageView from its subclass, with zero local fields given to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageAbstractBinding extends ViewDataBinding {

  public final ImageView imageView;

  public ImageAbstractBinding(final Object bindingComponent, final View root,
      final ImageView imageView) {
    super(root, 0, bindingComponent);
    this.imageView = imageView;
  }
}
