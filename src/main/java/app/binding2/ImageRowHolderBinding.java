/*
 * Abstract binding base holding a single ImageView and passing 0 as the superclass's int argument;
 * ImageRowBinding5 extends it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageRowHolderBinding extends androidx.databinding.kg_2 {
  // views
  public final ImageView imageView;

  public ImageRowHolderBinding(Object component, View root, ImageView imageView) {
    super((View) root, (int) 0, (Object) component);
    this.imageView = imageView;
  }
}
