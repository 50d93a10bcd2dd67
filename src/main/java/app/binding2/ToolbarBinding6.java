/*
 * Abstract base combining a TextView, an ImageView and a nested FragmentContainerBinding; like
 * ScrollPanelBinding, which also holds a nested binding, it passes 1 to kg_2 where the single-view
 * bases pass 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class ToolbarBinding6 extends kg_2 {
   public final TextView textView;
   public final FragmentContainerBinding includedBinding;
   public final ImageView iconView;

   public ToolbarBinding6(Object bindingComponent, View root, TextView textView, FragmentContainerBinding includedBinding, ImageView iconView) {
      super(root, 1, bindingComponent);
      this.textView = textView;
      this.includedBinding = includedBinding;
      this.iconView = iconView;
   }
}
