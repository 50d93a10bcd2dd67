/*
 * Abstract base holding one FrameLayout, passing root, 0 and the binding component to kg_2 in that
 * order.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.kg_2;

public abstract class FrameLayoutBinding extends kg_2 {
   public final FrameLayout frameLayout;

   public FrameLayoutBinding(Object bindingComponent, View root, FrameLayout frameLayout) {
      super(root, 0, bindingComponent);
      this.frameLayout = frameLayout;
   }
}
