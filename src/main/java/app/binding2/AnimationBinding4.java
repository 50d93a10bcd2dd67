/*
 * Abstract binding base whose constructor passes its root view, local field count and binding
 * component to kg_2 unchanged.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class AnimationBinding4 extends kg_2 {
   public AnimationBinding4(View rootView, int localFieldCount, Object bindingComponent) {
      super(rootView, localFieldCount, bindingComponent);
   }
}
