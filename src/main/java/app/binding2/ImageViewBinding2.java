/*
 * Abstract binding holding one ImageView, passing the root, 0 and the binding component up to
 * kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageViewBinding2 extends kg_2 {
   public final ImageView imageView;

   public ImageViewBinding2(Object bindingComponent, View root, ImageView imageView) {
      super(root, 0, bindingComponent);
      this.imageView = imageView;
   }
}
