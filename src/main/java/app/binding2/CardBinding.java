/*
 * Abstract base keeping an ImageView, a ConstraintLayout and a TextView label, each final and set
 * once; the constructor gives kg_2 the root, 0 and the binding component.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class CardBinding extends kg_2 {
   public final ImageView imageView;
   public final ConstraintLayout constraintLayout;
   public final TextView labelView;

   public CardBinding(Object bindingComponent, View root, ImageView imageView, ConstraintLayout constraintLayout, TextView labelView) {
      super(root, 0, bindingComponent);
      this.imageView = imageView;
      this.constraintLayout = constraintLayout;
      this.labelView = labelView;
   }
}
