/*
 * Abstract row binding exposing one final ImageView and registering no local fields with kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageRowBinding6 extends kg_2 {
   public final ImageView icon;

   public ImageRowBinding6(Object bindingComponent, View rootView, ImageView icon) {
      super(rootView, 0, bindingComponent);
      this.icon = icon;
   }
}
