/*
 * Abstract binding base holding a single ImageView and passing 0 as the superclass's int argument;
 * ImageItemBinding15 extends it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageHolderBinding3 extends androidx.databinding.kg_2 {
  // views
  public final ImageView imageView;

  public ImageHolderBinding3(Object component, View root, ImageView imageView) {
    super((View) root, (int) 0, (Object) component);
    this.imageView = imageView;
  }
}
