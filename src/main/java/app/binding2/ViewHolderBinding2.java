/*
 * Abstract base keeping one untyped View as rootView, apart from the root given to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ViewHolderBinding2 extends kg_2 {
   public final View rootView;

   public ViewHolderBinding2(Object bindingComponent, View root, View view) {
      super(root, 0, bindingComponent);
      this.rootView = view;
   }
}
