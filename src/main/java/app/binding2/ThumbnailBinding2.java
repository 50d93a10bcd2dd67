/*
 * Abstract binding that keeps one ImageView supplied by a subclass and passes the root view, 0 and
 * the component to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class ThumbnailBinding2 extends kg_2 {
  @NonNull
  public final ImageView imageView;

  public ThumbnailBinding2(Object _bindingComponent, View _root, ImageView imageView) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
  }
}
