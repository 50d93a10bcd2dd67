/*
 * Abstract binding holding a single ImageView, with the root, 0 and the binding component passed
 * up to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ThumbnailImageBinding2 extends kg_2 {
   public final ImageView imageView;

   public ThumbnailImageBinding2(Object bindingComponent, View root, ImageView imageView) {
      super(root, 0, bindingComponent);
      this.imageView = imageView;
   }
}
