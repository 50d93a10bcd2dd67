/*
 * Abstract base that stores one untyped View as rootView, separate from the root given to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class SingleViewBinding extends kg_2 {
   public final View rootView;

   public SingleViewBinding(Object bindingComponent, View root, View view) {
      super(root, 0, bindingComponent);
      this.rootView = view;
   }
}
