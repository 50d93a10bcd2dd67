/*
 * Abstract binding base with one ImageView field and no observable local fields declared to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding5 extends ViewDataBinding {

  public final ImageView imageView;

  public ImageOnlyBinding5(final Object bindingComponent, final View root,
      final ImageView imageView) {
    super(root, 0, bindingComponent);
    this.imageView = imageView;
  }
}
