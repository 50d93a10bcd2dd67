/*
 * Abstract binding holding a single plain View, with the root, 0 and the binding component
 * forwarded to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class FrameBinding extends kg_2 {
   public final View frameView;

   public FrameBinding(Object bindingComponent, View root, View frameView) {
      super(root, 0, bindingComponent);
      this.frameView = frameView;
   }
}
