/*
 * Abstract holder of one final ImageView, passing the root, a count of 0 and the component to
 * kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageBindingBase2 extends androidx.databinding.kg_2 {

  public final ImageView imageView;

  public ImageBindingBase2(Object _bindingComponent, View _root,  ImageView imageView) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
  }

}
