/*
 * Abstract base that keeps one ImageView for subclasses and builds kg_2 with the root, a local
 * field count of 0 and the component.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class BaseImageViewBinding extends androidx.databinding.kg_2 {
  public final ImageView imageView;

  public BaseImageViewBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
  }
}
