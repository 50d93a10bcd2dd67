/*
 * Abstract base holding a nested ScrollPanelContentBinding rather than a view; unlike the
 * single-view bases it passes 1 to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ScrollPanelBinding extends kg_2 {
   public final ScrollPanelContentBinding contentBinding;

   public ScrollPanelBinding(Object bindingComponent, View root, ScrollPanelContentBinding contentBinding) {
      super(root, 1, bindingComponent);
      this.contentBinding = contentBinding;
   }
}
