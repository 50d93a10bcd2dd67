/*
 * Abstract holder that passes the root, 0 and the component to kg_2 and keeps one ImageView as a
 * final field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageBinding7 extends androidx.databinding.kg_2 {
  public ImageBinding7(Object _bindingComponent, View _root, ImageView imageView) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
  }
  public final ImageView imageView;
}
