/*
 * Abstract binding holding one final ImageView; the constructor reorders its arguments to root
 * view, zero local fields and component for kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class AvatarBinding9 extends kg_2 {
   public final ImageView icon;

   public AvatarBinding9(Object bindingComponent, View rootView, ImageView icon) {
      super(rootView, 0, bindingComponent);
      this.icon = icon;
   }
}
