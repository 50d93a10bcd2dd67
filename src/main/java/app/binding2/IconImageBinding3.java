/*
 * Abstract binding that stores the given ImageView and forwards the root, 0 and the binding
 * component to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class IconImageBinding3 extends kg_2 {
   public final ImageView imageView;

   public IconImageBinding3(Object bindingComponent, View root, ImageView imageView) {
      super(root, 0, bindingComponent);
      this.imageView = imageView;
   }
}
