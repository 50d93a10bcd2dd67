/*
 * Abstract base that keeps one ImageView in the final image field and passes the view and obj to
 * kg_2 with an int of 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageBindingBase3 extends kg_2 {

  public final ImageView image;

  public ImageBindingBase3(Object obj, View view, ImageView imageView) {
    super(view, 0, obj);
    this.image = imageView;
  }
}
